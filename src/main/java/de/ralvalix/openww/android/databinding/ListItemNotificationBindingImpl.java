/*
 * Fills a notification row from its bound values, recording changes in a bit mask and redrawing
 * only the views that depend on what changed. The listener, notification and selected setters each
 * store the value, set a bit under the object lock and request a rebind, while setGroup only
 * stores its value. executeBindings takes and clears the mask in one locked step, then tests masks
 * that pair each bit with the all bit. The notification supplies title, author name, a short date
 * and an accent value, selected picks the row background, and the listener goes to the more
 * button.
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
import de.ralvalix.openww.api.model.IGroup;
import de.ralvalix.openww.api.model.feature.board.IBoardNotification;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both stay null: the row includes no other layouts and mapBindings needs no extra id table.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ListItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are mapped, indices 0 to 5: the root RelativeLayout at 0 and five children for the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices map 1 to title, 2 to the more button, 3 to author, 4 to date and 5 to the accent
    // view; local field count 0 fits onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Tags are cleared after mapping, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    this.moreButton.setTag(null);
    this.notificationAccent.setTag(null);
    this.notificationAuthor.setTag(null);
    this.notificationDate.setTag(null);
    this.notificationTitle.setTag(null);
    setRootTag(root);
    // Ensures the first binding pass writes every view even before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the all bit 0x10; each test in executeBindings includes it, so every view is
        // redrawn.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a flagged setter or invalidateAll ran since the last pass; setGroup never
      // makes this true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on the BR id and returns false for unknown ids; a value of the wrong type fails
    // its cast with ClassCastException.
    if (BR.group == variableId) {
      setGroup((de.ralvalix.openww.api.model.IGroup) variable);
    }
    else if (BR.menuClickListener == variableId) {
      setMenuClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.notification == variableId) {
      setNotification((de.ralvalix.openww.api.model.feature.board.IBoardNotification) variable);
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
  public void setGroup(@Nullable IGroup Group) {
    // Sets no dirty bit and requests no rebind, and executeBindings never reads the group, so
    // calling this leaves the views unchanged.
    this.mGroup = Group;
  }
  @Override
  public void setMenuClickListener(@Nullable View.OnClickListener MenuClickListener) {
    this.mMenuClickListener = MenuClickListener;
    synchronized(this) {
      // Bit 0x1 is never set by any setter; the listener starts at 0x2.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.menuClickListener);
    super.requestRebind();
  }
  @Override
  public void setNotification(@Nullable IBoardNotification Notification) {
    this.mNotification = Notification;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Listeners are notified right away; the views change only when the requested rebind runs.
    notifyPropertyChanged(BR.notification);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    // Taking and clearing the mask under the lock lets a setter that runs mid-pass set a new bit
    // and schedule another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
    java.lang.String notificationCreatedMemberName = null;
    android.view.View.OnClickListener menuClickListener = mMenuClickListener;
    de.ralvalix.openww.api.model.feature.Modification notificationCreated = null;
    de.ralvalix.openww.api.model.RemoteScope notificationCreatedMember = null;
    java.util.Date notificationModifiedDate = null;
    de.ralvalix.openww.api.model.feature.board.IBoardNotification notification = mNotification;
    java.lang.Boolean selected = mSelected;
    java.lang.String utilsTextUtilsParseShortDateNotificationModifiedDate = null;
    java.lang.String notificationTitle = null;
    de.ralvalix.openww.api.model.feature.Modification notificationModified = null;
    int mboundView0BackgroundColor = 0;
    int utilsUIUtilGetBoardNotificationAccentNotification = 0;

    // 0x14 is notification plus all; with a null notification every text stays null and
    // getBoardNotificationAccent still runs, with null.
    if ((dirtyFlags & 0x14L) != 0) {
      if(notification != null) {
        // read notification.created
        notificationCreated = notification.getCreated();
        // read notification.modified
        notificationModified = notification.getModified();
        // read notification.title
        notificationTitle = notification.getTitle();
      }
      // read de.ralvalix.openww.android.utils.UIUtil.getBoardNotificationAccent(notification)
      utilsUIUtilGetBoardNotificationAccentNotification = de.ralvalix.openww.android.utils.UIUtil.INSTANCE.getBoardNotificationAccent(notification);
      // The author name is read through created and then member, and each null link leaves the
      // name null, so a missing creator leaves the author text empty.
      if(notificationCreated != null) {
        // read notification.created.member
        notificationCreatedMember = notificationCreated.getMember();
      }
      // A missing modified entry gives a null date, which parseShortDate then receives.
      if(notificationModified != null) {
        // read notification.modified.date
        notificationModifiedDate = notificationModified.getDate();
      }
      if(notificationCreatedMember != null) {
        // read notification.created.member.name
        notificationCreatedMemberName = notificationCreatedMember.getName();
      }
      // read de.ralvalix.openww.android.utils.TextUtils.parseShortDate(notification.modified.date)
      utilsTextUtilsParseShortDateNotificationModifiedDate = de.ralvalix.openww.android.utils.TextUtils.INSTANCE.parseShortDate(notificationModifiedDate);
    }
    // 0x18 is selected plus all; safeUnbox maps a null Boolean to false, so an unset flag gives
    // the transparent background.
    if ((dirtyFlags & 0x18L) != 0) {


      // read selected
      androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
      if((dirtyFlags & 0x18L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


      // selected ? colorAccent : transparent
      mboundView0BackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
    }

    if ((dirtyFlags & 0x18L) != 0) {
      // Applies the resolved color as a color drawable, colorAccent when selected is TRUE.
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
    }
    // 0x12 is listener plus all; a null listener removes the more button's earlier handler.
    if ((dirtyFlags & 0x12L) != 0) {
      this.moreButton.setOnClickListener(menuClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The accent, author, date and title views are updated together because they depend only on
      // the notification bit or the all bit.
      BindingAdapters.backgroundResource(this.notificationAccent, utilsUIUtilGetBoardNotificationAccentNotification);
      TextViewBindingAdapter.setText(this.notificationAuthor, notificationCreatedMemberName);
      TextViewBindingAdapter.setText(this.notificationDate, utilsTextUtilsParseShortDateNotificationModifiedDate);
      TextViewBindingAdapter.setText(this.notificationTitle, notificationTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag bits
      0x2L: menuClickListener
      0x4L: notification
      0x8L: selected
      0x10L: all
    */
}
