/*
 * Keeps one task on screen, chosen by the scope and task id passed in as arguments. It follows the
 * task list held by the activity-wide TasksViewModel: each time that list changes, the task is
 * looked up again by id and every field is rewritten, so an edit made on another screen shows up
 * here. The edit button opens the edit screen with the same scope and id.
 */
package de.ralvalix.openww.android.fragments.feature.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.BindingAdapters
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentReadTaskBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.viewmodel.TasksViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * One task: title (struck through when done), author, dates, scope and text.
 */
class ReadTaskFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val tasksViewModel: TasksViewModel by activityViewModels()
    private lateinit var binding: FragmentReadTaskBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReadTaskBinding.inflate(inflater, container, false)
        // Both arguments are required; if either is missing, the !! throws before any view is
        // shown.
        val scope = requireArguments().getString("scope")!!
        val taskId = requireArguments().getString("taskId")!!
        tasksViewModel.tasks.observe(viewLifecycleOwner) {
            // If the list no longer holds the task, for example after a delete, the fields keep
            // what they last showed.
            val task = tasksViewModel.findTask(taskId) ?: return@observe
            binding.taskTitle.text = task.title
            BindingAdapters.strikeThrough(binding.taskTitle, task)
            binding.taskAuthor.text = task.created.member.name
            binding.taskCreated.text = getString(R.string.task_created, TextUtils.parseShortDate(task.created.date))
            // Start and due are both optional, and only those that are set are joined. A task with
            // only a due date shows just that part, and a task with neither shows an empty line.
            binding.taskDue.text = listOfNotNull(
                task.start?.let { getString(R.string.task_start, TextUtils.parseShortDate(it)) },
                task.due?.let { getString(R.string.task_due, TextUtils.parseShortDate(it)) }
            ).joinToString(", ")
            // Falls back to the raw scope login when none of the user's scopes matches it.
            binding.taskGroup.text = userViewModel.findScope(scope)?.name ?: scope
            binding.taskDetail.text = task.text
        }
        binding.fabEditTask.setOnClickListener {
            findNavController().navigate(R.id.editTaskFragment, TasksFragment.editArguments(scope, taskId, getString(R.string.edit_task)))
        }
        return binding.root
    }
}
