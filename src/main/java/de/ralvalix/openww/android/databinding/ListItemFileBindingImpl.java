/*
 * Binds one file row in a list. Setters store the menu listener, the boolean flags and the file,
 * raise a bit in a shared dirty mask and request a rebind; executeBindings later takes the mask
 * and writes only the views whose inputs changed. The file supplies the preview, name, size and
 * modified date; readable dims the name, recentlyCreated shows a new-file indicator, and selected
 * colors the row background. The constructor maps nine views, two of them found by id, clears the
 * tags of the tagged views and invalidates, so the first pass writes every bound view. The mask is
 * only read or changed under the instance lock.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.BindingAdapters;
import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IOperatingScope;
import de.ralvalix.openww.api.model.feature.Modification;
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile;

public class ListItemFileBindingImpl extends ListItemFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image frame and progress indicator are found by id into slots 7 and 8; nothing here
        // binds data to them, but they still become fields on the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_frame, 7);
        sViewsWithIds.put(R.id.progress_file, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are: 0 the root layout, 1 to 6 the tagged views, and 7 and 8 the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, for example the modified-date text is slot 6 and
        // the name is slot 3, so these indices must match the mapping.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            );
        this.fileImage.setTag(null);
        this.fileModifiedDate.setTag(null);
        this.fileName.setTag(null);
        this.fileNewIndicator.setTag(null);
        this.fileSize.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // Sets 0x40, which every test mask in executeBindings includes, so the first pass writes
        // all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: 0x40 alone matches every mask.
                mDirtyFlags = 0x40L;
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
        // An unknown id returns false; a matching id casts the value, so a wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.menuClickListener == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.recentlyCreated == variableId) {
            setRecentlyCreated((java.lang.Boolean) variable);
        }
        else if (BR.readable == variableId) {
            setReadable((java.lang.Boolean) variable);
        }
        else if (BR.file == variableId) {
            setFile((de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile) variable);
        }
        else if (BR.scope == variableId) {
            setScope((de.ralvalix.openww.api.model.IOperatingScope) variable);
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
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        // Order is store, raise bit under lock, notify observers, then schedule a rebind; setters
        // called before the pass runs are merged into one executeBindings.
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setRecentlyCreated(@Nullable java.lang.Boolean RecentlyCreated) {
        this.mRecentlyCreated = RecentlyCreated;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recentlyCreated);
        super.requestRebind();
    }
    @Override
    public void setReadable(@Nullable java.lang.Boolean Readable) {
        this.mReadable = Readable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.readable);
        super.requestRebind();
    }
    @Override
    public void setFile(@Nullable IRemoteFile File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }
    @Override
    public void setScope(@Nullable IOperatingScope Scope) {
        this.mScope = Scope;
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setter that runs later
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        java.lang.Boolean recentlyCreated = mRecentlyCreated;
        java.lang.Boolean readable = mReadable;
        IRemoteFile file = mFile;
        java.lang.Boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxRecentlyCreated = false;
        // 0x42 is the recentlyCreated bit (0x2) or invalidateAll (0x40); a null value unboxes to
        // false and hides the indicator.
        if ((dirtyFlags & 0x42L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxRecentlyCreated = androidx.databinding.ViewDataBinding.safeUnbox(recentlyCreated);
        }
        boolean readableLowerTextPriorityBoolean = false;
        // 0x44 is the readable bit or invalidateAll. The value is negated, so a null readable
        // unboxes to false and gives true, which lowers the name's text priority.
        if ((dirtyFlags & 0x44L) != 0) {
            // read !readable
            readableLowerTextPriorityBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(readable);
        }
        java.lang.String fileName = null;
        Modification fileModified = null;
        java.util.Date fileModifiedDate = null;
        // 0x48 is the file bit or invalidateAll. A null file leaves the name and modified value
        // null, and a null modified value gives a null date.
        if ((dirtyFlags & 0x48L) != 0) {
            if (file != null) {
                // read file.name
                fileName = file.getName();
                // read file.modified
                fileModified = file.getModified();
            }
            // read file.modified.Date
            fileModifiedDate = (fileModified) != null ? fileModified.getDate() : null;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int selectedBackgroundInt0AndroidRColorColorAccentInt1AndroidRColorTransparent = 0;
        // 0x60 is the selected bit (0x20) or invalidateAll. A null selected unboxes to false and
        // picks transparent; true picks the accent color, which is resolved against the root view.
        if ((dirtyFlags & 0x60L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x60L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read selected ? @color/colorAccent : @android:color/transparent
            selectedBackgroundInt0AndroidRColorColorAccentInt1AndroidRColorTransparent = getColorFromResource(mboundView0, androidxDatabindingViewDataBindingSafeUnboxSelected ? R.color.colorAccent : android.R.color.transparent);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The whole file, possibly null, goes to filePreview and fileSize; dateText receives
            // only the derived date.
            BindingAdapters.filePreview(this.fileImage, file);
            BindingAdapters.dateText(this.fileModifiedDate, fileModifiedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, fileName);
            BindingAdapters.fileSize(this.fileSize, file);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Runs only when readable changed, separately from the name text set in the file block
            // above.
            BindingAdapters.setLowerTextPriority(this.fileName, readableLowerTextPriorityBoolean);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setIsVisible(this.fileNewIndicator, androidxDatabindingViewDataBindingSafeUnboxRecentlyCreated);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The resolved color int is wrapped into a drawable before it is set as the root's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(selectedBackgroundInt0AndroidRColorColorAccentInt1AndroidRColorTransparent));
        }
        // 0x41 is the menu-listener bit or invalidateAll; the listener goes on the more button,
        // not on the row.
        if ((dirtyFlags & 0x41L) != 0) {
            this.moreButton.setOnClickListener(menuClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs handling.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuClickListener
        flag 1 (0x2L): recentlyCreated
        flag 2 (0x4L): readable
        flag 3 (0x8L): file
        flag 4 (0x10L): scope
        flag 5 (0x20L): selected
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): selected is false (android.R.color.transparent)
        flag 8 (0x100L): selected is true (R.color.colorAccent)
    flag mapping end*/
}
