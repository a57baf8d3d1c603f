/*
 * Binds the read-notification layout, R.layout.fragment_read_notification, to seven typed fields.
 * The inflate methods build the tree and pass its root to bind. bind checks each required child by
 * ID in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first ID it could not find. Every field points at a view inside that one tree.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentReadNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fabEditNotification;

    @NonNull
    public final TextView notificationAuthor;

    @NonNull
    public final TextView notificationDate;

    @NonNull
    public final TextView notificationGroup;

    /**
     * A RelativeLayout inside the root, required like the text fields; bind fails if it is absent.
     */
    @NonNull
    public final RelativeLayout notificationHeader;

    @NonNull
    public final TextView notificationText;

    @NonNull
    public final TextView notificationTitle;

    /**
     * Five of the arguments are TextView, so a reordered call would still compile; bind passes
     * them in declaration order, and the two must stay in step.
     */
    private FragmentReadNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabEditNotification,
            @NonNull TextView notificationAuthor, @NonNull TextView notificationDate,
            @NonNull TextView notificationGroup, @NonNull RelativeLayout notificationHeader,
            @NonNull TextView notificationText, @NonNull TextView notificationTitle) {
        this.rootView = rootView;
        this.fabEditNotification = fabEditNotification;
        this.notificationAuthor = notificationAuthor;
        this.notificationDate = notificationDate;
        this.notificationGroup = notificationGroup;
        this.notificationHeader = notificationHeader;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is returned unattached and gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout root. A null parent with
        // attachToParent true fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_read_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws while the root is already in parent.
        return bind(root);
    }

    /**
     * Accepts any view that holds this layout; a root that is not a RelativeLayout fails at the
     * final cast with ClassCastException.
     */
    @NonNull
    public static FragmentReadNotificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is updated before every lookup so that after a break it names the failed one; if
            // notification_author and notification_text were both absent, only notification_author
            // would be reported.
            id = R.id.fab_edit_notification;
            FloatingActionButton fabEditNotification = ViewBindings.findChildViewById(rootView, id);
            if (fabEditNotification == null) {
                break missingId;
            }

            id = R.id.notification_author;
            TextView notificationAuthor = ViewBindings.findChildViewById(rootView, id);
            if (notificationAuthor == null) {
                break missingId;
            }

            id = R.id.notification_date;
            TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
            if (notificationDate == null) {
                break missingId;
            }

            id = R.id.notification_group;
            TextView notificationGroup = ViewBindings.findChildViewById(rootView, id);
            if (notificationGroup == null) {
                break missingId;
            }

            // The header container is matched like the text views; a view with this ID that is not
            // a RelativeLayout throws ClassCastException at this assignment rather than being
            // reported as missing.
            id = R.id.notification_header;
            RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
            if (notificationHeader == null) {
                break missingId;
            }

            id = R.id.notification_text;
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            // Last lookup; passing it means all seven views were found.
            id = R.id.notification_title;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a root of the wrong type
            // is reported only then.
            return new FragmentReadNotificationBinding((RelativeLayout) rootView,
                    fabEditNotification, notificationAuthor, notificationDate, notificationGroup,
                    notificationHeader, notificationText, notificationTitle);
        }
        // Builds the message from the full resource name, for example one ending in
        // id/notification_title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
