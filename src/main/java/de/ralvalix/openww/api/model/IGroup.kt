package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.board.IBoardNotification
import de.ralvalix.openww.api.model.feature.forum.IForumPost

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

    suspend fun hasForum(context: IRequestContext): Boolean

    /**
     * The forum's threads, pinned first and then newest first, or the replies to [parentId], oldest first.
     */
    suspend fun getForumPosts(context: IRequestContext, parentId: String? = null): List<IForumPost>

    suspend fun getForumPost(id: String, context: IRequestContext): IForumPost
}
