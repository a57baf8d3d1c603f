/*
 * Gives typed access to the views of fragment_edit_task: a CheckBox, a Spinner, a header
 * RelativeLayout and four EditTexts. inflate produces the view tree and passes its root to bind.
 * bind requires every one of those children and only then calls the private constructor to store
 * them. Because the fields are final and bind throws on the first missing view, every instance
 * holds non-null references for its whole life.
 */
package de.ralvalix.openww.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralvalix.openww.android.R;

public final class FragmentEditTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox taskCompleted;

    /**
     * taskDue, taskStart, taskText and taskTitle are all EditTexts, so only the constructor's
     * parameter order keeps each matched to its id.
     */
    @NonNull
    public final EditText taskDue;

    @NonNull
    public final Spinner taskGroup;

    @NonNull
    public final RelativeLayout taskHeader;

    @NonNull
    public final EditText taskStart;

    @NonNull
    public final EditText taskText;

    @NonNull
    public final EditText taskTitle;

    /**
     * Called only from bind after all seven lookups succeeded, with the root already cast to
     * RelativeLayout.
     */
    private FragmentEditTaskBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox taskCompleted,
            @NonNull EditText taskDue, @NonNull Spinner taskGroup, @NonNull RelativeLayout taskHeader,
            @NonNull EditText taskStart, @NonNull EditText taskText, @NonNull EditText taskTitle) {
        this.rootView = rootView;
        this.taskCompleted = taskCompleted;
        this.taskDue = taskDue;
        this.taskGroup = taskGroup;
        this.taskHeader = taskHeader;
        this.taskStart = taskStart;
        this.taskText = taskText;
        this.taskTitle = taskTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the layout root comes back for bind; parent only provides
     * layout params unless attachToParent is true, and then addView requires it to be non-null.
     */
    @NonNull
    public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up task_completed, task_due, task_group, task_header, task_start, task_text and
     * task_title in that order. For example, if task_group and task_title are both missing, the
     * first two lookups succeed, id stops at R.id.task_group, and the message names only that one.
     */
    @NonNull
    public static FragmentEditTaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.task_completed;
            CheckBox taskCompleted = ViewBindings.findChildViewById(rootView, id);
            if (taskCompleted == null) {
                break missingId;
            }

            id = R.id.task_due;
            EditText taskDue = ViewBindings.findChildViewById(rootView, id);
            if (taskDue == null) {
                break missingId;
            }

            id = R.id.task_group;
            Spinner taskGroup = ViewBindings.findChildViewById(rootView, id);
            if (taskGroup == null) {
                break missingId;
            }

            id = R.id.task_header;
            RelativeLayout taskHeader = ViewBindings.findChildViewById(rootView, id);
            if (taskHeader == null) {
                break missingId;
            }

            id = R.id.task_start;
            EditText taskStart = ViewBindings.findChildViewById(rootView, id);
            if (taskStart == null) {
                break missingId;
            }

            id = R.id.task_text;
            EditText taskText = ViewBindings.findChildViewById(rootView, id);
            if (taskText == null) {
                break missingId;
            }

            id = R.id.task_title;
            EditText taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            return new FragmentEditTaskBinding((RelativeLayout) rootView, taskCompleted, taskDue, taskGroup,
                    taskHeader, taskStart, taskText, taskTitle);
        }
        // Builds the message from the resource name of the last id tried, which is the one that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
