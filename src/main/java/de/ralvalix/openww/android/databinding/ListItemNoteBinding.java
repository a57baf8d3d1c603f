/*
 * Holds the views of one note list row and three bindable values, a menu click listener, the note
 * and a selected flag, which a subclass turns into view state. Callers get an instance through the
 * static inflate or bind methods, all of which use R.layout.list_item_note, then push data through
 * the abstract setters. The getters read back the protected fields that those setters fill, and
 * return null before any setter has run.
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
import de.ralvalix.openww.api.model.feature.notes.INote;

public abstract class ListItemNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final View noteAccent;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final TextView notePreview;

  @NonNull
  public final TextView noteTitle;

  /**
   * Protected so the implementing subclass can read it while rebinding; public code reaches it
   * through the getter and the abstract setter.
   */
  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected INote mNote;

  @Bindable
  protected Boolean mSelected;

  /**
   * Receives the five child views already located by the subclass and keeps them as public final
   * fields; _localFieldCount is handed to the base class unchanged.
   */
  protected ListItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreButton, View noteAccent, TextView noteDate, TextView notePreview,
      TextView noteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.noteAccent = noteAccent;
    this.noteDate = noteDate;
    this.notePreview = notePreview;
    this.noteTitle = noteTitle;
  }

  /**
   * The subclass stores the value and requests a rebind here, so a new listener reaches the views
   * on the next binding pass rather than at once.
   */
  public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

  @Nullable
  public View.OnClickListener getMenuClickListener() {
    return mMenuClickListener;
  }

  public abstract void setNote(@Nullable INote note);

  @Nullable
  public INote getNote() {
    return mNote;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_note and creates the binding for it; root supplies layout
    // parameters and receives the row when attachToRoot is true.
    return ViewDataBinding.<ListItemNoteBinding>inflateInternal(inflater, R.layout.list_item_note, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the row is inflated without layout parameters from a
    // container.
    return ViewDataBinding.<ListItemNoteBinding>inflateInternal(inflater, R.layout.list_item_note, null, false, component);
  }

  public static ListItemNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.list_item_note.
    return (ListItemNoteBinding)bind(component, view, R.layout.list_item_note);
  }
}
