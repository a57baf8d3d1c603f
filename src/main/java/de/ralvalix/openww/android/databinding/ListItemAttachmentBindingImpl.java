/*
 * Fills the attachment row from its three bound variables. Each setter stores its value, sets one
 * bit in mDirtyFlags under the instance lock, announces the change and asks for a rebind.
 * executeBindings later takes and clears every bit at once, then refreshes only the views tied to
 * set bits. Bit 3 means a full refresh: invalidateAll sets it alone, and every check in
 * executeBindings includes it. No observable fields are tracked, so views change only through the
 * setters or invalidateAll.
 */
package de.ralvalix.openww.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.BindingAdapters;
import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment;

public class ListItemAttachmentBindingImpl extends ListItemAttachmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // member_image is found by its id and stored at index 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_image, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ListItemAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views into an array. The private constructor casts slot 0 to the
        // root and slots 3, 4, 1 and 2 to size, image, name and save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Tags are cleared on the views taken from tag slots. member_image was found by id, so its
        // tag is left unchanged.
        this.attachmentSize.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberName.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Sets bit 3 alone, so the first pass writes every variable to the views, including ones
        // that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the three variable ids of this layout are accepted; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        if (BR.saveClickListener == variableId) {
            setSaveClickListener((View.OnClickListener) variable);
        }
        else if (BR.attachment == variableId) {
            setAttachment((IAttachment) variable);
        }
        else if (BR.openClickListener == variableId) {
            setOpenClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaveClickListener(@Nullable View.OnClickListener SaveClickListener) {
        this.mSaveClickListener = SaveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.saveClickListener);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable IAttachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attachment);
        super.requestRebind();
    }
    @Override
    public void setOpenClickListener(@Nullable View.OnClickListener OpenClickListener) {
        this.mOpenClickListener = OpenClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.openClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String attachmentName = null;
        View.OnClickListener saveClickListener = mSaveClickListener;
        IAttachment attachment = mAttachment;
        View.OnClickListener openClickListener = mOpenClickListener;
        int attachmentGetSize = 0;

        // 0xa is attachment (0x2) or full refresh (0x8). With a null attachment the name stays
        // null and the size stays 0, and both still reach the views below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (attachment != null) {
                // read attachment.getName()
                attachmentName = attachment.getName();
                // read attachment.getSize()
                attachmentGetSize = attachment.getSize();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.byteSize(this.attachmentSize, attachmentGetSize);
            TextViewBindingAdapter.setText(this.memberName, attachmentName);
        }
        // 0xc is openClickListener (0x4) or bit 3. The listener is set on the row root, so a tap
        // anywhere on the row reaches it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(openClickListener);
        }
        // 0x9 is saveClickListener (0x1) or bit 3. A null listener removes the save button's click
        // handler.
        if ((dirtyFlags & 0x9L) != 0) {
            this.saveButton.setOnClickListener(saveClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveClickListener
        flag 1 (0x2L): attachment
        flag 2 (0x4L): openClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
