/*
 * Fills a chat contact row from three variables: the contact, a menu listener and a selected flag.
 * Each setter stores its value, sets its own bit in mDirtyFlags under the lock, announces the
 * change and asks for a rebind. executeBindings takes and clears the bits, then updates only the
 * views tied to them. Bit 3 is the full refresh that invalidateAll sets, and every check includes
 * it. The contact drives the image, name, italic style and online text. The selected flag picks
 * the row background: accent color when true, transparent when false or null. The menu listener
 * goes on the more button.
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
import de.ralvalix.openww.android.feature.messenger.ChatContact;
import de.ralvalix.openww.api.model.RemoteScope;

public class ListItemChatContactBindingImpl extends ListItemChatContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts, and all five views are found through tags,
        // so each tag is cleared below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ListItemChatContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 5 slots, 0 is the row root and 1 to 4 are image, name, more button and online
        // status, in the order the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemChatContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberImage.setTag(null);
        this.memberName.setTag(null);
        this.memberOnlineStatus.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // Bit 3 alone makes the first pass apply every variable, null ones included.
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
        // Only the ids for chatContact, menuClickListener and selected are accepted. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.chatContact == variableId) {
            setChatContact((ChatContact) variable);
        }
        else if (BR.menuClickListener == variableId) {
            setMenuClickListener((View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatContact(@Nullable ChatContact ChatContact) {
        this.mChatContact = ChatContact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatContact);
        super.requestRebind();
    }
    @Override
    public void setMenuClickListener(@Nullable View.OnClickListener MenuClickListener) {
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass marks
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatContact chatContact = mChatContact;
        int selectedViewColorAccentViewAndroidColorTransparent = 0;
        View.OnClickListener menuClickListener = mMenuClickListener;
        Boolean selected = mSelected;
        boolean chatContactIsLocal = false;
        String chatContactUserName = null;
        RemoteScope chatContactUser = null;
        boolean selectedSafeUnbox = false;

        // 0x9 is chatContact or full refresh. A null contact leaves the user null and isLocal
        // false, and a contact whose getUser returns null leaves the name null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (chatContact != null) {
                // read chatContact.getUser()
                chatContactUser = chatContact.getUser();
                // read chatContact.isLocal()
                chatContactIsLocal = chatContact.isLocal();
            }

            if ((chatContactUser) != null) {
                // read chatContact.getUser().getName()
                chatContactUserName = chatContactUser.getName();
            }
        }
        // 0xc is selected or full refresh. safeUnbox maps null to false, so a null selected is
        // shown as unselected.
        if ((dirtyFlags & 0xcL) != 0) {
            // read selected
            selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
            if(selectedSafeUnbox) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            if(selectedSafeUnbox) {
                // The color is looked up through mboundView0's resources. For example, true gives
                // colorAccent, and false or null gives the platform transparent color.
                selectedViewColorAccentViewAndroidColorTransparent = getColorFromResource(mboundView0, R.color.colorAccent);
            } else {
                selectedViewColorAccentViewAndroidColorTransparent = getColorFromResource(mboundView0, android.R.color.transparent);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Both online adapters are called even when the user is null, as happens with a null
            // contact or a null getUser result.
            BindingAdapters.memberOnlineImage(this.memberImage, chatContactUser);
            BindingAdapters.italic(this.memberName, chatContactIsLocal);
            TextViewBindingAdapter.setText(this.memberName, chatContactUserName);
            BindingAdapters.memberOnlineText(this.memberOnlineStatus, chatContactUser);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is menuClickListener or bit 3. A null listener removes the more button's
            // handler.
            this.moreButton.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The color int is wrapped in a ColorDrawable and set as the background of the whole
            // row.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(selectedViewColorAccentViewAndroidColorTransparent));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatContact
        flag 1 (0x2L): menuClickListener
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): !selected
        flag 5 (0x20L): selected
    flag mapping end*/
}
