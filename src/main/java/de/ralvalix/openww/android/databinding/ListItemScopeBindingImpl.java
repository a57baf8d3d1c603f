/*
 * Implements the scope list item binding by recording which of its three variables changed as bits
 * in mDirtyFlags. Each setter stores the value, sets its bit under the object's lock, notifies
 * property observers and requests a rebind. When executeBindings runs, it takes and clears all
 * bits in one locked step and does only the matching view work. The scope fills the image, name
 * and online status, the selected flag picks the root background, and the listener goes on the
 * more button. A full invalidate sets a bit that all three masks include, so every view is
 * refreshed.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.BindingAdapters;
import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IScope;

public class ListItemScopeBindingImpl extends ListItemScopeBinding {

    /**
     * No included layouts and no extra id-mapped views, so both tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ListItemScopeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views indexed by binding position: 0 root, 1 member image, 2
        // name, 3 more button, 4 online status. The private constructor unpacks them in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemScopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags used to find the views are cleared, and setRootTag records this binding on the
        // root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        this.memberImage.setTag(null);
        this.memberName.setTag(null);
        this.memberOnlineStatus.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings fills every view, whatever the setters have or have
        // not been called with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone suffices because each mask in executeBindings (0xa, 0xc, 0x9)
                // contains it.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit is set, including bits set by a setter since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not handled here return false so callers can tell the variable does not belong to
        // this layout; a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.menuClickListener == variableId) {
            setMenuClickListener((View.OnClickListener) variable);
        }
        else if (BR.scope == variableId) {
            setScope((IScope) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuClickListener(@Nullable View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            // Bit 0x1 only affects the more-button listener, since 0x1 & 0xa and 0x1 & 0xc are
            // both 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    public void setScope(@Nullable IScope Scope) {
        this.mScope = Scope;
        synchronized(this) {
            // Bit 0x2 refreshes image, name and online status but not the background, since 0x2 &
            // 0xc is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scope);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x4 only recomputes the background color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the count passed up is 0), so field changes never mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter running mid-binding sets its
        // bit again and is handled in a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener menuClickListener = mMenuClickListener;
        IScope scope = mScope;
        Boolean selected = mSelected;
        String scopeName = null;
        int selectedColor = 0;

        // Mask 0xa means the scope changed or everything was invalidated; a null scope leaves
        // scopeName null, and the name view is given that null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (scope != null) {
                    // read scope.name
                    scopeName = scope.getName();
                }
        }
        // safeUnbox turns a null selected into false. For example, setSelected(true) sets 0x4, 0x4
        // & 0xc is nonzero, and the root gets colorAccent; an unset flag gives the transparent
        // color.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read selected, null counts as false
                    boolean androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read selected ? @color/colorAccent : @android:color/transparent
                    selectedColor = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The color is wrapped in a drawable because the background setter takes a drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(selectedColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.memberOnlineImage(this.memberImage, scope);
            TextViewBindingAdapter.setText(this.memberName, scopeName);
            BindingAdapters.memberOnlineText(this.memberOnlineStatus, scope);
        }
        // Mask 0x9 means the listener changed or everything was invalidated; the stored listener,
        // possibly null, is handed to the button as is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.moreButton.setOnClickListener(menuClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuClickListener
        flag 1 (0x2L): scope
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? @color/colorAccent : @android:color/transparent == false
        flag 5 (0x20L): selected ? @color/colorAccent : @android:color/transparent == true
    flag mapping end*/
}
