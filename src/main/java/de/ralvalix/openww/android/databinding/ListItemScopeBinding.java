/*
 * Declares the bindable state and view references of the scope list item. It has three variables:
 * a menu click listener, the IScope shown and a selected flag. They are held in protected fields
 * that a concrete subclass fills through its setters, and the four member views are passed into
 * the constructor. The static inflate and bind methods create instances from list_item_scope
 * through ViewDataBinding, using DataBindingUtil's default component unless one is supplied.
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
import de.ralvalix.openww.api.model.IScope;

public abstract class ListItemScopeBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setters; the getter returns the last stored value, or null if
   * none was set.
   */
  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected IScope mScope;

  @Bindable
  protected Boolean mSelected;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberOnlineStatus;

  @NonNull
  public final ImageView moreButton;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * arrive already resolved.
   */
  protected ListItemScopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView memberImage, TextView memberName, TextView memberOnlineStatus,
      ImageView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberImage = memberImage;
    this.memberName = memberName;
    this.memberOnlineStatus = memberOnlineStatus;
    this.moreButton = moreButton;
  }

  /**
   * Left abstract so the subclass can record the change and schedule a rebind, not just store the
   * value.
   */
  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  public abstract void setScope(@Nullable IScope scope);

  @Nullable
  public IScope getScope() {
    return mScope;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ListItemScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_scope and builds its binding with the given component; the generic call
    // returns it typed as this class.
    return ViewDataBinding.<ListItemScopeBinding>inflateInternal(inflater, R.layout.list_item_scope, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemScopeBinding>inflateInternal(inflater, R.layout.list_item_scope, null, false, component);
  }

  @NonNull
  public static ListItemScopeBinding bind(@NonNull View view) {
    // For a view already inflated from list_item_scope, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemScopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to come from; the
    // result is cast to this type.
    return (ListItemScopeBinding)bind(component, view, R.layout.list_item_scope);
  }
}
