/*
 * Resolves the three views of the forum post list layout (the empty-state text, the list and the
 * swipe-refresh container) and keeps them with the RelativeLayout root. Callers use inflate, which
 * builds the view tree and calls bind, or call bind on a view tree they already have. bind checks
 * each required ID in turn and throws on the first one missing, so a returned binding always holds
 * non-null views.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.components.ContextMenuRecyclerView;

public final class FragmentForumPostsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type depends on the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forumEmpty;

  @NonNull
  public final ContextMenuRecyclerView forumList;

  @NonNull
  public final SwipeRefreshLayout forumSwipeRefresh;

  /**
   * Private, so a binding cannot exist without bind having found each view.
   */
  private FragmentForumPostsBinding(@NonNull RelativeLayout rootView, @NonNull TextView forumEmpty,
      @NonNull ContextMenuRecyclerView forumList,
      @NonNull SwipeRefreshLayout forumSwipeRefresh) {
    this.rootView = rootView;
    this.forumEmpty = forumEmpty;
    this.forumList = forumList;
    this.forumSwipeRefresh = forumSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, not by the inflater, so the value passed to bind is the inflated
    // root rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_forum_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPostsBinding bind(@NonNull View rootView) {
    // Remembers which ID was last requested, for the error message after the block.
    int id;
    missingId: {
      id = R.id.forum_empty;
      TextView forumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (forumEmpty == null) {
        break missingId;
      }

      id = R.id.forum_list;
      ContextMenuRecyclerView forumList = ViewBindings.findChildViewById(rootView, id);
      if (forumList == null) {
        break missingId;
      }

      id = R.id.forum_swipe_refresh;
      SwipeRefreshLayout forumSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (forumSwipeRefresh == null) {
        break missingId;
      }

      // All three lookups succeeded, so the root is cast and wrapped. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentForumPostsBinding((RelativeLayout) rootView, forumEmpty, forumList,
          forumSwipeRefresh);
    }
    // Example: if forum_empty is found but forum_list is not, id is R.id.forum_list and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
