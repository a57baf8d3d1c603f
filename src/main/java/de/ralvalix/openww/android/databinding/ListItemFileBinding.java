/*
 * Declares the view handles and bindable variables of a file list row, plus static entry points
 * that either inflate the list_item_file layout or attach to a view already inflated from it. The
 * eight view fields are final and set once by the constructor from views the subclass has mapped.
 * The setters are abstract; the getters return the stored fields. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IOperatingScope;
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile;

public abstract class ListItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileModifiedDate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileNewIndicator;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final CircularProgressIndicator progressFile;

  @Bindable
  protected OnClickListener mMenuClickListener;

  @Bindable
  protected IRemoteFile mFile;

  @Bindable
  protected IOperatingScope mScope;

  /**
   * The flags are boxed and may be null; the subclass unboxes a null flag to false.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mRecentlyCreated;

  @Bindable
  protected Boolean mReadable;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 0.
   */
  protected ListItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fileImage, TextView fileModifiedDate, TextView fileName, ImageView fileNewIndicator,
      TextView fileSize, FrameLayout imageFrame, ImageView moreButton,
      CircularProgressIndicator progressFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileImage = fileImage;
    this.fileModifiedDate = fileModifiedDate;
    this.fileName = fileName;
    this.fileNewIndicator = fileNewIndicator;
    this.fileSize = fileSize;
    this.imageFrame = imageFrame;
    this.moreButton = moreButton;
    this.progressFile = progressFile;
  }

  /**
   * Implementations store the value and schedule a rebind, so right after a call the getter
   * already returns the new value while the views still show the old one.
   */
  public abstract void setMenuClickListener(@Nullable OnClickListener menuClickListener);

  @Nullable
  public OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  public abstract void setFile(@Nullable IRemoteFile file);

  @Nullable
  public IRemoteFile getFile() {
    return mFile;
  }

  public abstract void setScope(@Nullable IOperatingScope scope);

  @Nullable
  public IOperatingScope getScope() {
    return mScope;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setRecentlyCreated(@Nullable Boolean recentlyCreated);

  @Nullable
  public Boolean getRecentlyCreated() {
    return mRecentlyCreated;
  }

  public abstract void setReadable(@Nullable Boolean readable);

  @Nullable
  public Boolean getReadable() {
    return mReadable;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
   */
  @NonNull
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_file and returns the binding created for that
    // layout.
    return ViewDataBinding.<ListItemFileBinding>inflateInternal(inflater, R.layout.list_item_file, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ListItemFileBinding>inflateInternal(inflater, R.layout.list_item_file, null, false, component);
  }

  /**
   * For a view already inflated from list_item_file; it creates a binding for that view, or
   * returns the one it already has.
   */
  public static ListItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by layout id; the cast holds because that id maps to this class's
    // implementation.
    return (ListItemFileBinding)bind(component, view, R.layout.list_item_file);
  }
}
