/*
 * Binds a forum list row: the group's name goes to forumName and a click listener goes to the
 * row's RelativeLayout, while imageView is only looked up by id. Each setter sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and updates only
 * the views whose bit, or the full-rebind bit, is set.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IGroup;

public class ListItemForumBindingImpl extends ListItemForumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // imageView has an id but no bound expression, so it is placed by id in slot 2, after the
        // root in slot 0 and forumName in slot 1.
        sViewsWithIds.put(R.id.imageView, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // one bit per variable, plus one for a full rebind
    private long mDirtyFlags = -1L;

    public ListItemForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the length of the bindings array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        this.forumName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks executeBindings tests (0x6 and 0x5), so it alone
                // refreshes the text and the listener.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.group == variableId) {
            setGroup((IGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable IGroup Group) {
        this.mGroup = Group;
        synchronized(this) {
            // The bit is set under the lock that executeBindings holds while taking the flags, so
            // a change arriving mid-pass is kept for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String groupName = null;
        de.ralvalix.openww.api.model.IGroup group = mGroup;

        // Mask 0x6 is group (0x2) plus full rebind. With a null group, groupName stays null and
        // forumName is set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forumName, groupName);
        }
        // Mask 0x5 is clickListener plus full rebind. For example, setGroup alone gives flags 0x2:
        // 0x2 & 0x6 is nonzero so the name updates, and 0x2 & 0x5 is zero so the listener is left
        // as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): group
        flag 2 (0x4L): null
    flag mapping end*/
}
