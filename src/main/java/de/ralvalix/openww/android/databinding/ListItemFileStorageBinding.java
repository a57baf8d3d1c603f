/*
 * Declares the view handles and bindable variables of a storage list row (a click listener, a
 * quota and a scope), plus the static methods that inflate list_item_file_storage or bind an
 * existing view from it. The four view fields are final and come from the subclass's mapped views
 * through the constructor. The setters are abstract and the getters return the stored fields. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IOperatingScope;
import de.ralvalix.openww.api.model.feature.Quota;

public abstract class ListItemFileStorageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ProgressBar progressFile;

  @Bindable
  protected OnClickListener mClickListener;

  @Bindable
  protected Quota mQuota;

  @Bindable
  protected IOperatingScope mScope;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields.
   */
  protected ListItemFileStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileImage, TextView fileName, TextView fileSize, ProgressBar progressFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.progressFile = progressFile;
  }

  /**
   * A getter returns the last value stored by its setter, which may not yet be shown if a rebind
   * is still pending.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setQuota(@Nullable Quota quota);

  @Nullable
  public Quota getQuota() {
    return mQuota;
  }

  public abstract void setScope(@Nullable IOperatingScope scope);

  @Nullable
  public IOperatingScope getScope() {
    return mScope;
  }

  @NonNull
  public static ListItemFileStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFileStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_file_storage into root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemFileStorageBinding>inflateInternal(inflater, R.layout.list_item_file_storage, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFileStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFileStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and the caller must add the root
    // view itself.
    return ViewDataBinding.<ListItemFileStorageBinding>inflateInternal(inflater, R.layout.list_item_file_storage, null, false, component);
  }

  /**
   * For a view already inflated from list_item_file_storage; it creates a binding for that view,
   * or returns the one it already has.
   */
  public static ListItemFileStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFileStorageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemFileStorageBinding)bind(component, view, R.layout.list_item_file_storage);
  }
}
