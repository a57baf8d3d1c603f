/*
 * Gives typed access to the views of the fragment_tasks layout: an add button, an empty-state
 * text, a list and a swipe-refresh container. The inflate methods both finish in bind, which can
 * also take a tree the caller already built. bind checks the four required ids in a fixed order
 * and constructs the binding only when all are found. Otherwise it throws, naming the first absent
 * view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralvalix.openww.android.R;
import de.ralvalix.openww.android.components.ContextMenuRecyclerView;

/**
 * A view binding for the fragment_tasks.xml layout resource file.
 */
public final class FragmentTasksBinding implements ViewBinding {
    /**
     * Stores the view handed to bind after its cast to RelativeLayout, so the layout root must be
     * a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final FloatingActionButton fabAddTask;

    public final TextView tasksEmpty;

    public final ContextMenuRecyclerView tasksList;

    public final SwipeRefreshLayout tasksSwipeRefresh;

    /**
     * Private, so every instance has passed through bind's null checks.
     */
    private FragmentTasksBinding(RelativeLayout rootView, FloatingActionButton fabAddTask,
            TextView tasksEmpty, ContextMenuRecyclerView tasksList,
            SwipeRefreshLayout tasksSwipeRefresh) {
        this.rootView = rootView;
        this.fabAddTask = fabAddTask;
        this.tasksEmpty = tasksEmpty;
        this.tasksList = tasksList;
        this.tasksSwipeRefresh = tasksSwipeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent is null and attaching is off, so the root carries no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflater attaching is forced off; parent only shapes layout parameters, and attaching is
        // done by addView if requested.
        View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
        // A null parent with the flag set throws, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTasksBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The add button is checked first, then the empty text, list and swipe refresh. If both
        // tasks_list and tasks_swipe_refresh are missing, only tasks_list is reported.
        missingId: {
            id = R.id.fab_add_task;
            FloatingActionButton fabAddTask = ViewBindings.findChildViewById(rootView, id);
            if (fabAddTask == null) {
                break missingId;
            }

            id = R.id.tasks_empty;
            TextView tasksEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tasksEmpty == null) {
                break missingId;
            }

            id = R.id.tasks_list;
            ContextMenuRecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
            if (tasksList == null) {
                break missingId;
            }

            id = R.id.tasks_swipe_refresh;
            SwipeRefreshLayout tasksSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tasksSwipeRefresh == null) {
                break missingId;
            }

            return new FragmentTasksBinding((RelativeLayout) rootView, fabAddTask, tasksEmpty,
                    tasksList, tasksSwipeRefresh);
        }
        // Reached solely after a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
