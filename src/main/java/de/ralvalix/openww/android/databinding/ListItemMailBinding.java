/*
 * Defines the binding for one mail row: seven child views of the row layout as public final
 * fields, and four bindable values (menu click listener, email, folder, selected flag) in
 * protected fields that a subclass turns into view state. Getters return the fields directly,
 * while each setter is abstract so the subclass decides whether a change triggers a rebind. The
 * static inflate and bind methods pass list_item_mail to ViewDataBinding and return the concrete
 * binding typed as this class.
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
import de.ralvalix.openww.api.model.feature.mailbox.IEmail;
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder;

public abstract class ListItemMailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mailAnswered;

  @NonNull
  public final TextView mailAuthor;

  @NonNull
  public final TextView mailDate;

  @NonNull
  public final ImageView mailFlagged;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final TextView mailSubject;

  @NonNull
  public final ImageView moreButton;

  /**
   * Protected so the subclass setters can write them; each getter returns whatever was last set,
   * null included.
   */
  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected IEmail mEmail;

  @Bindable
  protected IEmailFolder mFolder;

  @Bindable
  protected Boolean mSelected;

  /**
   * Receives views the subclass has located and forwards the component, root and local field count
   * to ViewDataBinding.
   */
  protected ListItemMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView mailAnswered, @NonNull TextView mailAuthor, @NonNull TextView mailDate,
      @NonNull ImageView mailFlagged, @NonNull ImageView mailImage, @NonNull TextView mailSubject,
      @NonNull ImageView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mailAnswered = mailAnswered;
    this.mailAuthor = mailAuthor;
    this.mailDate = mailDate;
    this.mailFlagged = mailFlagged;
    this.mailImage = mailImage;
    this.mailSubject = mailSubject;
    this.moreButton = moreButton;
  }

  /**
   * Abstract so the implementation can decide whether storing a value also schedules a rebind.
   */
  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  public abstract void setEmail(@Nullable IEmail email);

  @Nullable
  public IEmail getEmail() {
    return mEmail;
  }

  public abstract void setFolder(@Nullable IEmailFolder folder);

  @Nullable
  public IEmailFolder getFolder() {
    return mFolder;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ListItemMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; builds the concrete binding for list_item_mail and casts it to this type.
    return ViewDataBinding.<ListItemMailBinding>inflateInternal(inflater, R.layout.list_item_mail, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the row comes back detached.
    return ViewDataBinding.<ListItemMailBinding>inflateInternal(inflater, R.layout.list_item_mail, null, false, component);
  }

  public static ListItemMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view by handing its layout id to the base class and casting the result.
    return (ListItemMailBinding)bind(component, view, R.layout.list_item_mail);
  }
}
