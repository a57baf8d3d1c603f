/*
 * Gathers the views of a forum post layout into typed final fields: the author, date, title, text
 * and image, a header container, the comment list, a comment text field and a no-comments label.
 * inflate builds the layout and delegates to bind. bind resolves all nine children in a fixed
 * order and builds the binding only if none is missing. Otherwise it throws an exception that
 * names the first absent ID, so a layout edit that drops or renames one of these IDs fails at bind
 * time rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.components.ContextMenuRecyclerView;

public final class FragmentForumPostBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. It is returned by getRoot and is never handed
   * out as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forumPostAuthor;

  @NonNull
  public final ContextMenuRecyclerView forumPostCommentList;

  @NonNull
  public final TextView forumPostCommentText;

  @NonNull
  public final TextView forumPostDate;

  /**
   * A RelativeLayout nested inside the root, separate from rootView and found by its own ID like
   * the other children.
   */
  @NonNull
  public final RelativeLayout forumPostHeader;

  @NonNull
  public final ImageView forumPostImage;

  @NonNull
  public final TextView forumPostNoComments;

  @NonNull
  public final TextView forumPostText;

  @NonNull
  public final TextView forumPostTitle;

  /**
   * Only bind calls this constructor, so each field is filled with a view that was checked for
   * null.
   */
  private FragmentForumPostBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forumPostAuthor, @NonNull ContextMenuRecyclerView forumPostCommentList,
      @NonNull TextView forumPostCommentText, @NonNull TextView forumPostDate,
      @NonNull RelativeLayout forumPostHeader, @NonNull ImageView forumPostImage,
      @NonNull TextView forumPostNoComments, @NonNull TextView forumPostText,
      @NonNull TextView forumPostTitle) {
    this.rootView = rootView;
    this.forumPostAuthor = forumPostAuthor;
    this.forumPostCommentList = forumPostCommentList;
    this.forumPostCommentText = forumPostCommentText;
    this.forumPostDate = forumPostDate;
    this.forumPostHeader = forumPostHeader;
    this.forumPostImage = forumPostImage;
    this.forumPostNoComments = forumPostNoComments;
    this.forumPostText = forumPostText;
    this.forumPostTitle = forumPostTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root, which bind
    // expects. If attachToParent is true the root is added afterwards, which needs a non-null
    // parent. A null parent with attachToParent false is allowed.
    View root = inflater.inflate(R.layout.fragment_forum_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPostBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that could not be found.
    int id;
    // Reaching the return at the end of this block means all nine lookups succeeded. Any break
    // skips the return and falls through to the exception.
    missingId: {
      id = R.id.forum_post_author;
      TextView forumPostAuthor = ViewBindings.findChildViewById(rootView, id);
      if (forumPostAuthor == null) {
        break missingId;
      }

      id = R.id.forum_post_comment_list;
      // Children are matched among the root's descendants, so the ID must sit below rootView, not
      // on it.
      ContextMenuRecyclerView forumPostCommentList = ViewBindings.findChildViewById(rootView, id);
      if (forumPostCommentList == null) {
        break missingId;
      }

      id = R.id.forum_post_comment_text;
      TextView forumPostCommentText = ViewBindings.findChildViewById(rootView, id);
      if (forumPostCommentText == null) {
        break missingId;
      }

      id = R.id.forum_post_date;
      TextView forumPostDate = ViewBindings.findChildViewById(rootView, id);
      if (forumPostDate == null) {
        break missingId;
      }

      id = R.id.forum_post_header;
      RelativeLayout forumPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (forumPostHeader == null) {
        break missingId;
      }

      id = R.id.forum_post_image;
      ImageView forumPostImage = ViewBindings.findChildViewById(rootView, id);
      if (forumPostImage == null) {
        break missingId;
      }

      id = R.id.forum_post_no_comments;
      TextView forumPostNoComments = ViewBindings.findChildViewById(rootView, id);
      if (forumPostNoComments == null) {
        break missingId;
      }

      id = R.id.forum_post_text;
      TextView forumPostText = ViewBindings.findChildViewById(rootView, id);
      if (forumPostText == null) {
        break missingId;
      }

      id = R.id.forum_post_title;
      TextView forumPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (forumPostTitle == null) {
        break missingId;
      }

      // The cast happens only after all children are found. A missing view is therefore reported
      // before a wrong root type.
      return new FragmentForumPostBinding((RelativeLayout) rootView, forumPostAuthor,
          forumPostCommentList, forumPostCommentText, forumPostDate, forumPostHeader, forumPostImage,
          forumPostNoComments, forumPostText, forumPostTitle);
    }
    // Example: with the first six views present and forum_post_no_comments absent, id equals
    // R.id.forum_post_no_comments. The exception text then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
