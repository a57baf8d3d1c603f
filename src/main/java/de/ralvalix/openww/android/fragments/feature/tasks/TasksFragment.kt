/*
 * Lists the tasks of the current scope from the activity-wide UserViewModel and lets the user add,
 * open, edit, complete, reopen, ignore, unignore or delete them. A scope change or a swipe runs
 * load(), which asks TasksViewModel for the tasks. Each new tasks value runs show(), which builds
 * a fresh TaskAdapter. Each row's context menu acts, through the view model, on the task at that
 * position in the current adapter. The saved value reports a failure only for a change started
 * here, and the actionPerformed flag marks such a change.
 */
package de.ralvalix.openww.android.fragments.feature.tasks

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.TaskAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentTasksBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.TasksViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The tasks of the scope picked in the toolbar; ignored ones only when the toolbar toggle shows them.
 */
class TasksFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val tasksViewModel: TasksViewModel by activityViewModels()
    private lateinit var binding: FragmentTasksBinding
    /**
     * Set just before a complete or delete is sent and cleared by the next saved value. Only a
     * saved failure that follows a change started in this screen brings up an error.
     */
    private var actionPerformed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTasksBinding.inflate(inflater, container, false)
        // Without this registration, a long press on a row would not open the menu built in
        // onCreateContextMenu.
        registerForContextMenu(binding.tasksList)
        binding.tasksSwipeRefresh.setOnRefreshListener { load() }
        binding.fabAddTask.setOnClickListener {
            // Without a current scope the button does nothing; otherwise it passes no task id and
            // the add title.
            val scope = userViewModel.currentScope.value ?: return@setOnClickListener
            findNavController().navigate(R.id.editTaskFragment, editArguments(scope.login, null, getString(R.string.add_task)))
        }
        // LiveData hands its current value to a new observer, so the list also loads on first show
        // when a scope is already set.
        userViewModel.currentScope.observe(viewLifecycleOwner) { load() }
        tasksViewModel.tasks.observe(viewLifecycleOwner) { show() }
        tasksViewModel.saved.observe(viewLifecycleOwner) { response ->
            if (actionPerformed && response is Response.Failure) {
                Reporter.reportException(R.string.error_change_task, response.exception, requireContext())
            }
            // Cleared for every value, whether it is a failure or not.
            actionPerformed = false
        }
        // Bound to the view's lifecycle, so the menu item is removed together with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_tasks, menu)
                menu.findItem(R.id.menu_show_ignored_tasks).isChecked = tasksViewModel.showIgnored
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_show_ignored_tasks) return false
                // The choice lives in the view model, so it outlasts this view, and onCreateMenu
                // reads it back to set the check mark.
                tasksViewModel.showIgnored = !tasksViewModel.showIgnored
                menuItem.isChecked = tasksViewModel.showIgnored
                // Only filters the list that is already loaded; no new request is made.
                show()
                return true
            }
        }, viewLifecycleOwner)
        return binding.root
    }

    /**
     * Does nothing until both a current scope and a logged-in API context exist.
     */
    private fun load() {
        val scope = userViewModel.currentScope.value ?: return
        val apiContext = userViewModel.apiContext ?: return
        binding.tasksSwipeRefresh.isRefreshing = true
        tasksViewModel.loadTasks(scope, apiContext)
    }

    private fun show() {
        // The spinner stops for any value, including a failure.
        binding.tasksSwipeRefresh.isRefreshing = false
        when (val response = tasksViewModel.tasks.value) {
            is Response.Success -> {
                // Uses the scope held by TasksViewModel, not the toolbar's current value. If that
                // scope is unset, the list is left as it was.
                val scope = tasksViewModel.scope ?: return
                val list = response.value
                // Example: tasks a, b and c with b ignored show a and c, or all three when the
                // toggle is on. The full ignored set still goes to the adapter either way.
                val tasks = if (tasksViewModel.showIgnored) list.tasks else list.tasks.filter { it.id !in list.ignored }
                binding.tasksList.adapter = TaskAdapter(tasks, list.ignored, scope) { task ->
                    findNavController().navigate(R.id.readTaskFragment, Bundle().apply {
                        putString("scope", scope.login)
                        putString("taskId", task.id)
                    })
                }
                // The empty notice counts only the visible tasks, so a scope whose tasks are all
                // ignored shows it while the toggle is off.
                binding.tasksEmpty.visibility = if (tasks.isEmpty()) View.VISIBLE else View.GONE
            }
            is Response.Failure -> Reporter.reportException(R.string.error_tasks, response.exception, requireContext())
            null -> {}
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_task, menu)
        // The menu is inflated first. If the press did not come from a ContextMenuRecyclerView
        // row, or the adapter is not a TaskAdapter, the items keep their default titles and
        // visibility.
        val position = (menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return
        val adapter = binding.tasksList.adapter as? TaskAdapter ?: return
        val task = adapter.tasks[position]
        val ignored = task.id in adapter.ignored
        // One item toggles completion, and its title follows the task's current state.
        menu.findItem(R.id.context_complete_task).setTitle(if (task.completed) R.string.reopen_task else R.string.complete_task)
        menu.findItem(R.id.context_ignore_task).isVisible = !ignored
        menu.findItem(R.id.context_unignore_task).isVisible = ignored
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        // The position indexes the adapter's filtered list, the same list onCreateContextMenu
        // read, so it names the row that was pressed.
        val task = (binding.tasksList.adapter as? TaskAdapter)?.tasks?.get(position) ?: return false
        val scope = tasksViewModel.scope ?: return false
        val apiContext = userViewModel.apiContext ?: return false
        when (item.itemId) {
            R.id.context_edit_task -> findNavController().navigate(R.id.editTaskFragment, editArguments(scope.login, task.id, getString(R.string.edit_task)))
            R.id.context_complete_task -> {
                actionPerformed = true
                // Completion is sent as a full edit that keeps every other field and flips only
                // completed.
                tasksViewModel.editTask(task, task.title, task.text, task.start, task.due, !task.completed, scope, apiContext)
            }
            // The repository stores ignoring on this device only and answers with a fresh task
            // list.
            R.id.context_ignore_task -> tasksViewModel.ignoreTask(task, true, scope, apiContext)
            R.id.context_unignore_task -> tasksViewModel.ignoreTask(task, false, scope, apiContext)
            R.id.context_delete_task -> {
                actionPerformed = true
                tasksViewModel.deleteTask(task, scope, apiContext)
            }
            else -> return super.onContextItemSelected(item)
        }
        return true
    }

    companion object {
        /**
         * The arguments of the edit screen, under the names its destination declares.
         */
        fun editArguments(scope: String, taskId: String?, title: String) = Bundle().apply {
            // taskId is null when the add button builds these arguments.
            putString("scope", scope)
            putString("taskId", taskId)
            putString("title", title)
        }
    }
}
