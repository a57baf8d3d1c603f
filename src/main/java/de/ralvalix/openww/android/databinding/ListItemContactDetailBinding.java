/*
 * Declares the binding for a contact detail row. It holds the five views of that layout and seven
 * bindable variables: a value string, an editable flag, the detail object and four handlers for
 * click, long click, edit and remove. It also provides getters and static factories. The setters
 * are abstract, so a concrete subclass decides how each change reaches the views. Factories
 * without a component argument use the default binding component and forward to overloads that
 * take one, and bind wraps a view already inflated from list_item_contact_detail.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.feature.contacts.ContactDetail;

public abstract class ListItemContactDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton contactDetailEdit;
    @NonNull
    public final ImageView contactDetailImage;
    @NonNull
    public final ImageButton contactDetailRemove;
    @NonNull
    public final TextView contactDetailValue;
    @NonNull
    public final TextView detailDescription;
    /**
     * Views come from the subclass's lookup. The fields are final, so the view references stay
     * fixed for the binding's lifetime.
     */
    protected ListItemContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton contactDetailEdit, ImageView contactDetailImage, ImageButton contactDetailRemove,
        TextView contactDetailValue, TextView detailDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactDetailEdit = contactDetailEdit;
        this.contactDetailImage = contactDetailImage;
        this.contactDetailRemove = contactDetailRemove;
        this.contactDetailValue = contactDetailValue;
        this.detailDescription = detailDescription;
    }

    /**
     * Written only by the subclass setters; the getters below return the stored value as is, or
     * null if it was never set.
     */
    @Bindable
    protected String mValue;

    @Bindable
    protected Boolean mEditable;

    @Bindable
    protected ContactDetail mDetail;

    @Bindable
    protected View.OnClickListener mEditClickListener;

    @Bindable
    protected View.OnClickListener mRemoveClickListener;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The long-click handler returns whether the event was consumed, unlike the plain click
     * listeners.
     */
    @Bindable
    protected View.OnLongClickListener mLongClickListener;

    public abstract void setValue(@Nullable String value);

    public abstract void setEditable(@Nullable Boolean editable);

    public abstract void setDetail(@Nullable ContactDetail detail);

    public abstract void setEditClickListener(@Nullable View.OnClickListener editClickListener);

    public abstract void setRemoveClickListener(@Nullable View.OnClickListener removeClickListener);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLongClickListener(@Nullable View.OnLongClickListener longClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }@Nullable
    public View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }@Nullable
    public View.OnClickListener getEditClickListener() {
        return mEditClickListener;
    }@Nullable
    public View.OnClickListener getRemoveClickListener() {
        return mRemoveClickListener;
    }@Nullable
    public ContactDetail getDetail() {
        return mDetail;
    }@Nullable
    public String getValue() {
        return mValue;
    }@Nullable
    public Boolean getEditable() {
        return mEditable;
    }
    @NonNull
    public static ListItemContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the row is added to
        // root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }@NonNull
    @Deprecated
    public static ListItemContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ListItemContactDetailBinding>inflateInternal(inflater, R.layout.list_item_contact_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }@NonNull
    @Deprecated
    public static ListItemContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<ListItemContactDetailBinding>inflateInternal(inflater, R.layout.list_item_contact_detail, null, false, component);
    }
    public static ListItemContactDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@Deprecated
    public static ListItemContactDetailBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The cast relies on the view having been inflated from list_item_contact_detail.
        return (ListItemContactDetailBinding)bind(component, view, R.layout.list_item_contact_detail);
    }
}
