package de.ralvalix.openww.api.model.feature.board

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Modification

/**
 * A notification on a group's board. [edit] and [delete] take the group's context; only the author may use them.
 */
interface IBoardNotification {
    val id: String
    val title: String
    val text: String
    /**
     * The accent colour the author chose.
     */
    val color: Int
    val created: Modification
    val modified: Modification

    /**
     * Returns the notification as the server keeps it after the change.
     */
    suspend fun edit(title: String, text: String, color: Int, context: IRequestContext): IBoardNotification

    suspend fun delete(context: IRequestContext)
}
