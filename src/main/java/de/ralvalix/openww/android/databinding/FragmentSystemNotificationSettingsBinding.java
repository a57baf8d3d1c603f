/*
 * Gives typed access to the three views of the fragment_system_notification_settings layout: a
 * list, an empty-state text and a swipe-refresh container. Either inflate method ends in bind,
 * which can also take a tree the caller inflated. bind checks each required id in order and
 * creates the binding only when all three are present. Otherwise it throws with the resource name
 * of the first missing one.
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
 * A view binding for the fragment_system_notification_settings.xml layout resource file.
 */
public final class FragmentSystemNotificationSettingsBinding implements ViewBinding {
    /**
     * Set from the view handed to bind after a cast to RelativeLayout, so the layout's top element
     * must have that type.
     */
    private final RelativeLayout rootView;

    public final ContextMenuRecyclerView systemNotificationSettingList;

    public final TextView systemNotificationSettingsEmpty;

    public final SwipeRefreshLayout systemNotificationSettingsSwipeRefresh;

    /**
     * Private, so an instance exists only after bind has found every view.
     */
    private FragmentSystemNotificationSettingsBinding(RelativeLayout rootView,
            ContextMenuRecyclerView systemNotificationSettingList,
            TextView systemNotificationSettingsEmpty,
            SwipeRefreshLayout systemNotificationSettingsSwipeRefresh) {
        this.rootView = rootView;
        this.systemNotificationSettingList = systemNotificationSettingList;
        this.systemNotificationSettingsEmpty = systemNotificationSettingsEmpty;
        this.systemNotificationSettingsSwipeRefresh = systemNotificationSettingsSwipeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemNotificationSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemNotificationSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always declined here; parent only informs the root's layout parameters, and
        // the real attach happens just below.
        View root = inflater.inflate(R.layout.fragment_system_notification_settings, parent, false);
        // Requires a non-null parent whenever the flag is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemNotificationSettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookup order is list, empty text, then swipe refresh. If the list id is missing, the
        // block breaks at once and neither of the other two is searched.
        missingId: {
            id = R.id.system_notification_setting_list;
            ContextMenuRecyclerView systemNotificationSettingList = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationSettingList == null) {
                break missingId;
            }

            id = R.id.system_notification_settings_empty;
            TextView systemNotificationSettingsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationSettingsEmpty == null) {
                break missingId;
            }

            id = R.id.system_notification_settings_swipe_refresh;
            SwipeRefreshLayout systemNotificationSettingsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationSettingsSwipeRefresh == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new FragmentSystemNotificationSettingsBinding((RelativeLayout) rootView,
                    systemNotificationSettingList, systemNotificationSettingsEmpty,
                    systemNotificationSettingsSwipeRefresh);
        }
        // Runs only after a break, with id still holding the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
