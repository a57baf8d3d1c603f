/*
 * Binds one contact-detail list row. Seven variables (long-click, value, editable, the remove,
 * click and edit listeners, and detail) are each stored by a setter that raises its own bit in a
 * shared dirty mask and requests a rebind. executeBindings later takes that mask and writes only
 * the changed values into the row's six views. The constructor maps those views from the root,
 * clears their tags and invalidates everything, so the first pass fills every view. The mask is
 * only read or changed while holding the instance lock, so setters and the rebind pass agree on
 * which bits are pending.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.BindingAdapters;
import de.ralvalix.openww.android.feature.contacts.ContactDetail;
import de.ralvalix.openww.android.feature.contacts.ContactDetailType;

public class ListItemContactDetailBindingImpl extends ListItemContactDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills the six slots only from the layout's tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemContactDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots map as follows: 0 is the root RelativeLayout, 1 the image, 2 the value
        // text, 3 the remove button, 4 the edit button and 5 the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemContactDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.contactDetailEdit.setTag(null);
        this.contactDetailImage.setTag(null);
        this.contactDetailRemove.setTag(null);
        this.contactDetailValue.setTag(null);
        this.detailDescription.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Sets the 0x80 bit, which every test mask in executeBindings includes, so the first pass
        // writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: 0x80 alone already matches every mask,
                // so any single bits set earlier add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a setter or invalidateAll has run since the last
            // executeBindings cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so a caller can tell the layout has no such variable; a
        // matching id casts the value and throws ClassCastException on a wrong type.
        boolean variableSet = true;
        if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (BR.editable == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (BR.removeClickListener == variableId) {
            setRemoveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.editClickListener == variableId) {
            setEditClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((ContactDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        // Every setter follows the same order: store the field, raise its bit under the lock,
        // notify observers, then schedule a rebind. Several setters called before the scheduled
        // pass all land in one executeBindings run.
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    @Override
    public void setRemoveClickListener(@Nullable android.view.View.OnClickListener RemoveClickListener) {
        this.mRemoveClickListener = RemoveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.removeClickListener);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setEditClickListener(@Nullable android.view.View.OnClickListener EditClickListener) {
        this.mEditClickListener = EditClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.editClickListener);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable ContactDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a setter running after this point
        // raises a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the whole pass works from one consistent set of
        // values.
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        java.lang.String value = mValue;
        java.lang.Boolean editable = mEditable;
        android.view.View.OnClickListener removeClickListener = mRemoveClickListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener editClickListener = mEditClickListener;
        ContactDetail detail = mDetail;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditable = false;
        // 0x84 is the editable bit (0x4) or invalidateAll (0x80). A null editable unboxes to
        // false.
        if ((dirtyFlags & 0x84L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEditable = androidx.databinding.ViewDataBinding.safeUnbox(editable);
        }
        int detailTypeDescription = 0;
        int detailTypeDrawable = 0;
        ContactDetailType detailType = null;

        // 0xc0 is the detail bit (0x40) or invalidateAll. A null detail or a null type leaves both
        // resource ids at 0.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (detail != null) {
                // read detail.type
                detailType = detail.getType();
            }
            if (detailType != null) {
                // read detail.type.description
                detailTypeDescription = detailType.getDescription();
                // read detail.type.drawable
                detailTypeDrawable = detailType.getDrawable();
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // One boolean drives both buttons, so edit and remove are always shown or hidden
            // together.
            BindingAdapters.setIsVisible(this.contactDetailEdit, androidxDatabindingViewDataBindingSafeUnboxEditable);
            BindingAdapters.setIsVisible(this.contactDetailRemove, androidxDatabindingViewDataBindingSafeUnboxEditable);
        }
        // 0xa0 is the edit-listener bit (0x20) or invalidateAll.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.contactDetailEdit.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both values are resource ids taken from the detail type: the drawable goes to
            // setSrcRes and the description to TextView.setText(int).
            BindingAdapters.setSrcRes(this.contactDetailImage, detailTypeDrawable);
            this.detailDescription.setText(detailTypeDescription);
        }
        // 0x88 is the remove-listener bit (0x8) or invalidateAll.
        if ((dirtyFlags & 0x88L) != 0) {
            this.contactDetailRemove.setOnClickListener(removeClickListener);
        }
        // 0x82 is the value bit (0x2) or invalidateAll.
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactDetailValue, value);
        }
        // 0x90 is the click-listener bit (0x10); that listener and the long-click one below (0x81)
        // attach to the whole row's root layout, not to a child view.
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView0.setOnLongClickListener(longClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): longClickListener
        flag 1 (0x2L): value
        flag 2 (0x4L): editable
        flag 3 (0x8L): removeClickListener
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): editClickListener
        flag 6 (0x40L): detail
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
