/*
 * Binds a file-storage list row: a scope's name goes to fileName, a Quota goes to fileSize and
 * progressFile through BindingAdapters, and a click listener goes to the row's RelativeLayout.
 * Each setter stores its value, sets one bit in mDirtyFlags and calls requestRebind.
 * executeBindings later takes and clears those bits and updates only the views whose bit, or the
 * full-rebind bit, is set. The constructor ends with invalidateAll so that the first pass fills
 * every view.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.R;

public class ListItemFileStorageBindingImpl extends ListItemFileStorageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // file_image has an id but no bound expression, so it is placed by id in slot 4, after the
        // four tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.file_image, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // one bit per variable, plus one for a full rebind
    private long mDirtyFlags = -1L;

    public ListItemFileStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array that mapBindings fills from the view tree and
        // that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFileStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
        );
        this.fileName.setTag(null);
        this.fileSize.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressFile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing into them, which is harmless: bit 0x8
                // lies in every mask executeBindings tests (0xc, 0xa, 0x9), so it alone redraws
                // all views.
                mDirtyFlags = 0x8L;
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
        // An id other than BR.clickListener, BR.quota or BR.scope returns false, which tells the
        // caller the value was not taken.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.quota == variableId) {
            setQuota((de.ralvalix.openww.api.model.feature.Quota) variable);
        }
        else if (BR.scope == variableId) {
            setScope((de.ralvalix.openww.api.model.IOperatingScope) variable);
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
            // The bit is set under the same lock that executeBindings holds while taking the
            // flags, so a change made during a pass stays set for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setQuota(@Nullable de.ralvalix.openww.api.model.feature.Quota Quota) {
        this.mQuota = Quota;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.quota);
        super.requestRebind();
    }
    @Override
    public void setScope(@Nullable de.ralvalix.openww.api.model.IOperatingScope Scope) {
        this.mScope = Scope;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scope);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0 as the local field
        // count, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. The fields are then read once into
        // locals, so each view sees one consistent value for the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        de.ralvalix.openww.api.model.feature.Quota quota = mQuota;
        java.lang.String scopeName = null;
        de.ralvalix.openww.api.model.IOperatingScope scope = mScope;

        // Mask 0xc is scope (0x4) plus full rebind (0x8). A null scope leaves scopeName null, and
        // that null is what fileName receives.
        if ((dirtyFlags & 0xcL) != 0) {



                if (scope != null) {
                    // read scope.name
                    scopeName = scope.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, scopeName);
        }
        // Mask 0xa is quota (0x2) plus full rebind. For example, setQuota alone leaves the flags
        // at 0x2: 0x2 & 0xc and 0x2 & 0x9 are both zero, so only fileSize and progressFile are
        // updated.
        if ((dirtyFlags & 0xaL) != 0) {

            de.ralvalix.openww.android.BindingAdapters.quotaText(this.fileSize, quota);
            de.ralvalix.openww.android.BindingAdapters.quotaProgress(this.progressFile, quota);
        }
        // Mask 0x9 is clickListener (0x1) plus full rebind, and a null listener is passed straight
        // to setOnClickListener.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): quota
        flag 2 (0x4L): scope
        flag 3 (0x8L): null
    flag mapping end*/
}
