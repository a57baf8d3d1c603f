package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.TaskList
import de.ralvalix.openww.android.repository.TasksRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.tasks.ITask
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class TasksViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val tasksRepository: TasksRepository
) : ViewModel() {

    private val _tasks = MutableLiveData<Response<out TaskList>>()

    /**
     * The tasks of [scope], the scope last loaded, ignored ones included.
     */
    val tasks: LiveData<Response<out TaskList>> = _tasks

    var scope: IOperatingScope? = null
        private set

    /**
     * Whether the list shows the ignored tasks too (toolbar toggle).
     */
    var showIgnored = false

    private val _saved = MutableLiveData<Response<out ITask>>()

    /**
     * The outcome of the last add, edit or delete.
     */
    val saved: LiveData<Response<out ITask>> = _saved

    fun loadTasks(scope: IOperatingScope, apiContext: IApiContext) {
        this.scope = scope
        viewModelScope.launch {
            val response = tasksRepository.getTasks(scope, apiContext)
            // an answer for a scope asked for before the last one is not shown
            if (scope == this@TasksViewModel.scope) _tasks.value = response
        }
    }

    fun findTask(id: String): ITask? = (tasks.value as? Response.Success)?.value?.tasks?.find { it.id == id }

    fun addTask(title: String, text: String, start: Date?, due: Date?, completed: Boolean, scope: IOperatingScope, apiContext: IApiContext) {
        viewModelScope.launch { reloadAfter(tasksRepository.addTask(title, text, start, due, completed, scope, apiContext), apiContext) }
    }

    fun editTask(task: ITask, title: String, text: String, start: Date?, due: Date?, completed: Boolean, scope: IOperatingScope, apiContext: IApiContext) {
        viewModelScope.launch { reloadAfter(tasksRepository.editTask(task, title, text, start, due, completed, scope, apiContext), apiContext) }
    }

    fun deleteTask(task: ITask, scope: IOperatingScope, apiContext: IApiContext) {
        viewModelScope.launch { reloadAfter(tasksRepository.deleteTask(task, scope, apiContext), apiContext) }
    }

    fun ignoreTask(task: ITask, ignore: Boolean, scope: IOperatingScope, apiContext: IApiContext) {
        viewModelScope.launch { _tasks.value = tasksRepository.ignoreTask(task, ignore, scope, apiContext) }
    }

    /**
     * Reloads the list's scope (which the saved task's scope may differ from) after a success.
     */
    private fun reloadAfter(response: Response<out ITask>, apiContext: IApiContext) {
        _saved.value = response
        if (response is Response.Success) scope?.let { loadTasks(it, apiContext) }
    }
}
