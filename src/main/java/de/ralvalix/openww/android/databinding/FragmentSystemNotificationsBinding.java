/*
 * Gives typed access to the views of the fragment_system_notifications layout: a list, an
 * empty-state text and a swipe-refresh container. Both inflate methods hand the new tree to bind,
 * which can also be called directly on an existing tree. bind finds the three required children by
 * id in order and returns a binding only if none is missing. Otherwise it throws with the missing
 * view's resource name.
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

/**
 * A view binding for the fragment_system_notifications.xml layout resource file.
 */
public final class FragmentSystemNotificationsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; a different top-level type makes bind throw
     * a ClassCastException.
     */
    private final RelativeLayout rootView;

    public final ContextMenuRecyclerView systemNotificationList;

    public final TextView systemNotificationsEmpty;

    public final SwipeRefreshLayout systemNotificationsSwipeRefresh;

    /**
     * Private so construction happens only in bind, after the three null checks.
     */
    private FragmentSystemNotificationsBinding(RelativeLayout rootView,
            ContextMenuRecyclerView systemNotificationList, TextView systemNotificationsEmpty,
            SwipeRefreshLayout systemNotificationsSwipeRefresh) {
        this.rootView = rootView;
        this.systemNotificationList = systemNotificationList;
        this.systemNotificationsEmpty = systemNotificationsEmpty;
        this.systemNotificationsSwipeRefresh = systemNotificationsSwipeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and without a parent, so the root has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters; the inflater never attaches, and that step is
        // left to the flag check below.
        View root = inflater.inflate(R.layout.fragment_system_notifications, parent, false);
        // With the flag set, parent must not be null because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemNotificationsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step records the id it searches for. If systemNotificationsEmpty is absent, id ends
        // as system_notifications_empty and the swipe-refresh lookup never runs.
        missingId: {
            id = R.id.system_notification_list;
            ContextMenuRecyclerView systemNotificationList = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationList == null) {
                break missingId;
            }

            id = R.id.system_notifications_empty;
            TextView systemNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationsEmpty == null) {
                break missingId;
            }

            id = R.id.system_notifications_swipe_refresh;
            SwipeRefreshLayout systemNotificationsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationsSwipeRefresh == null) {
                break missingId;
            }

            return new FragmentSystemNotificationsBinding((RelativeLayout) rootView,
                    systemNotificationList, systemNotificationsEmpty, systemNotificationsSwipeRefresh);
        }
        // Only reachable through a break; a full set of views returns earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
