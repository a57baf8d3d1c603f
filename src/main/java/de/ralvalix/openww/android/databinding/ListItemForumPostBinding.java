/*
 * Defines the binding for one forum post row: the seven child views of the row layout are public
 * final fields, and five bindable values (menu click listener, post, group, parent ids, selected
 * flag) sit in protected fields that a subclass turns into view state. The getters return those
 * fields directly, while every setter is abstract so the subclass decides whether a change
 * schedules a rebind. The static inflate and bind methods hand this row's layout id to
 * ViewDataBinding, so callers receive the concrete subclass typed as this class.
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
import de.ralvalix.openww.api.model.feature.forum.IForumPost;

public abstract class ListItemForumPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView forumPostAuthor;

  @NonNull
  public final TextView forumPostDate;

  @NonNull
  public final ImageView forumPostImage;

  @NonNull
  public final ImageView forumPostLocked;

  @NonNull
  public final ImageView forumPostPinned;

  @NonNull
  public final TextView forumPostTitle;

  @NonNull
  public final ImageView moreButton;

  /**
   * Protected so the subclass setters can write them; each getter returns whatever was last set,
   * null included.
   */
  @Bindable
  protected View.OnClickListener mMenuClickListener;

  @Bindable
  protected IForumPost mPost;

  @Bindable
  protected IGroup mGroup;

  @Bindable
  protected String[] mParentIds;

  @Bindable
  protected Boolean mSelected;

  /**
   * Receives views the subclass has already located and passes the binding component, root and
   * local field count straight to ViewDataBinding.
   */
  protected ListItemForumPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView forumPostAuthor, @NonNull TextView forumPostDate,
      @NonNull ImageView forumPostImage, @NonNull ImageView forumPostLocked,
      @NonNull ImageView forumPostPinned, @NonNull TextView forumPostTitle,
      @NonNull ImageView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forumPostAuthor = forumPostAuthor;
    this.forumPostDate = forumPostDate;
    this.forumPostImage = forumPostImage;
    this.forumPostLocked = forumPostLocked;
    this.forumPostPinned = forumPostPinned;
    this.forumPostTitle = forumPostTitle;
    this.moreButton = moreButton;
  }

  /**
   * Each setter is abstract: the implementation may store the value and schedule a rebind, or only
   * store it.
   */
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

  public abstract void setGroup(@Nullable IGroup group);

  @Nullable
  public IGroup getGroup() {
    return mGroup;
  }

  public abstract void setParentIds(@Nullable String[] parentIds);

  @Nullable
  public String[] getParentIds() {
    return mParentIds;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload with the same
   * root and attach choice.
   */
  @NonNull
  public static ListItemForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it resolves the concrete binding class from list_item_forum_post and casts
   * the result to this type.
   */
  @NonNull
  @Deprecated
  public static ListItemForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemForumPostBinding>inflateInternal(inflater, R.layout.list_item_forum_post, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemForumPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the row is built on its own and returned detached.
    return ViewDataBinding.<ListItemForumPostBinding>inflateInternal(inflater, R.layout.list_item_forum_post, null, false, component);
  }

  public static ListItemForumPostBinding bind(@NonNull View view) {
    // Wraps an already inflated row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemForumPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the row's layout id so the base class can build the matching binding for the existing
    // view; the result is cast to this type.
    return (ListItemForumPostBinding)bind(component, view, R.layout.list_item_forum_post);
  }
}
