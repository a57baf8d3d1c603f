package de.ralvalix.openww.api.model.feature.tasks

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Modification
import java.util.Date

/**
 * A task of a user's or a group's task list; [created] names its author.
 */
interface ITask {
    val id: String
    val title: String
    val text: String
    val created: Modification
    val start: Date?
    val due: Date?
    val completed: Boolean

    /**
     * Sends all the task's fields to the server in the context's scope and takes them on.
     */
    suspend fun edit(title: String, text: String, start: Date?, due: Date?, completed: Boolean, context: IRequestContext)

    suspend fun delete(context: IRequestContext)
}
