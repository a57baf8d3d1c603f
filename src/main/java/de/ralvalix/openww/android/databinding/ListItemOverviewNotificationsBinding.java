/*
 * Gives typed access to the views of the notifications overview list item: a count text, an image
 * and a label inside a RelativeLayout root. Both inflate methods go through bind, which looks each
 * view up by id and throws if one is absent. A returned binding therefore always holds all three
 * views.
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
 * Holds the views of one inflated list_item_overview_notifications tree; fields are final and set
 * once in the private constructor.
 */
public final class ListItemOverviewNotificationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView overviewNotificationsCount;

    @NonNull
    public final ImageView overviewNotificationsImage;

    @NonNull
    public final TextView textView;

    private ListItemOverviewNotificationsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView overviewNotificationsCount, @NonNull ImageView overviewNotificationsImage,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.overviewNotificationsCount = overviewNotificationsCount;
        this.overviewNotificationsImage = overviewNotificationsImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOverviewNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOverviewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the inflated item root is always what gets bound. When
        // attachToParent is true the view is added to parent here, which then must not be null.
        View root = inflater.inflate(R.layout.list_item_overview_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOverviewNotificationsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that is missing.
        int id;
        missingId: {
            // Order is count, image, label; the first miss breaks out, so the error names only
            // that view even if others are also missing.
            id = R.id.overview_notifications_count;
            TextView overviewNotificationsCount = ViewBindings.findChildViewById(rootView, id);
            if (overviewNotificationsCount == null) {
                break missingId;
            }

            id = R.id.overview_notifications_image;
            ImageView overviewNotificationsImage = ViewBindings.findChildViewById(rootView, id);
            if (overviewNotificationsImage == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // All lookups succeeded; casting the root requires the layout's top element to be a
            // RelativeLayout.
            return new ListItemOverviewNotificationsBinding((RelativeLayout) rootView,
                    overviewNotificationsCount, overviewNotificationsImage, textView);
        }
        // Resolves the failing numeric id to its resource name so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
