/*
 * Declares the binding for the system notification list item. It has three bindable variables: a
 * menu click listener, the ISystemNotification shown and a selected flag. They are kept in
 * protected fields, alongside five views: the more button, a RelativeLayout named swipeLayout, and
 * the author, date and title texts. Setters are abstract and left to a subclass that stores into
 * these fields; the getters read them back. The static factories inflate or bind
 * list_item_system_notification through ViewDataBinding, with DataBindingUtil's default component
 * when none is given.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification;

public abstract class ListItemSystemNotificationBinding extends ViewDataBinding {
  /**
   * Filled by the subclass setter; null until set.
   */
  @Bindable
  protected View.OnClickListener mMenuClickListener;

  /**
   * The item shown in this row; the getter returns whatever the setter last stored, possibly null.
   */
  @Bindable
  protected ISystemNotification mNotification;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mSelected;

  @NonNull
  public final ImageView moreButton;

  /**
   * Typed as RelativeLayout, so the view with this id in the layout must be one for the binding to
   * be built.
   */
  @NonNull
  public final RelativeLayout swipeLayout;

  @NonNull
  public final TextView systemNotificationAuthor;

  @NonNull
  public final TextView systemNotificationDate;

  @NonNull
  public final TextView systemNotificationTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the five views are
   * passed in already resolved.
   */
  protected ListItemSystemNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moreButton, RelativeLayout swipeLayout,
      TextView systemNotificationAuthor, TextView systemNotificationDate,
      TextView systemNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.swipeLayout = swipeLayout;
    this.systemNotificationAuthor = systemNotificationAuthor;
    this.systemNotificationDate = systemNotificationDate;
    this.systemNotificationTitle = systemNotificationTitle;
  }

  /**
   * Abstract so the implementation can mark the change and request a rebind as well as store the
   * value.
   */
  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  /**
   * Same contract as the listener setter, for the notification.
   */
  public abstract void setNotification(@Nullable ISystemNotification notification);

  @Nullable
  public ISystemNotification getNotification() {
    return mNotification;
  }

  /**
   * Same contract, for the selected flag.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ListItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from list_item_system_notification and its binding in one step; attachToRoot
    // decides whether the result is added to root.
    return ViewDataBinding.<ListItemSystemNotificationBinding>inflateInternal(inflater, R.layout.list_item_system_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a caller-chosen component.
    return ViewDataBinding.<ListItemSystemNotificationBinding>inflateInternal(inflater, R.layout.list_item_system_notification, null, false, component);
  }

  @NonNull
  public static ListItemSystemNotificationBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSystemNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view should come from; the result is
    // cast to this type.
    return (ListItemSystemNotificationBinding)bind(component, view, R.layout.list_item_system_notification);
  }
}
