/*
 * Gives typed access to the views of the mail overview list item. The inflate methods build the
 * view tree from list_item_overview_mail and pass its root to bind. bind finds five views by id:
 * the count text, the image, the quota text, the quota progress bar and a label. It keeps them in
 * final fields, so a binding only exists when every view is present and callers need no null
 * checks. getRoot hands back the RelativeLayout for placing in a list or container.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class ListItemOverviewMailBinding implements ViewBinding {
    /**
     * Root of the item; the cast in bind means the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView overviewMailCount;

    @NonNull
    public final ImageView overviewMailImage;

    @NonNull
    public final TextView overviewMailQuota;

    @NonNull
    public final ProgressBar progressMailQuota;

    @NonNull
    public final TextView textView;

    private ListItemOverviewMailBinding(@NonNull RelativeLayout rootView, @NonNull TextView overviewMailCount,
            @NonNull ImageView overviewMailImage, @NonNull TextView overviewMailQuota,
            @NonNull ProgressBar progressMailQuota, @NonNull TextView textView) {
        this.rootView = rootView;
        this.overviewMailCount = overviewMailCount;
        this.overviewMailImage = overviewMailImage;
        this.overviewMailQuota = overviewMailQuota;
        this.progressMailQuota = progressMailQuota;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOverviewMailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOverviewMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // done by hand afterwards so that the inflater returns the item root itself rather than
        // the parent. When attachToParent is true, parent must not be null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.list_item_overview_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOverviewMailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first missing view ends the search, so later
            // missing views go unreported.
            id = R.id.overview_mail_count;
            TextView overviewMailCount = ViewBindings.findChildViewById(rootView, id);
            if (overviewMailCount == null) {
                break missingId;
            }

            id = R.id.overview_mail_image;
            ImageView overviewMailImage = ViewBindings.findChildViewById(rootView, id);
            if (overviewMailImage == null) {
                break missingId;
            }

            id = R.id.overview_mail_quota;
            TextView overviewMailQuota = ViewBindings.findChildViewById(rootView, id);
            if (overviewMailQuota == null) {
                break missingId;
            }

            id = R.id.progress_mail_quota;
            ProgressBar progressMailQuota = ViewBindings.findChildViewById(rootView, id);
            if (progressMailQuota == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ListItemOverviewMailBinding((RelativeLayout) rootView, overviewMailCount,
                    overviewMailImage, overviewMailQuota, progressMailQuota, textView);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, a
        // layout lacking progress_mail_quota passes the count, image and quota lookups and then
        // breaks. The message then carries that id's resource name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
