/*
 * Binds the mail row by recording changed inputs in a bit mask and, on the next binding pass,
 * updating only the views those inputs feed. The setters for menu listener, email and selected
 * flag store the value, set their bit under the object lock, notify listeners and request a
 * rebind, while the folder is only stored. executeBindings snapshots and clears the mask, reads
 * subject, flagged, answered and unread flags and date from the email, then sets the answered and
 * flagged icon visibility, author, date, subject and its bold state, background and click listener
 * in mask-gated blocks.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.R;

public class ListItemMailBindingImpl extends ListItemMailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mail_image is found by its id and placed in slot 7 rather than found by tag; no binding
        // expression writes to it.
        sViewsWithIds.put(R.id.mail_image, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots from the inflated root, slot 0 being the RelativeLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags used to locate the bound views; mailImage, found by id, is left out.
        this.mailAnswered.setTag(null);
        this.mailAuthor.setTag(null);
        this.mailDate.setTag(null);
        this.mailFlagged.setTag(null);
        this.mailSubject.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton.setTag(null);
        // Stores this binding on the root view, then sets the full-refresh bit so the first pass
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the full-refresh bit, and each mask in
                // executeBindings (0x12, 0x18, 0x11) includes it.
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
        // Returns false for an id this row does not declare; a wrong object type for a known id
        // fails the cast.
        boolean variableSet = true;
        if (BR.menuClickListener == variableId) {
            setMenuClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.email == variableId) {
            setEmail((de.ralvalix.openww.api.model.feature.mailbox.IEmail) variable);
        }
        else if (BR.folder == variableId) {
            setFolder((de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder) variable);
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
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            // Bit 0x1 gates only the click listener block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuClickListener);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable de.ralvalix.openww.api.model.feature.mailbox.IEmail Email) {
        this.mEmail = Email;
        synchronized(this) {
            // Bit 0x2 gates the email block: answered and flagged icons, author, date, subject and
            // its bold state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    @Override
    public void setFolder(@Nullable de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder Folder) {
        // Only stores the folder: executeBindings never reads mFolder, so no bit is set and no
        // rebind follows.
        this.mFolder = Folder;
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x8 gates only the row background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent setter's bit survives into the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailSubject = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmailFlagged = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmailUnread = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmailAnswered = false;
        de.ralvalix.openww.api.model.feature.mailbox.IEmail email = null;
        android.view.View.OnClickListener menuClickListener = null;
        int emailFlaggedInt0int4 = 0;
        java.lang.Boolean emailUnread = null;
        java.lang.Boolean selected = null;
        java.lang.Boolean emailFlagged = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        java.lang.Boolean emailAnswered = null;
        java.util.Date emailDate = null;
        int emailAnsweredInt0int8 = 0;
        int colorTransparentSelected = 0;

        menuClickListener = mMenuClickListener;
        email = mEmail;
        selected = mSelected;

        // Runs when the email changed (0x2) or on a full refresh (0x10); a null email leaves the
        // text values null and every flag false after safeUnbox.
        if ((dirtyFlags & 0x12L) != 0) {
            if (email != null) {
                // read email.subject
                emailSubject = email.getSubject();
                // read email.flagged
                emailFlagged = email.getFlagged();
                // read email.answered
                emailAnswered = email.getAnswered();
                // read email.unread
                emailUnread = email.getUnread();
                // read email.date
                emailDate = email.getDate();
            }


            // read safeUnbox(email.flagged)
            androidxDatabindingViewDataBindingSafeUnboxEmailFlagged = androidx.databinding.ViewDataBinding.safeUnbox(emailFlagged);
            // read safeUnbox(email.answered)
            androidxDatabindingViewDataBindingSafeUnboxEmailAnswered = androidx.databinding.ViewDataBinding.safeUnbox(emailAnswered);
            // read safeUnbox(email.unread)
            androidxDatabindingViewDataBindingSafeUnboxEmailUnread = androidx.databinding.ViewDataBinding.safeUnbox(emailUnread);
            // The branch bits 0x100/0x80 for flagged and 0x400/0x200 for answered exist only in
            // the local copy.
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmailFlagged) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmailAnswered) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read safeUnbox(email.answered) ? 0 : 8
            emailAnsweredInt0int8 = ((androidxDatabindingViewDataBindingSafeUnboxEmailAnswered) ? (0) : (8));
            // read safeUnbox(email.flagged) ? 0 : 4
            emailFlaggedInt0int4 = ((androidxDatabindingViewDataBindingSafeUnboxEmailFlagged) ? (0) : (4));
        }

        // Runs when selected changed (0x8) or on a full refresh; null selected unboxes to false
        // and picks the transparent colour from the root view's resources.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            // Branch bits 0x40/0x20 again stay in the local copy.
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read safeUnbox(selected) ? @color/colorAccent : @android:color/transparent
            colorTransparentSelected = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
        }

        // Example: after only setEmail, dirtyFlags is 0x2; 0x2 & 0x12 is non-zero so this block
        // runs, while 0x2 & 0x18 and 0x2 & 0x11 are zero, leaving background and listener
        // untouched.
        if ((dirtyFlags & 0x12L) != 0) {

                // Answered uses 8, View.GONE, so a hidden icon frees its space; answered = true
                // gives 0, View.VISIBLE.
                this.mailAnswered.setVisibility(emailAnsweredInt0int8);
                // read email
                de.ralvalix.openww.android.BindingAdapters.mailAuthor(this.mailAuthor, email);
                // read email.date
                de.ralvalix.openww.android.BindingAdapters.dateText(this.mailDate, emailDate);
            // Flagged uses 4, View.INVISIBLE, so its slot stays reserved; flagged = null gives 4.
            this.mailFlagged.setVisibility(emailFlaggedInt0int4);
                // read email.subject
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailSubject, emailSubject);
                // read safeUnbox(email.unread)
                de.ralvalix.openww.android.BindingAdapters.bold(this.mailSubject, androidxDatabindingViewDataBindingSafeUnboxEmailUnread);
        }
        // The selected colour is wrapped in a ColorDrawable and set as the row background.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(selected) ? @color/colorAccent : @android:color/transparent
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(
            colorTransparentSelected));
        }
        // Runs on a listener change (0x1) or a full refresh; a null listener is passed on as is.
        if ((dirtyFlags & 0x11L) != 0) {

                // read menuClickListener
                this.moreButton.setOnClickListener(menuClickListener);
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
