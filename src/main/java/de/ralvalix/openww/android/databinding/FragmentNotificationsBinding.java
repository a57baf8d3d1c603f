/*
 * Wraps the notifications layout and offers typed access to the add-notification button, the
 * notification list, the empty-state text and the swipe-to-refresh container. inflate builds the
 * view tree from the layout and then passes it to bind. bind is also usable on a tree inflated
 * elsewhere. It searches for each child by id, constructs the holder only after all four were
 * found, and reports the first absent id otherwise.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.components.ContextMenuRecyclerView;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddNotification;

  @NonNull
  public final ContextMenuRecyclerView notificationList;

  @NonNull
  public final TextView notificationsEmpty;

  @NonNull
  public final SwipeRefreshLayout notificationsSwipeRefresh;

  /**
   * Private constructor: bind is the only caller, so every field arrives non-null.
   */
  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddNotification,
      @NonNull ContextMenuRecyclerView notificationList, @NonNull TextView notificationsEmpty,
      @NonNull SwipeRefreshLayout notificationsSwipeRefresh) {
    this.rootView = rootView;
    this.fabAddNotification = fabAddNotification;
    this.notificationList = notificationList;
    this.notificationsEmpty = notificationsEmpty;
    this.notificationsSwipeRefresh = notificationsSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false regardless of the flag. Attaching happens by an explicit addView
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fab_add_notification;
      // Assignment casts the found view to FloatingActionButton, so a same-id view of another
      // class throws ClassCastException rather than being reported as missing.
      FloatingActionButton fabAddNotification = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNotification == null) {
        break missingId;
      }

      // Order matters only for the error: ids are tried top to bottom, and the first miss ends the
      // search.
      id = R.id.notification_list;
      ContextMenuRecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.notifications_empty;
      TextView notificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEmpty == null) {
        break missingId;
      }

      id = R.id.notifications_swipe_refresh;
      SwipeRefreshLayout notificationsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwipeRefresh == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout for this cast to succeed.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, fabAddNotification,
          notificationList, notificationsEmpty, notificationsSwipeRefresh);
    }
    // Example: with notification_list absent, id equals R.id.notification_list at the break.
    // getResourceName maps it to its full resource name, and that name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
