/*
 * Holds the views of one notification list row and four bindable values: a menu click listener,
 * the board notification, a group and a selected flag. A subclass supplies the setters and maps
 * those values onto the views. Callers obtain an instance through the static inflate or bind
 * methods, which all use R.layout.list_item_notification, and then push data through the setters;
 * the getters return the protected fields, null until set.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IGroup;
import de.ralvalix.openww.api.model.feature.board.IBoardNotification;

public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final View notificationAccent;

  @NonNull
  public final TextView notificationAuthor;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Protected so the implementing subclass can read it while rebinding the more button.
   */
  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected IBoardNotification mNotification;

  /**
   * Kept alongside the notification; how a change to it reaches the views depends entirely on the
   * subclass's setGroup.
   */
  @Bindable
  protected IGroup mGroup;

  @Bindable
  protected Boolean mSelected;

  /**
   * Takes the five child views already found by the subclass; _localFieldCount goes to the base
   * class unchanged.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreButton, View notificationAccent, TextView notificationAuthor,
      TextView notificationDate, TextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.notificationAccent = notificationAccent;
    this.notificationAuthor = notificationAuthor;
    this.notificationDate = notificationDate;
    this.notificationTitle = notificationTitle;
  }

  /**
   * Implementations decide whether the new value marks the row for a rebind, so a change may show
   * only after the next binding pass.
   */
  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  public abstract void setNotification(@Nullable IBoardNotification notification);

  @Nullable
  public IBoardNotification getNotification() {
    return mNotification;
  }

  /**
   * Unlike the other setters, an implementation may only store the value; the getter returns
   * whatever was stored last.
   */
  public abstract void setGroup(@Nullable IGroup group);

  @Nullable
  public IGroup getGroup() {
    return mGroup;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, giving the same result as the deprecated overload called
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_notification and creates its binding; root supplies layout
    // parameters and receives the row when attachToRoot is true.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated row has no layout parameters from a container.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  public static ListItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.list_item_notification.
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
