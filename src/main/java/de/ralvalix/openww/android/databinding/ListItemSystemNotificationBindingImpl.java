/*
 * Fills a system-notification list row from an ISystemNotification and a menu click listener
 * through Android data binding. Each setter stores its value, sets a dirty bit under the object
 * lock and requests a rebind; executeBindings later takes and clears those bits and updates only
 * the views they affect. The author text is the group name when the group type is not -1,
 * otherwise the member name. The date goes through TextUtils.parseShortDate, and the title comes
 * from UIUtil.getTranslatedSystemNotificationTitle. The selected value is stored but never read
 * here.
 */
package de.ralvalix.openww.android.databinding;

import de.ralvalix.openww.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an ISystemNotification and a menu click listener to a swipeable list row. Dirty bits: 0x1 is
 * the notification, 0x2 the menu click listener and 0x4 a full rebind. 0x8 and 0x10 exist only within
 * one pass, to record whether the member name or the group name is read.
 */
public class ListItemSystemNotificationBindingImpl extends ListItemSystemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the row counts as pending even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListItemSystemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of views in the bindings array, indices 0 to 4, which the constructor
        // below takes apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemSystemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which index maps to which view: 4 is the more button, 0 the swipe layout,
        // 2 the author, 3 the date and 1 the title.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags keeps these views from being taken for binding roots.
        this.moreButton.setTag(null);
        this.swipeLayout.setTag(null);
        this.systemNotificationAuthor.setTag(null);
        this.systemNotificationDate.setTag(null);
        this.systemNotificationTitle.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit already covers every other
                // bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.notification == variableId) {
            setNotification((de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification) variable);
        }
        else if (BR.menuClickListener == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            // An unknown id leaves this binding untouched and returns false, so the caller can
            // tell the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }
    @Override
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // No dirty bit and no rebind, since executeBindings never reads this value.
        this.mSelected = Selected;
        notifyPropertyChanged(BR.selected);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during the pass sets
            // fresh bits and schedules a new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification notification = mNotification;
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        java.lang.String notificationAuthor = null;
        boolean isGroup = false;
        de.ralvalix.openww.api.model.RemoteScope member = null;
        int systemNotificationTitle = 0;
        java.lang.String notificationGroupName = null;
        java.lang.String notificationMemberName = null;
        java.lang.String utilsTextUtilsParseShortDateNotificationDate = null;
        de.ralvalix.openww.api.model.RemoteScope group = null;
        java.util.Date notificationDate = null;

        // 0x5 means the notification changed or a full rebind was asked for; only then are its
        // fields read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (notification != null) {
                    // read notification.date
                    notificationDate = notification.getDate();
                    // read notification.group
                    group = notification.getGroup();
                }


                // read de.ralvalix.openww.android.utils.UIUtil.INSTANCE.getTranslatedSystemNotificationTitle(notification)
                systemNotificationTitle = de.ralvalix.openww.android.utils.UIUtil.INSTANCE.getTranslatedSystemNotificationTitle(notification);
                // read de.ralvalix.openww.android.utils.TextUtils.INSTANCE.parseShortDate(notification.date)
                utilsTextUtilsParseShortDateNotificationDate = de.ralvalix.openww.android.utils.TextUtils.INSTANCE.parseShortDate(notificationDate);


            // a missing group counts as type 0
            int groupType = 0;
            if(group != null) {
                // read notification.group.type
                groupType = group.getType();
            }
            // read (notification.group.type) != (-1)
            isGroup = (groupType) != (-1);
            if((dirtyFlags & 0x5L) != 0) {
                if(isGroup) {
                        // These pass-local bits make the later blocks read only the one name that
                        // will be shown.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (group != null) {
                    // read notification.group.name
                    notificationGroupName = group.getName();
                }
        }
        // The member is fetched only in this branch, so its getter is never called for group
        // notifications.
        if ((dirtyFlags & 0x8L) != 0) {

                if (notification != null) {
                    // read notification.member
                    member = notification.getMember();
                }


                if (member != null) {
                    // read notification.member.name
                    notificationMemberName = member.getName();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {


                if(isGroup) {
                    notificationAuthor = notificationGroupName;
                }
                else {
                    notificationAuthor = notificationMemberName;
                }
        }
        // 0x6 means the listener changed or a full rebind was asked for, so a notification change
        // alone leaves the click listener as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            this.moreButton.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Null author or date text clears the view rather than keeping the old row's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemNotificationAuthor, notificationAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemNotificationDate, utilsTextUtilsParseShortDateNotificationDate);
            this.systemNotificationTitle.setText(systemNotificationTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
