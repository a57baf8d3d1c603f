/*
 * Gives typed access to the views of the fragment_system_notification layout. Both inflate methods
 * funnel into bind, which also accepts a tree the caller has already inflated. bind resolves six
 * required children by id in a set order and constructs the binding only when every lookup
 * succeeds. If any view is missing, it throws with that view's resource name instead of returning
 * a partly filled object.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

/**
 * A view binding for the fragment_system_notification.xml layout resource file.
 */
public final class FragmentSystemNotificationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to RelativeLayout, so any other top-level
     * type throws a ClassCastException.
     */
    private final RelativeLayout rootView;

    public final TextView systemNotificationAuthor;

    public final TextView systemNotificationDate;

    public final TextView systemNotificationGroup;

    public final RelativeLayout systemNotificationHeader;

    public final TextView systemNotificationMessage;

    public final TextView systemNotificationTitle;

    /**
     * Private, so instances only come from bind once all six views are known to be non-null.
     */
    private FragmentSystemNotificationBinding(RelativeLayout rootView,
            TextView systemNotificationAuthor, TextView systemNotificationDate,
            TextView systemNotificationGroup, RelativeLayout systemNotificationHeader,
            TextView systemNotificationMessage, TextView systemNotificationTitle) {
        this.rootView = rootView;
        this.systemNotificationAuthor = systemNotificationAuthor;
        this.systemNotificationDate = systemNotificationDate;
        this.systemNotificationGroup = systemNotificationGroup;
        this.systemNotificationHeader = systemNotificationHeader;
        this.systemNotificationMessage = systemNotificationMessage;
        this.systemNotificationTitle = systemNotificationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so the inflater never attaches the view itself;
        // parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_system_notification, parent, false);
        // addView is called directly, so asking to attach with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The checks run top to bottom and stop at the first null. If only
        // system_notification_message is missing, the four lookups before it succeed, the fifth
        // breaks out, and title is never looked up.
        missingId: {
            id = R.id.system_notification_author;
            TextView systemNotificationAuthor = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationAuthor == null) {
                break missingId;
            }

            id = R.id.system_notification_date;
            TextView systemNotificationDate = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationDate == null) {
                break missingId;
            }

            id = R.id.system_notification_group;
            TextView systemNotificationGroup = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationGroup == null) {
                break missingId;
            }

            // The header is itself a RelativeLayout nested under the root, found like any other
            // child by its id.
            id = R.id.system_notification_header;
            RelativeLayout systemNotificationHeader = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationHeader == null) {
                break missingId;
            }

            id = R.id.system_notification_message;
            TextView systemNotificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationMessage == null) {
                break missingId;
            }

            id = R.id.system_notification_title;
            TextView systemNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationTitle == null) {
                break missingId;
            }

            return new FragmentSystemNotificationBinding((RelativeLayout) rootView,
                    systemNotificationAuthor, systemNotificationDate, systemNotificationGroup,
                    systemNotificationHeader, systemNotificationMessage, systemNotificationTitle);
        }
        // Converts the numeric id left by the failed step into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
