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
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting;

/**
 * Binding for the list_item_system_notification_setting layout. It exposes the row's five views
 * and two bindable variables: the menu click listener and the notification setting shown in the
 * row.
 */
public abstract class ListItemSystemNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final RelativeLayout swipeLayout;

  @NonNull
  public final TextView systemNotificationSettingName;

  @NonNull
  public final TextView systemNotificationSettingObj;

  @NonNull
  public final TextView systemNotificationSettingPreview;

  /**
   * Set this through setMenuClickListener rather than writing the field. The setter in the
   * implementing class is what flags the value and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected INotificationSetting mNotificationSetting;

  protected ListItemSystemNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView moreButton, RelativeLayout swipeLayout,
      TextView systemNotificationSettingName, TextView systemNotificationSettingObj,
      TextView systemNotificationSettingPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.swipeLayout = swipeLayout;
    this.systemNotificationSettingName = systemNotificationSettingName;
    this.systemNotificationSettingObj = systemNotificationSettingObj;
    this.systemNotificationSettingPreview = systemNotificationSettingPreview;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind. Passing null
   * clears the click listener on moreButton at the next rebind.
   */
  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  /**
   * The implementation marks the setting dirty, so name, obj and preview are all rewritten on the
   * next rebind, even when the setting is null.
   */
  public abstract void setNotificationSetting(
      @Nullable INotificationSetting notificationSetting);

  @Nullable
  public INotificationSetting getNotificationSetting() {
    return mNotificationSetting;
  }

  @NonNull
  public static ListItemSystemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component currently set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * <p>type DataBindingComponent to avoid causing linking error to Data Binding
   * Library when this
   *
   * <p>method is used in Fragment classes. If you want to use your own
   * DataBindingComponent with this
   *
   * <p>method, pass in your DataBindingComponent instance. This method will type cast
   * it into
   *
   * <p>DataBindingComponent automatically. Otherwise, pass in "null".
   *
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemSystemNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    // This is the usual case inside a list adapter.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_system_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSystemNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * <p>type DataBindingComponent to avoid causing linking error to Data Binding
   * Library when this
   *
   * <p>method is used in Fragment classes. If you want to use your own
   * DataBindingComponent with this
   *
   * <p>method, pass in your DataBindingComponent instance. This method will type cast
   * it into
   *
   * <p>DataBindingComponent automatically. Otherwise, pass in "null".
   *
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemSystemNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_system_notification_setting, null, false, component);
  }

  @NonNull
  public static ListItemSystemNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * <p>type DataBindingComponent to avoid causing linking error to Data Binding
   * Library when this
   *
   * <p>method is used in Fragment classes. If you want to use your own
   * DataBindingComponent with this
   *
   * <p>method, pass in your DataBindingComponent instance. This method will type cast
   * it into
   *
   * <p>DataBindingComponent automatically. Otherwise, pass in "null".
   *
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemSystemNotificationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_system_notification_setting.
    return (ListItemSystemNotificationSettingBinding)bind(component, view, R.layout.list_item_system_notification_setting);
  }
}
