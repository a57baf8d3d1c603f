package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.room.IgnoredTask
import de.ralvalix.openww.android.room.IgnoredTaskDao
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.tasks.ITask
import java.util.Date
import javax.inject.Inject

/**
 * A scope's tasks and the ids of those the logged-in account ignores.
 */
data class TaskList(val tasks: List<ITask>, val ignored: Set<String>)

/**
 * The ids of the tasks of [scope] that [account] ignores.
 */
suspend fun IgnoredTaskDao.ignoredIds(account: String, scope: String): Set<String> =
    getIgnoredTasks(account).filter { it.scope == scope }.mapTo(HashSet()) { it.id }

class TasksRepository @Inject constructor(private val ignoredTaskDao: IgnoredTaskDao) : AbstractRepository() {

    suspend fun getTasks(scope: IOperatingScope, apiContext: IApiContext): Response<out TaskList> = apiCall { taskList(scope, apiContext) }

    suspend fun addTask(title: String, text: String, start: Date?, due: Date?, completed: Boolean, scope: IOperatingScope, apiContext: IApiContext): Response<out ITask> =
        apiCall { scope.addTask(title, text, start, due, completed, scope.getRequestContext(apiContext)) }

    suspend fun editTask(task: ITask, title: String, text: String, start: Date?, due: Date?, completed: Boolean, scope: IOperatingScope, apiContext: IApiContext): Response<out ITask> =
        apiCall {
            task.edit(title, text, start, due, completed, scope.getRequestContext(apiContext))
            task
        }

    /**
     * Deletes the task on the server and forgets that it was ignored.
     */
    suspend fun deleteTask(task: ITask, scope: IOperatingScope, apiContext: IApiContext): Response<out ITask> = apiCall {
        task.delete(scope.getRequestContext(apiContext))
        ignoredTaskDao.unignoreTasks(listOf(row(task, scope, apiContext)))
        task
    }

    /**
     * Ignores the task (or shows it again) on this device only, then reads the scope's tasks anew.
     */
    suspend fun ignoreTask(task: ITask, ignore: Boolean, scope: IOperatingScope, apiContext: IApiContext): Response<out TaskList> = apiCall {
        val rows = listOf(row(task, scope, apiContext))
        if (ignore) ignoredTaskDao.ignoreTasks(rows) else ignoredTaskDao.unignoreTasks(rows)
        taskList(scope, apiContext)
    }

    private fun row(task: ITask, scope: IOperatingScope, apiContext: IApiContext) = IgnoredTask(apiContext.user.login, task.id, scope.login)

    private suspend fun taskList(scope: IOperatingScope, apiContext: IApiContext) =
        TaskList(scope.getTasks(scope.getRequestContext(apiContext)), ignoredTaskDao.ignoredIds(apiContext.user.login, scope.login))
}
