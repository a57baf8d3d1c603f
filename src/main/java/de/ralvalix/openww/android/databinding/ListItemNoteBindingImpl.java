/*
 * Fills a note row from its three bound values, recording in a bit mask which of them changed and
 * redrawing only the views that depend on them. Each setter stores its value, sets its bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * the mask in one locked step, then tests masks that pair each value's bit with the all bit to
 * decide what to recompute and apply. The note supplies title, text, a short date and an accent
 * value, the selected flag picks the row background, and the listener goes to the more button.
 */
package de.ralvalix.openww.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.BindingAdapters;
import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.feature.notes.INote;

public class ListItemNoteBindingImpl extends ListItemNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both stay null: the row includes no other layouts and mapBindings needs no extra id table
    // for it.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ListItemNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are mapped, indices 0 to 5: the root RelativeLayout at 0 and the five children
    // read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable fields are watched, which matches onFieldChange
    // returning false; indices map 1 to title, 2 to the more button, 3 to preview, 4 to date and 5
    // to the accent view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Tags are cleared once the views are mapped, then setRootTag stores this binding on the root
    // so it can be found again from that view.
    this.mboundView0.setTag(null);
    this.moreButton.setTag(null);
    this.noteAccent.setTag(null);
    this.noteDate.setTag(null);
    this.notePreview.setTag(null);
    this.noteTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass draws every view even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with the all bit alone; every test in executeBindings includes 0x8, so
        // each view is redrawn.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A set bit means a setter or invalidateAll ran since the last binding pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on the BR id and returns false for ids this layout does not declare; a value of
    // the wrong type fails its cast with ClassCastException.
    if (BR.menuClickListener == variableId) {
      setMenuClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.note == variableId) {
      setNote((de.ralvalix.openww.api.model.feature.notes.INote) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenuClickListener(@Nullable View.OnClickListener MenuClickListener) {
    this.mMenuClickListener = MenuClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the change right away, while the views change only when the
    // requested rebind runs.
    notifyPropertyChanged(BR.menuClickListener);
    super.requestRebind();
  }
  @Override
  public void setNote(@Nullable INote Note) {
    this.mNote = Note;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.note);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the mask together under the lock means a setter running during this
    // pass sets a fresh bit and schedules another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
    android.view.View.OnClickListener menuClickListener = mMenuClickListener;
    java.util.Date noteModifiedDate = null;
    java.lang.String noteTitle = null;
    int utilsUIUtilGetNoteAccentNote = 0;
    java.lang.String noteText = null;
    de.ralvalix.openww.api.model.feature.notes.INote note = mNote;
    java.lang.Boolean selected = mSelected;
    java.lang.String utilsTextUtilsParseShortDateNoteModifiedDate = null;
    de.ralvalix.openww.api.model.feature.Modification noteModified = null;
    int mboundView0BackgroundColor = 0;

    // 0xa is note plus all, so title, text, date and accent are recomputed only then; with a null
    // note the strings stay null and getNoteAccent is still called with null.
    if ((dirtyFlags & 0xaL) != 0) {
      if(note != null) {
        // read note.text
        noteText = note.getText();
        // read note.modified
        noteModified = note.getModified();
        // read note.title
        noteTitle = note.getTitle();
      }
      // read de.ralvalix.openww.android.utils.UIUtil.getNoteAccent(note)
      utilsUIUtilGetNoteAccentNote = de.ralvalix.openww.android.utils.UIUtil.INSTANCE.getNoteAccent(note);
      // A note without a modified entry leaves the date null, and parseShortDate is then called
      // with null.
      if(noteModified != null) {
        // read note.modified.date
        noteModifiedDate = noteModified.getDate();
      }
      // read de.ralvalix.openww.android.utils.TextUtils.parseShortDate(note.modified.date)
      utilsTextUtilsParseShortDateNoteModifiedDate = de.ralvalix.openww.android.utils.TextUtils.INSTANCE.parseShortDate(noteModifiedDate);
    }
    // 0xc is selected plus all; safeUnbox turns a null Boolean into false, so an unset selection
    // gets the transparent background.
    if ((dirtyFlags & 0xcL) != 0) {


      // read selected
      androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
      if((dirtyFlags & 0xcL) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


      // selected ? colorAccent : transparent
      mboundView0BackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
    }

    if ((dirtyFlags & 0xcL) != 0) {
      // The resolved color is wrapped in a color drawable, for example colorAccent when selected
      // is TRUE.
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
    }
    // 0x9 is listener plus all; a null listener removes any earlier click handler from the more
    // button.
    if ((dirtyFlags & 0x9L) != 0) {
      this.moreButton.setOnClickListener(menuClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // All four note views are written together, because each depends only on the note bit or the
      // all bit.
      BindingAdapters.backgroundResource(this.noteAccent, utilsUIUtilGetNoteAccentNote);
      TextViewBindingAdapter.setText(this.noteDate, utilsTextUtilsParseShortDateNoteModifiedDate);
      TextViewBindingAdapter.setText(this.notePreview, noteText);
      TextViewBindingAdapter.setText(this.noteTitle, noteTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag bits
      0x1L: menuClickListener
      0x2L: note
      0x4L: selected
      0x8L: all
    */
}
