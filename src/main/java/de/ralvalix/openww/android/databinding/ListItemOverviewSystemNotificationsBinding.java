/*
 * Gives typed access to the views of the system notifications overview list item: an image, an
 * unread-count text and a label under a RelativeLayout root. inflate builds the tree from
 * list_item_overview_system_notifications and always finishes in bind. bind finds each view by id
 * in a fixed order and throws on the first one it cannot find. A binding is therefore only handed
 * out when all three views exist.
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

/**
 * Instances come only from bind, since the constructor is private, so the non-null fields are
 * checked before being stored.
 */
public final class ListItemOverviewSystemNotificationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView overviewSystemNotificationsImage;

    @NonNull
    public final TextView overviewSystemNotificationsUnread;

    @NonNull
    public final TextView textView;

    private ListItemOverviewSystemNotificationsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView overviewSystemNotificationsImage,
            @NonNull TextView overviewSystemNotificationsUnread, @NonNull TextView textView) {
        this.rootView = rootView;
        this.overviewSystemNotificationsImage = overviewSystemNotificationsImage;
        this.overviewSystemNotificationsUnread = overviewSystemNotificationsUnread;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOverviewSystemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOverviewSystemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater so that it returns the item root and not the parent;
        // the root is then added manually. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.list_item_overview_system_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOverviewSystemNotificationsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that is missing.
        int id;
        missingId: {
            // Image first, then unread text, then label; id is overwritten before each lookup so
            // that it always names the one being tried.
            id = R.id.overview_system_notifications_image;
            ImageView overviewSystemNotificationsImage = ViewBindings.findChildViewById(rootView, id);
            if (overviewSystemNotificationsImage == null) {
                break missingId;
            }

            id = R.id.overview_system_notifications_unread;
            TextView overviewSystemNotificationsUnread = ViewBindings.findChildViewById(rootView, id);
            if (overviewSystemNotificationsUnread == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Only reached when no lookup returned null; the root must be a RelativeLayout or the
            // cast throws.
            return new ListItemOverviewSystemNotificationsBinding((RelativeLayout) rootView,
                    overviewSystemNotificationsImage, overviewSystemNotificationsUnread, textView);
        }
        // For example, if the unread text is absent, the image lookup passes and the unread lookup
        // breaks. id still holds overview_system_notifications_unread, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
