/*
 * Gives typed access to the views of the fragment_read_task layout. Both inflate methods end in
 * bind, and a caller can also pass an already inflated tree straight to bind. bind looks up eight
 * required child views by id in a fixed order. It builds the object only when all of them are
 * found; otherwise it throws and names the first id that is absent. Every field is final, so a
 * binding keeps the same view references for its whole life.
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
 * A view binding for the fragment_read_task.xml layout resource file.
 */
public final class FragmentReadTaskBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast there to RelativeLayout, so the layout's top element
     * must be a RelativeLayout or bind fails with a ClassCastException.
     */
    private final RelativeLayout rootView;

    public final FloatingActionButton fabEditTask;

    public final TextView taskAuthor;

    public final TextView taskCreated;

    public final TextView taskDetail;

    public final TextView taskDue;

    public final TextView taskGroup;

    public final RelativeLayout taskHeader;

    public final TextView taskTitle;

    /**
     * Private, so the only way to get an instance is through bind, after all eight lookups have
     * returned non-null.
     */
    private FragmentReadTaskBinding(RelativeLayout rootView, FloatingActionButton fabEditTask,
            TextView taskAuthor, TextView taskCreated, TextView taskDetail, TextView taskDue,
            TextView taskGroup, RelativeLayout taskHeader, TextView taskTitle) {
        this.rootView = rootView;
        this.fabEditTask = fabEditTask;
        this.taskAuthor = taskAuthor;
        this.taskCreated = taskCreated;
        this.taskDetail = taskDetail;
        this.taskDue = taskDue;
        this.taskGroup = taskGroup;
        this.taskHeader = taskHeader;
        this.taskTitle = taskTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching is always refused here and done by addView below when asked.
        View root = inflater.inflate(R.layout.fragment_read_task, parent, false);
        // A true flag needs a non-null parent, since addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadTaskBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The id is stored before each lookup, so after a break it still names the view that
        // failed. For example, if task_author and task_due are both absent, the block stops at
        // task_author and only that name reaches the message.
        missingId: {
            id = R.id.fab_edit_task;
            FloatingActionButton fabEditTask = ViewBindings.findChildViewById(rootView, id);
            if (fabEditTask == null) {
                break missingId;
            }

            id = R.id.task_author;
            TextView taskAuthor = ViewBindings.findChildViewById(rootView, id);
            if (taskAuthor == null) {
                break missingId;
            }

            id = R.id.task_created;
            TextView taskCreated = ViewBindings.findChildViewById(rootView, id);
            if (taskCreated == null) {
                break missingId;
            }

            id = R.id.task_detail;
            TextView taskDetail = ViewBindings.findChildViewById(rootView, id);
            if (taskDetail == null) {
                break missingId;
            }

            id = R.id.task_due;
            TextView taskDue = ViewBindings.findChildViewById(rootView, id);
            if (taskDue == null) {
                break missingId;
            }

            id = R.id.task_group;
            TextView taskGroup = ViewBindings.findChildViewById(rootView, id);
            if (taskGroup == null) {
                break missingId;
            }

            id = R.id.task_header;
            RelativeLayout taskHeader = ViewBindings.findChildViewById(rootView, id);
            if (taskHeader == null) {
                break missingId;
            }

            id = R.id.task_title;
            TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            return new FragmentReadTaskBinding((RelativeLayout) rootView, fabEditTask, taskAuthor,
                    taskCreated, taskDetail, taskDue, taskGroup, taskHeader, taskTitle);
        }
        // Reached only through a break, because the success path inside the block returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
