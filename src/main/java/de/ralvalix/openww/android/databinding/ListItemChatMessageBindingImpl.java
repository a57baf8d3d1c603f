/*
 * Binds one chat message row. Five setters each store a variable, set one bit in a shared dirty
 * mask and request a rebind. executeBindings later copies and clears that mask and updates only
 * the views whose bits are set. Bit 0x1 is the nav controller, 0x2 the attachment click listener,
 * 0x4 the current scope, 0x8 alignRight, 0x10 the message and 0x20 the full invalidation set at
 * construction. The message drives the attachment views, the date and the text; alignRight drives
 * the row's side margins and background. The mask is only read or written while holding the
 * object's lock.
 */
package de.ralvalix.openww.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.BR;
import de.ralvalix.openww.android.BindingAdapters;
import de.ralvalix.openww.android.R;

public class ListItemChatMessageBindingImpl extends ListItemChatMessageBinding  {

    /**
     * Neither included layouts nor id-only views exist here, so mapBindings finds every bound view
     * through its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: index 0 is the root RelativeLayout, 1 the message text, 2 the
        // attachment image, 3 the attachment name and 4 the date, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags mapBindings used to locate the views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.messageAttachmentImage.setTag(null);
        this.messageAttachmentName.setTag(null);
        this.messageDate.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20 is contained in every mask executeBindings
                // tests, so this single bit forces a full rebind, and it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the five variables leaves this false, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.navController == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else if (BR.attachmentClickListener == variableId) {
            setAttachmentClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.currentScope == variableId) {
            setCurrentScope((java.lang.String) variable);
        }
        else if (BR.alignRight == variableId) {
            setAlignRight((java.lang.Boolean) variable);
        }
        else if (BR.message == variableId) {
            setMessage((de.ralvalix.openww.api.model.feature.messenger.IQuickMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value first, then ORs its own bit under the lock, notifies property
     * observers and schedules a rebind. Bit 0x1 is read only by the text formatting step.
     */
    public void setNavController(@Nullable androidx.navigation.NavController NavController) {
        this.mNavController = NavController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navController);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only reaches the attachment name's click listener.
     */
    public void setAttachmentClickListener(@Nullable android.view.View.OnClickListener AttachmentClickListener) {
        this.mAttachmentClickListener = AttachmentClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attachmentClickListener);
        super.requestRebind();
    }
    public void setCurrentScope(@Nullable java.lang.String CurrentScope) {
        this.mCurrentScope = CurrentScope;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentScope);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the margin and background step.
     */
    public void setAlignRight(@Nullable java.lang.Boolean AlignRight) {
        this.mAlignRight = AlignRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.alignRight);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes every message-derived view and the formatted text.
     */
    public void setMessage(@Nullable de.ralvalix.openww.api.model.feature.messenger.IQuickMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a setter that runs during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass works on one consistent snapshot.
        androidx.navigation.NavController navController = mNavController;
        android.view.View.OnClickListener attachmentClickListener = mAttachmentClickListener;
        java.lang.String currentScope = mCurrentScope;
        java.lang.Boolean alignRight = mAlignRight;
        de.ralvalix.openww.api.model.feature.messenger.IQuickMessage message = mMessage;

        int alignRightCaseMarginStart = 0;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableMessageBackgroundAccentMboundView0AndroidDrawableMessageBackgroundPrimary = null;
        int alignRightCaseMarginEnd = 0;
        boolean messageFileIsNotNull = false;
        de.ralvalix.openww.api.model.feature.FileDownloadUrl messageFile = null;
        boolean alignRightSafeUnboxAlignRight = false;
        java.lang.String messageText = null;
        boolean messageTextIsNotNull = false;
        java.lang.String messageFileName = null;
        java.util.Date messageDate = null;
        boolean messageTextIsNullViewVISIBLEViewGONE = false;

        // 0x35 covers the nav controller, the scope, the message and full invalidation, which are
        // all the inputs of the formatted message text.
        if ((dirtyFlags & 0x35L) != 0) {
            // File, date and file name are read only when the message changed or everything is
            // invalid. A null message leaves them null, so messageFileIsNotNull stays false and
            // the attachment views are hidden.
            if ((dirtyFlags & 0x30L) != 0) {
                if (message != null) {
                    // read message.file
                    messageFile = message.getFile();
                    // read message.date
                    messageDate = message.getDate();
                    // read message.fileName
                    messageFileName = message.getFileName();
                }


                // read (message.file) != (null)
                messageFileIsNotNull = (messageFile) != (null);
            }
            // The text is also read after a nav controller or scope change, because
            // setFormattedText needs it even when the message itself is unchanged.
            if (message != null) {
                // read message.text
                messageText = message.getText();
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // read message.text != "null"
                messageTextIsNotNull = (messageText) != ("null");
                if((dirtyFlags & 0x30L) != 0) {
                    if(messageTextIsNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // 0x28 means alignRight or full invalidation. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x28L) != 0) {

                // read ViewDataBinding.safeUnbox(alignRight)
                alignRightSafeUnboxAlignRight = ViewDataBinding.safeUnbox(alignRight);
            // Example: alignRight true gives a start margin of 100, an end margin of 10 and the
            // accent background. False or null gives 10, 100 and the primary background.
            if((dirtyFlags & 0x28L) != 0) {
                if(alignRightSafeUnboxAlignRight) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                                            dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                                            dirtyFlags |= 0x1000L;
                }
            }
                    // read ViewDataBinding.safeUnbox(alignRight) ? 100 : 10
                    alignRightCaseMarginStart = ((alignRightSafeUnboxAlignRight) ? (100) : (10));
                    // read ViewDataBinding.safeUnbox(alignRight) ? 10 : 100
                    alignRightCaseMarginEnd = ((alignRightSafeUnboxAlignRight) ? (10) : (100));
                    // read ViewDataBinding.safeUnbox(alignRight) ? @drawable/message_background_accent : @drawable/message_background_primary
                    mboundView0AndroidDrawableMessageBackgroundAccentMboundView0AndroidDrawableMessageBackgroundPrimary = alignRightSafeUnboxAlignRight ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.message_background_accent) : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.message_background_primary);

        }

        if ((dirtyFlags & 0x30L) != 0) {
            // the text is only shown when it is set
            messageTextIsNullViewVISIBLEViewGONE = messageTextIsNotNull && (dirtyFlags & 0x800L) != 0 && messageText != null;
        }

        // The attachment image and name are shown only when the message has a file. The date
        // adapter receives null when there is no message.
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.setIsVisible(this.messageAttachmentImage, messageFileIsNotNull);
            BindingAdapters.setIsVisible(this.messageAttachmentName, messageFileIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageAttachmentName, messageFileName);
            BindingAdapters.dateText(this.messageDate, messageDate);
            BindingAdapters.setIsVisible(this.messageText, messageTextIsNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Margins and background are applied to the root row, not to the inner views.
            BindingAdapters.layoutMarginStart(this.mboundView0, alignRightCaseMarginStart);
            BindingAdapters.layoutMarginEnd(this.mboundView0, alignRightCaseMarginEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableMessageBackgroundAccentMboundView0AndroidDrawableMessageBackgroundPrimary);
        }
        // 0x22 means a listener change or full invalidation. Passing a null listener removes the
        // click handler from the attachment name.
        if ((dirtyFlags & 0x22L) != 0) {

            this.messageAttachmentName.setOnClickListener(attachmentClickListener);
        }
        // This uses the same 0x35 mask as the text read, so the text is reformatted whenever the
        // message, the scope or the nav controller changes.
        if ((dirtyFlags & 0x35L) != 0) {

            BindingAdapters.setFormattedText(this.messageText, messageText, currentScope, navController);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
