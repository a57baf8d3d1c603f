/*
 * Declares the eight views of a forum comment row, the six bindable variables that feed them, and
 * static factories that inflate or bind the list_item_forum_comment layout. Each variable has an
 * abstract setter, which the concrete binding implements to flag the change and request a rebind.
 * Each also has a getter that returns the last value set, or null before any. The inflate
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.api.model.IGroup;
import de.ralvalix.openww.api.model.feature.forum.IForumPost;

public abstract class ListItemForumCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView forumCommentAuthor;
    @NonNull
    public final TextView forumCommentDate;
    @NonNull
    public final RelativeLayout forumCommentHeader;
    @NonNull
    public final ImageView forumCommentImage;
    @NonNull
    public final TextView forumCommentShowComments;
    @NonNull
    public final TextView forumCommentText;
    @NonNull
    public final TextView forumCommentTitle;
    @NonNull
    public final ImageView moreButton;

    /**
     * The binding passes this, together with the post text and the group login, to the
     * formatted-text adapter and uses it nowhere else.
     */
    @Bindable
    protected NavController mNavController;
    /**
     * Only its login is read when binding, as one input to the formatted comment text.
     */
    @Bindable
    protected IGroup mGroup;
    /**
     * Set as the click listener of moreButton.
     */
    @Bindable
    protected View.OnClickListener mMenuClickListener;
    @Bindable
    protected IForumPost mPost;
    /**
     * A nullable Boolean; the binding unboxes null as false before it drives the visibility of
     * forumCommentShowComments.
     */
    @Bindable
    protected Boolean mHasChildren;
    /**
     * Set as the click listener of forumCommentShowComments, the same view whose visibility
     * mHasChildren drives.
     */
    @Bindable
    protected View.OnClickListener mShowMoreClickListener;

    /**
     * The views arrive already cast from the bindings array, and the int is the count of observed
     * fields the base class tracks, which is 0 for this row.
     */
    protected ListItemForumCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView forumCommentAuthor, TextView forumCommentDate, RelativeLayout forumCommentHeader,
        ImageView forumCommentImage, TextView forumCommentShowComments, TextView forumCommentText,
        TextView forumCommentTitle, ImageView moreButton) {
      super(_bindingComponent, _root, _localFieldCount);
        this.forumCommentAuthor = forumCommentAuthor;
        this.forumCommentDate = forumCommentDate;
        this.forumCommentHeader = forumCommentHeader;
        this.forumCommentImage = forumCommentImage;
        this.forumCommentShowComments = forumCommentShowComments;
        this.forumCommentText = forumCommentText;
        this.forumCommentTitle = forumCommentTitle;
        this.moreButton = moreButton;
    }

    public abstract void setNavController(@Nullable NavController navController);

    @Nullable
    public NavController getNavController() {
        return mNavController;
    }

    public abstract void setGroup(@Nullable IGroup group);

    @Nullable
    public IGroup getGroup() {
        return mGroup;
    }

    public abstract void setMenuClickListener(@Nullable View.OnClickListener menuClickListener);

    @Nullable
    public View.OnClickListener getMenuClickListener() {
        return mMenuClickListener;
    }

    public abstract void setPost(@Nullable IForumPost post);

    @Nullable
    public IForumPost getPost() {
        return mPost;
    }

    public abstract void setHasChildren(@Nullable Boolean hasChildren);

    @Nullable
    public Boolean getHasChildren() {
        return mHasChildren;
    }

    public abstract void setShowMoreClickListener(@Nullable View.OnClickListener showMoreClickListener);

    @Nullable
    public View.OnClickListener getShowMoreClickListener() {
        return mShowMoreClickListener;
    }

    @NonNull
    public static ListItemForumCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForumCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemForumCommentBinding>inflateInternal(inflater, R.layout.list_item_forum_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForumCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller adds the root view to a
        // container itself.
        return ViewDataBinding.<ListItemForumCommentBinding>inflateInternal(inflater, R.layout.list_item_forum_comment, null, false, component);
    }

    @NonNull
    public static ListItemForumCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForumCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemForumCommentBinding)bind(component, view, R.layout.list_item_forum_comment);
    }
}
