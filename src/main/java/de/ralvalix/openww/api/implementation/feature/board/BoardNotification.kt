/*
 * Wraps one board notification and its edit and delete calls. Both calls build a GroupApiRequest
 * from the context and pass it with a lambda to ResponseUtil.getFocusedResult. The properties are
 * read-only, so an edit returns a fresh object decoded from the answer and leaves this one as it
 * was.
 */
package de.ralvalix.openww.api.implementation.feature.board

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Modification
import de.ralvalix.openww.api.model.feature.board.IBoardNotification
import de.ralvalix.openww.api.request.GroupApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
class BoardNotification(
    override val id: String,
    override val title: String,
    override val text: String = "",
    override val color: Int = 0,
    override val created: Modification,
    override val modified: Modification
) : IBoardNotification {

    /**
     * Fails with !! if the answer lacks the "notification" key. The caller must keep the returned
     * object to see the new values.
     */
    override suspend fun edit(title: String, text: String, color: Int, context: IRequestContext): IBoardNotification =
        WebWeaverClient.json.decodeFromJsonElement<BoardNotification>(
            ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addEditBoardNotificationRequest(id, title, text, color) }["notification"]!!
        )

    /**
     * The result is discarded, and this object is left unchanged.
     */
    override suspend fun delete(context: IRequestContext) {
        ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addDeleteBoardNotificationRequest(id) }
    }
}
