/*
 * Gives typed access to the views of the tasks overview list item: a done-count text, an image, a
 * progress bar and a label in a RelativeLayout root. inflate creates the tree from
 * list_item_overview_tasks and delegates to bind. bind resolves each view by id and refuses to
 * build a binding if any is missing. Callers read the public final fields and add getRoot to their
 * container.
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

/**
 * Holds four child views plus the root; all are non-null once constructed because bind checks each
 * before calling the constructor.
 */
public final class ListItemOverviewTasksBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView overviewTasksDone;

    @NonNull
    public final ImageView overviewTasksImage;

    @NonNull
    public final ProgressBar progressTasksDone;

    @NonNull
    public final TextView textView;

    private ListItemOverviewTasksBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView overviewTasksDone, @NonNull ImageView overviewTasksImage,
            @NonNull ProgressBar progressTasksDone, @NonNull TextView textView) {
        this.rootView = rootView;
        this.overviewTasksDone = overviewTasksDone;
        this.overviewTasksImage = overviewTasksImage;
        this.progressTasksDone = progressTasksDone;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOverviewTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent; the result is not attached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOverviewTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the item root. Attaching afterwards
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.list_item_overview_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOverviewTasksBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that is missing.
        int id;
        missingId: {
            // Lookups go done text, image, progress bar, label; a null result jumps past the
            // constructor to the error path.
            id = R.id.overview_tasks_done;
            TextView overviewTasksDone = ViewBindings.findChildViewById(rootView, id);
            if (overviewTasksDone == null) {
                break missingId;
            }

            id = R.id.overview_tasks_image;
            ImageView overviewTasksImage = ViewBindings.findChildViewById(rootView, id);
            if (overviewTasksImage == null) {
                break missingId;
            }

            id = R.id.progress_tasks_done;
            ProgressBar progressTasksDone = ViewBindings.findChildViewById(rootView, id);
            if (progressTasksDone == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Every lookup succeeded; the root cast needs a RelativeLayout at the top of the
            // layout.
            return new ListItemOverviewTasksBinding((RelativeLayout) rootView, overviewTasksDone,
                    overviewTasksImage, progressTasksDone, textView);
        }
        // id holds the first view not found, for example progress_tasks_done when the text and
        // image exist but the bar does not. Its resource name is placed in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
