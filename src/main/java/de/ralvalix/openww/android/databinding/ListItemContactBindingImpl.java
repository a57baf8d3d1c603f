/*
 * Binds one contact row. Setters store the menu listener, the contact and the selection state and
 * set dirty bits, and executeBindings updates only the views those bits cover. Bit 0x1 is the menu
 * click listener, 0x2 the contact, 0x8 the selection and 0x10 full invalidation. The contact fills
 * the name and description text, the selection colors the row background, and the listener is
 * attached to the more button.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.BindingAdapters;
import de.ralvalix.openww.android.R;

public class ListItemContactBindingImpl extends ListItemContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only contact_image is located by its id, into slot 4. The other slots are found by tag,
        // which is why the constructor clears every tag except the image's.
        sViewsWithIds.put(R.id.contact_image, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root, 1 the name, 2 the more button, 3 the info text and
        // 4 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.contactInfo.setTag(null);
        this.contactName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so this bit alone rebinds all
                // views.
                mDirtyFlags = 0x10L;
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
        // Unknown ids leave variableSet false, so callers learn the variable is not part of this
        // layout.
        if (BR.menuClickListener == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.contact == variableId) {
            setContact((de.ralvalix.openww.api.model.feature.contacts.IContact) variable);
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

    /**
     * Each setter stores its value, ORs its bit under the lock, notifies observers and schedules a
     * rebind.
     */
    public void setMenuClickListener(@Nullable android.view.View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    public void setContact(@Nullable de.ralvalix.openww.api.model.feature.contacts.IContact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }
    public void setScope(@Nullable de.ralvalix.openww.api.model.IOperatingScope Scope) {
        this.mScope = Scope;
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means bits set during binding trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener menuClickListener = mMenuClickListener;
        de.ralvalix.openww.api.model.feature.contacts.IContact contact = mContact;
        java.lang.Boolean selected = mSelected;

        int selectedRootViewColorAccentRootViewAndroidColorTransparent = 0;
        boolean selectedSafeUnboxSelected = false;

        // Example: selected true paints the row with colorAccent, while false or null (via
        // safeUnbox) gives transparent. The int color is converted to a drawable before
        // setBackground.
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewDataBinding.safeUnbox(selected)
                selectedSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x18L) != 0) {
                if(selectedSafeUnboxSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                    // read ViewDataBinding.safeUnbox(selected) ? @color/colorAccent : @android:color/transparent
                    selectedRootViewColorAccentRootViewAndroidColorTransparent = ((selectedSafeUnboxSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
        }

        // 0x12 means a contact change or full invalidation. Name and description formatting are
        // left to adapters that receive the contact as it is, null included.
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setContactDescription(this.contactInfo, contact);
            BindingAdapters.setContactName(this.contactName, contact);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(selectedRootViewColorAccentRootViewAndroidColorTransparent));
        }
        // 0x11 means a listener change or full invalidation. A null listener removes the handler
        // from the more button.
        if ((dirtyFlags & 0x11L) != 0) {

            this.moreButton.setOnClickListener(menuClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
