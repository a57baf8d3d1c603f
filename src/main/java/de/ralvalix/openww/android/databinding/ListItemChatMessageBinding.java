/*
 * Typed binding for a chat message row. It has four final view fields (attachment image,
 * attachment name, date and text) and five bindable variables: an attachment listener, the
 * message, a boxed align flag, a NavController and a scope string. Each variable has an abstract
 * setter, left to a subclass to store and apply, and a getter that returns the stored field. The
 * overloads without a component take DataBindingUtil's default component and pass on to the
 * deprecated overloads. Those inflate or bind the list_item_chat_message layout.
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
import androidx.navigation.NavController;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.feature.messenger.IQuickMessage;

public abstract class ListItemChatMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView messageAttachmentImage;

    @NonNull
    public final TextView messageAttachmentName;

    @NonNull
    public final TextView messageDate;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected View.OnClickListener mAttachmentClickListener;

    /**
     * The message shown in the row, returned by getMessage; null until it is set.
     */
    @Bindable
    protected IQuickMessage mMessage;

    /**
     * Boxed, so null is a possible value as well as true and false.
     */
    @Bindable
    protected Boolean mAlignRight;

    @Bindable
    protected NavController mNavController;

    /**
     * Plain string, null until setCurrentScope is called.
     */
    @Bindable
    protected String mCurrentScope;

    protected ListItemChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView messageAttachmentImage, TextView messageAttachmentName, TextView messageDate,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageAttachmentImage = messageAttachmentImage;
        this.messageAttachmentName = messageAttachmentName;
        this.messageDate = messageDate;
        this.messageText = messageText;
    }

    public abstract void setAttachmentClickListener(@Nullable View.OnClickListener attachmentClickListener);

    @Nullable
    public View.OnClickListener getAttachmentClickListener() {
        return mAttachmentClickListener;
    }

    public abstract void setMessage(@Nullable IQuickMessage message);

    @Nullable
    public IQuickMessage getMessage() {
        return mMessage;
    }

    public abstract void setAlignRight(@Nullable Boolean alignRight);

    @Nullable
    public Boolean getAlignRight() {
        return mAlignRight;
    }

    public abstract void setNavController(@Nullable NavController navController);

    @Nullable
    public NavController getNavController() {
        return mNavController;
    }

    public abstract void setCurrentScope(@Nullable String currentScope);

    @Nullable
    public String getCurrentScope() {
        return mCurrentScope;
    }

    @NonNull
    public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed
        // there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_chat_message, attaches it to root only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ListItemChatMessageBinding>inflateInternal(inflater, R.layout.list_item_chat_message, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the returned root has no layout params from a container.
        return ViewDataBinding.<ListItemChatMessageBinding>inflateInternal(inflater, R.layout.list_item_chat_message, null, false, component);
    }

    @NonNull
    public static ListItemChatMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind lookup is keyed by the list_item_chat_message layout id, and its result
        // is narrowed to this type.
        return (ListItemChatMessageBinding)bind(component, view, R.layout.list_item_chat_message);
    }
}
