/*
 * Wraps the board calls of the server API. Each call runs through apiCall, so it returns a
 * Response instead of throwing, and first asks the group for its own request context.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.board.IBoardNotification
import javax.inject.Inject

/**
 * Board notifications, each with the group whose board holds it.
 */
class BoardRepository @Inject constructor() : AbstractRepository() {

    /**
     * The notifications of all the user's groups, newest first.
     */
    suspend fun getNotifications(apiContext: IApiContext): Response<out List<Pair<IGroup, IBoardNotification>>> = apiCall {
        // Makes one request per group, one after another, and a failure in any group fails the
        // whole list. Example: group A with two notifications and group B with one give three
        // pairs, which are then sorted by creation date.
        apiContext.groups.flatMap { group -> group.getBoardNotifications(group.getRequestContext(apiContext)).map { group to it } }
            .sortedByDescending { it.second.created.date }
    }

    suspend fun addNotification(group: IGroup, title: String, text: String, color: Int, apiContext: IApiContext): Response<out IBoardNotification> =
        apiCall { group.addBoardNotification(title, text, color, group.getRequestContext(apiContext)) }

    suspend fun editNotification(notification: IBoardNotification, group: IGroup, title: String, text: String, color: Int, apiContext: IApiContext): Response<out IBoardNotification> =
        apiCall { notification.edit(title, text, color, group.getRequestContext(apiContext)) }

    suspend fun deleteNotification(notification: IBoardNotification, group: IGroup, apiContext: IApiContext): Response<out IBoardNotification> =
        apiCall { notification.also { it.delete(group.getRequestContext(apiContext)) } }
}
