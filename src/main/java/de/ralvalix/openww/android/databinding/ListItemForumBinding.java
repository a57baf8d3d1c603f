/*
 * Declares the views and bindable variables of the forum list row, plus static factories that
 * inflate or bind the list_item_forum layout. The setters are abstract, so the binding object the
 * factories return supplies the dirty-flag and rebind logic. The getters only return the last
 * value set, which is null until a setter runs.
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
import de.ralvalix.openww.api.model.IGroup;

public abstract class ListItemForumBinding extends ViewDataBinding {
    @NonNull
    public final TextView forumName;
    @NonNull
    public final ImageView imageView;

    /**
     * Written by setClickListener, which also flags the change; assigning the field directly would
     * leave the views showing the old value.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected IGroup mGroup;

    protected ListItemForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView forumName, ImageView imageView) {
      super(_bindingComponent, _root, _localFieldCount);
        this.forumName = forumName;
        this.imageView = imageView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setGroup(@Nullable IGroup group);

    @Nullable
    public IGroup getGroup() {
        return mGroup;
    }

    @NonNull
    public static ListItemForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component and leaves the inflating to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemForumBinding>inflateInternal(inflater, R.layout.list_item_forum, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ListItemForumBinding>inflateInternal(inflater, R.layout.list_item_forum, null, false, component);
    }

    @NonNull
    public static ListItemForumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForumBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from list_item_forum instead of inflating a new one.
        return (ListItemForumBinding)bind(component, view, R.layout.list_item_forum);
    }
}
