/*
 * Edits the task found by the "taskId" argument, or adds a new one. The scope spinner is filled
 * from UserViewModel.scopes and preselected by the login in the "scope" argument. save() checks
 * the title and both dates first. It then calls addTask or editTask depending on whether the task
 * still exists in TasksViewModel, and onSaved handles the answer from tasksViewModel.saved.
 */
package de.ralvalix.openww.android.fragments.feature.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentEditTaskBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.viewmodel.TasksViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import java.text.ParseException

/**
 * Adds a task (no taskId) in the scope picked in the spinner, or edits one (its scope fixed);
 * saved from the toolbar. Dates are typed as [TextUtils.FORM_DATE_PATTERN].
 */
class EditTaskFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val tasksViewModel: TasksViewModel by activityViewModels()
    private lateinit var binding: FragmentEditTaskBinding

    /**
     * Looked up again on each read. requireArguments throws if the fragment has no arguments at
     * all, while a missing "taskId" just gives null.
     */
    private val task get() = requireArguments().getString("taskId")?.let { tasksViewModel.findTask(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditTaskBinding.inflate(inflater, container, false)
        val scopes = userViewModel.scopes
        // Spinner positions follow the order of scopes, which is what lets save() map the selected
        // position back to a scope.
        binding.taskGroup.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, scopes.map { it.name })
        // indexOfFirst gives -1 when no scope matches or there is no "scope" argument, and
        // coerceAtLeast(0) turns that into the first entry.
        binding.taskGroup.setSelection(scopes.indexOfFirst { it.login == requireArguments().getString("scope") }.coerceAtLeast(0))
        task?.let { task ->
            binding.taskGroup.isEnabled = false
            binding.taskTitle.setText(task.title)
            binding.taskText.setText(task.text)
            binding.taskStart.setText(TextUtils.formatFormDate(task.start))
            binding.taskDue.setText(TextUtils.formatFormDate(task.due))
            binding.taskCompleted.isChecked = task.completed
        }
        onSaved(tasksViewModel.saved, R.string.error_save_task)
        addSaveMenu(::save)
        return binding.root
    }

    private fun save() {
        if (!uiEnabled) return
        val title = binding.taskTitle.text.toString().trim()
        if (title.isEmpty()) {
            Toast.makeText(requireContext(), R.string.task_needs_title, Toast.LENGTH_LONG).show()
            return
        }
        // Both dates are parsed before anything is sent. If either fails to parse, the toast names
        // FORM_DATE_PATTERN and nothing is saved.
        val (start, due) = try {
            TextUtils.parseFormDate(binding.taskStart.text.toString()) to TextUtils.parseFormDate(binding.taskDue.text.toString())
        } catch (e: ParseException) {
            Toast.makeText(requireContext(), getString(R.string.task_date_unreadable, TextUtils.FORM_DATE_PATTERN), Toast.LENGTH_LONG).show()
            return
        }
        // getOrNull gives null for -1 (nothing selected) or for an index past the list, and save
        // then stops without a message.
        val scope = userViewModel.scopes.getOrNull(binding.taskGroup.selectedItemPosition) ?: return
        val apiContext = userViewModel.apiContext ?: return
        val text = binding.taskText.text.toString()
        val completed = binding.taskCompleted.isChecked
        saveStarted = true
        enableUI(false)
        // task is looked up once more here. If the task has gone from the view model since the
        // screen opened, a new task is added instead of the old one being edited.
        val existing = task
        if (existing == null) {
            tasksViewModel.addTask(title, text, start, due, completed, scope, apiContext)
        } else {
            tasksViewModel.editTask(existing, title, text, start, due, completed, scope, apiContext)
        }
    }
}
