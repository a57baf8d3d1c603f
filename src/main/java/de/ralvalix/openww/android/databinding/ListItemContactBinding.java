/*
 * Declares the binding for the contact list row layout. It holds the four views found in that
 * layout, the four bindable variables with their getters, and static factories that inflate or
 * bind the layout. The setters are abstract, so a concrete subclass decides how each variable
 * change marks views for rebinding. Factories without a component argument pass the default
 * binding component and delegate to the deprecated overloads that take one.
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
import de.ralvalix.openww.api.model.IOperatingScope;
import de.ralvalix.openww.api.model.feature.contacts.IContact;

public abstract class ListItemContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView contactImage;
    @NonNull
    public final TextView contactInfo;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final ImageView moreButton;
    /**
     * Receives views that the subclass has already located. _localFieldCount is the number of
     * observable fields the subclass watches and is passed straight to ViewDataBinding.
     */
    protected ListItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView contactImage, TextView contactInfo, TextView contactName, ImageView moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactImage = contactImage;
        this.contactInfo = contactInfo;
        this.contactName = contactName;
        this.moreButton = moreButton;
    }

    /**
     * These fields are written only by the subclass setters. The getters below return them
     * unchanged, which is null until a setter runs.
     */
    @Bindable
    protected IContact mContact;

    @Bindable
    protected IOperatingScope mScope;

    @Bindable
    protected Boolean mSelected;

    @Bindable
    protected View.OnClickListener mMenuClickListener;

    public abstract void setContact(@Nullable IContact contact);

    public abstract void setScope(@Nullable IOperatingScope scope);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

    @Nullable
    public View.OnClickListener getMenuClickListener() {
        return mMenuClickListener;
    }@Nullable
    public IOperatingScope getScope() {
        return mScope;
    }@Nullable
    public IContact getContact() {
        return mContact;
    }@Nullable
    public Boolean getSelected() {
        return mSelected;
    }
    @NonNull
    public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }@NonNull
    @Deprecated
    public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ListItemContactBinding>inflateInternal(inflater, R.layout.list_item_contact, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }@NonNull
    @Deprecated
    public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The row is inflated with no parent and not attached, so its layout parameters are not
        // generated against any container.
        return ViewDataBinding.<ListItemContactBinding>inflateInternal(inflater, R.layout.list_item_contact, null, false, component);
    }
    public static ListItemContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@Deprecated
    public static ListItemContactBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Wraps a view that is already inflated. The cast assumes the view came from
        // list_item_contact.
        return (ListItemContactBinding)bind(component, view, R.layout.list_item_contact);
    }
}
