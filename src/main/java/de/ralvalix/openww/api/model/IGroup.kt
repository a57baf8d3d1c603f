package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.board.IBoardNotification

/**
 * A group the user is a member of.
 */
interface IGroup : IOperatingScope {
    val members: Int

    suspend fun getBoardNotificationCount(context: IRequestContext): Int

    /**
     * The group's members, each with whether they are online now.
     */
    suspend fun getMembers(context: IRequestContext): List<RemoteScope>

    /**
     * The notifications of the group's board, newest first.
     */
    suspend fun getBoardNotifications(context: IRequestContext): List<IBoardNotification>

    suspend fun addBoardNotification(title: String, text: String, color: Int, context: IRequestContext): IBoardNotification
}
