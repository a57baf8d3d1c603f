/*
 * Binds the group list layout. It finds the group list, its empty-state text and the swipe-refresh
 * wrapper below a RelativeLayout root and exposes them as final fields. inflate creates the view
 * tree and passes the root to bind. bind returns a binding only when all three IDs resolve, so
 * code using the fields never sees null.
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

public final class FragmentGroupsBinding implements ViewBinding {
  /**
   * The root view, which getRoot returns. Its RelativeLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContextMenuRecyclerView groupList;

  @NonNull
  public final TextView groupsEmpty;

  @NonNull
  public final SwipeRefreshLayout groupsSwipeRefresh;

  /**
   * The private constructor forces creation through bind, where every argument is null-checked
   * first.
   */
  private FragmentGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull ContextMenuRecyclerView groupList, @NonNull TextView groupsEmpty,
      @NonNull SwipeRefreshLayout groupsSwipeRefresh) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.groupsEmpty = groupsEmpty;
    this.groupsSwipeRefresh = groupsSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Adding the view is a separate step, so the
    // returned root is what bind receives. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so the failure path can name it.
    int id;
    missingId: {
      // Lookup order decides which missing view is reported when several are absent: group_list is
      // checked first.
      id = R.id.group_list;
      ContextMenuRecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.groups_empty;
      TextView groupsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupsEmpty == null) {
        break missingId;
      }

      id = R.id.groups_swipe_refresh;
      SwipeRefreshLayout groupsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (groupsSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentGroupsBinding((RelativeLayout) rootView, groupList, groupsEmpty,
          groupsSwipeRefresh);
    }
    // Example: if group_list is missing, the first break leaves id at R.id.group_list. Later IDs
    // are never checked, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
