package de.ralvalix.openww.api.model.feature.tasks

import de.ralvalix.openww.api.model.feature.Modification
import java.util.Date

/**
 * A task of a user's or a group's task list.
 */
interface ITask {
    val id: String
    val title: String
    val text: String
    val created: Modification
    val start: Date?
    val due: Date?
    val completed: Boolean
}
