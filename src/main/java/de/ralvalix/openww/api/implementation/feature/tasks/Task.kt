/*
 * Models a task of a scope's task list and edits or deletes it on the server. edit sends every
 * field and copies them onto the object only after the server has accepted them, so a failed
 * request leaves the local copy as it was.
 */
package de.ralvalix.openww.api.implementation.feature.tasks

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Modification
import de.ralvalix.openww.api.model.feature.tasks.ITask
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import de.ralvalix.openww.api.serialization.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
class Task(
    override val id: String,
    override var title: String,
    override var text: String = "",
    override val created: Modification,
    @Serializable(with = DateSerializer::class)
    override var start: Date? = null,
    @Serializable(with = DateSerializer::class)
    override var due: Date? = null,
    override var completed: Boolean = false
) : ITask {

    override suspend fun edit(title: String, text: String, start: Date?, due: Date?, completed: Boolean, context: IRequestContext) {
        // fields turns the dates into epoch seconds. If getFocusedResult throws, the assignments
        // below are never reached.
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addEditTaskRequest(id, fields(title, text, start, due, completed)) }
        this.title = title
        this.text = text
        this.start = start
        this.due = due
        this.completed = completed
    }

    override suspend fun delete(context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addDeleteTaskRequest(id) }
    }

    override fun toString(): String = "Task(title='$title')"

    /**
     * Integer division truncates the milliseconds. For example, a due Date of 1700000000123 ms
     * becomes 1700000000. A null start or due is sent as JSON null.
     */
    companion object {
        /**
         * The fields as the server takes them, dates in epoch seconds.
         */
        fun fields(title: String, text: String, start: Date?, due: Date?, completed: Boolean): Map<String, Any?> = mapOf(
            "title" to title,
            "text" to text,
            "start" to start?.let { it.time / 1000 },
            "due" to due?.let { it.time / 1000 },
            "completed" to completed
        )
    }
}
