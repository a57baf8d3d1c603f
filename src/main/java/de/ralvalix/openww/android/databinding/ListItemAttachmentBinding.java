/*
 * Typed binding for the attachment list row. It has four final view fields (size text, image, name
 * text and save button) and three bindable variables: the attachment, an open listener and a save
 * listener. The setters are abstract, so a subclass stores each value and refreshes the views,
 * while the getters here only return the stored fields. The overloads without a component fetch
 * the default component from DataBindingUtil and pass it on to the deprecated overloads. Those
 * inflate or bind the list_item_attachment layout.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment;

public abstract class ListItemAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView attachmentSize;

    @NonNull
    public final ImageView memberImage;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final ImageView saveButton;

    /**
     * Holds the value returned by getAttachment. It stays null until a setter runs, and null can
     * also be set on purpose.
     */
    @Bindable
    protected IAttachment mAttachment;

    @Bindable
    protected View.OnClickListener mOpenClickListener;

    @Bindable
    protected View.OnClickListener mSaveClickListener;

    protected ListItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView attachmentSize, ImageView memberImage, TextView memberName, ImageView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentSize = attachmentSize;
        this.memberImage = memberImage;
        this.memberName = memberName;
        this.saveButton = saveButton;
    }

    public abstract void setAttachment(@Nullable IAttachment attachment);

    @Nullable
    public IAttachment getAttachment() {
        return mAttachment;
    }

    public abstract void setOpenClickListener(@Nullable View.OnClickListener openClickListener);

    @Nullable
    public View.OnClickListener getOpenClickListener() {
        return mOpenClickListener;
    }

    public abstract void setSaveClickListener(@Nullable View.OnClickListener saveClickListener);

    @Nullable
    public View.OnClickListener getSaveClickListener() {
        return mSaveClickListener;
    }

    @NonNull
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed
        // there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_attachment, attaches it to root only when
        // attachToRoot is true, and returns the binding for the inflated layout.
        return ViewDataBinding.<ListItemAttachmentBinding>inflateInternal(inflater, R.layout.list_item_attachment, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the row root carries no layout params from a container.
        return ViewDataBinding.<ListItemAttachmentBinding>inflateInternal(inflater, R.layout.list_item_attachment, null, false, component);
    }

    @NonNull
    public static ListItemAttachmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind lookup is keyed by the list_item_attachment layout id, and its result is
        // narrowed to this type.
        return (ListItemAttachmentBinding)bind(component, view, R.layout.list_item_attachment);
    }
}
