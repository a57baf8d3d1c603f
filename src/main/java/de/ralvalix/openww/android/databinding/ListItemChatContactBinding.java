/*
 * Typed binding for a chat contact row. It has four final view fields (image, name, online status
 * and more button) and three bindable variables: a menu listener, the contact and a boxed selected
 * flag. The setters are abstract, so a subclass stores each value and refreshes the views, while
 * the getters here return the stored fields. The overloads without a component use
 * DataBindingUtil's default component and pass on to the deprecated overloads, which inflate or
 * bind the list_item_chat_contact layout.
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
import de.ralvalix.openww.android.feature.messenger.ChatContact;

public abstract class ListItemChatContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView memberImage;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView memberOnlineStatus;

    @NonNull
    public final ImageView moreButton;

    @Bindable
    protected View.OnClickListener mMenuClickListener;

    @Bindable
    protected ChatContact mChatContact;

    /**
     * Boxed, so it can be null. ListItemChatContactBindingImpl reads null through safeUnbox as
     * false.
     */
    @Bindable
    protected Boolean mSelected;

    protected ListItemChatContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView memberImage, TextView memberName, TextView memberOnlineStatus,
        ImageView moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberImage = memberImage;
        this.memberName = memberName;
        this.memberOnlineStatus = memberOnlineStatus;
        this.moreButton = moreButton;
    }

    public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

    @Nullable
    public View.OnClickListener getMenuClickListener() {
        return mMenuClickListener;
    }

    public abstract void setChatContact(@Nullable ChatContact chatContact);

    @Nullable
    public ChatContact getChatContact() {
        return mChatContact;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static ListItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed
        // there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_chat_contact, attaches it to root only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ListItemChatContactBinding>inflateInternal(inflater, R.layout.list_item_chat_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemChatContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the row root has no layout params from a container.
        return ViewDataBinding.<ListItemChatContactBinding>inflateInternal(inflater, R.layout.list_item_chat_contact, null, false, component);
    }

    @NonNull
    public static ListItemChatContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemChatContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind lookup is keyed by the list_item_chat_contact layout id, and its result
        // is narrowed to this type.
        return (ListItemChatContactBinding)bind(component, view, R.layout.list_item_chat_contact);
    }
}
