/*
 * Binds the views of the forum comment row layout without data binding. inflate builds the layout
 * and passes the root to bind, which looks up each child by id, and only when all are found
 * constructs the holder. The header field is the root view itself rather than a looked-up child.
 * If any lookup fails, bind stops at the first missing view and throws a NullPointerException
 * naming that view's resource.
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

import de.ralvalix.openww.android.R;

public final class RecyclerItemForumCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private RecyclerItemForumCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forumCommentAuthor, @NonNull TextView forumCommentDate,
      @NonNull RelativeLayout forumCommentHeader, @NonNull ImageView forumCommentImage,
      @NonNull TextView forumCommentShowComments, @NonNull TextView forumCommentText,
      @NonNull TextView forumCommentTitle) {
    this.rootView = rootView;
    this.forumCommentAuthor = forumCommentAuthor;
    this.forumCommentDate = forumCommentDate;
    this.forumCommentHeader = forumCommentHeader;
    this.forumCommentImage = forumCommentImage;
    this.forumCommentShowComments = forumCommentShowComments;
    this.forumCommentText = forumCommentText;
    this.forumCommentTitle = forumCommentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemForumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.recycler_item_forum_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemForumCommentBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.forum_comment_author;
      TextView forumCommentAuthor = (TextView) rootView.findViewById(id);
      if (forumCommentAuthor == null) {
        break missingId;
      }

      id = R.id.forum_comment_date;
      TextView forumCommentDate = (TextView) rootView.findViewById(id);
      if (forumCommentDate == null) {
        break missingId;
      }

      // Cast from the root, so this step cannot fail; a root that is not a RelativeLayout throws
      // ClassCastException instead.
      RelativeLayout forumCommentHeader = (RelativeLayout) rootView;

      id = R.id.forum_comment_image;
      ImageView forumCommentImage = (ImageView) rootView.findViewById(id);
      if (forumCommentImage == null) {
        break missingId;
      }

      id = R.id.forum_comment_show_comments;
      TextView forumCommentShowComments = (TextView) rootView.findViewById(id);
      if (forumCommentShowComments == null) {
        break missingId;
      }

      id = R.id.forum_comment_text;
      TextView forumCommentText = (TextView) rootView.findViewById(id);
      if (forumCommentText == null) {
        break missingId;
      }

      id = R.id.forum_comment_title;
      TextView forumCommentTitle = (TextView) rootView.findViewById(id);
      if (forumCommentTitle == null) {
        break missingId;
      }

      return new RecyclerItemForumCommentBinding((RelativeLayout) rootView, forumCommentAuthor,
          forumCommentDate, forumCommentHeader, forumCommentImage, forumCommentShowComments,
          forumCommentText, forumCommentTitle);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
