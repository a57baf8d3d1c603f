/*
 * Binds one notification-setting list row. Each setter stores its value, sets a dirty bit and
 * requests a rebind; executeBindings later writes only the views whose bits are set. The
 * constructor takes five views from the inflated layout by index, clears their tags and calls
 * invalidateAll, so the first pass writes every view. mDirtyFlags is shared by the setters and the
 * binding pass and is only touched while holding the instance lock.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralvalix.openww.android.BR;

public class ListItemSystemNotificationSettingBindingImpl extends ListItemSystemNotificationSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemSystemNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and collects the 5 tagged views into an array; both
        // lookup tables are null, so there are no included layouts or id-only views to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSystemNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The array indices used
        // are 0 for the root RelativeLayout, 1 for the name, 2 for the more button, 3 for the
        // preview and 4 for the obj text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.moreButton.setTag(null);
        this.swipeLayout.setTag(null);
        this.systemNotificationSettingName.setTag(null);
        this.systemNotificationSettingObj.setTag(null);
        this.systemNotificationSettingPreview.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it is in both masks tested in executeBindings
                // (0x6 and 0x5), so the next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the one from invalidateAll, means values are still
            // waiting to reach the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The method returns false for any id this layout does not declare.
        if (BR.notificationSetting == variableId) {
            setNotificationSetting((de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting) variable);
        }
        else if (BR.menuClickListener == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationSetting(@Nullable de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting NotificationSetting) {
        this.mNotificationSetting = NotificationSetting;
        synchronized(this) {
            // Bit 0x1 is matched only by mask 0x5, so a new setting rewrites the three text views
            // but leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationSetting);
        super.requestRebind();
    }
    @Override
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0x6, so only the more button's listener is
            // reassigned.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so a field change
        // never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting notificationSetting = mNotificationSetting;
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        // For example, after only setMenuClickListener the flags are 0x2. Then 0x2 & 0x6 is
        // nonzero and 0x2 & 0x5 is zero, so only this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.moreButton.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The setting is passed even when null; the BindingAdapters methods decide what each
            // text view shows in that case.
            de.ralvalix.openww.android.BindingAdapters.simplifyNotificationSettingName(this.systemNotificationSettingName, notificationSetting);
            de.ralvalix.openww.android.BindingAdapters.translateNotificationSettingObj(this.systemNotificationSettingObj, notificationSetting);
            de.ralvalix.openww.android.BindingAdapters.translateNotificationFacilityPreview(this.systemNotificationSettingPreview, notificationSetting);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: notificationSetting
        0x2L: menuClickListener
        0x4L: null
    flag mapping end*/
}
