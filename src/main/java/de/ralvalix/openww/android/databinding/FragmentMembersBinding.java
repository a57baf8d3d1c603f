/*
 * Binds the member list layout by finding the list, its empty-state text and the swipe-refresh
 * container below a RelativeLayout root. Callers either inflate the layout, which then runs bind,
 * or bind an existing view tree. bind returns only when all three IDs resolve, so the public
 * fields are never null. The first missing ID aborts with an exception naming that resource.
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

public final class FragmentMembersBinding implements ViewBinding {
  /**
   * The root view, kept private and returned by getRoot. The cast in bind fixes its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContextMenuRecyclerView memberList;

  @NonNull
  public final TextView membersEmpty;

  @NonNull
  public final SwipeRefreshLayout membersSwipeRefresh;

  /**
   * Instances are built only inside bind, once all three views are confirmed present.
   */
  private FragmentMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull ContextMenuRecyclerView memberList, @NonNull TextView membersEmpty,
      @NonNull SwipeRefreshLayout membersSwipeRefresh) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.membersEmpty = membersEmpty;
    this.membersSwipeRefresh = membersSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation. Adding the view is a
    // separate step, which keeps the returned view the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersBinding bind(@NonNull View rootView) {
    // Stores the ID being resolved, so the failure path reports the right view.
    int id;
    missingId: {
      id = R.id.member_list;
      ContextMenuRecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.members_empty;
      TextView membersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (membersEmpty == null) {
        break missingId;
      }

      id = R.id.members_swipe_refresh;
      SwipeRefreshLayout membersSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (membersSwipeRefresh == null) {
        break missingId;
      }

      // Reached only after three successful lookups. A root that is not a RelativeLayout fails the
      // cast here.
      return new FragmentMembersBinding((RelativeLayout) rootView, memberList, membersEmpty,
          membersSwipeRefresh);
    }
    // Example: with member_list and members_empty found but members_swipe_refresh missing, id is
    // R.id.members_swipe_refresh and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
