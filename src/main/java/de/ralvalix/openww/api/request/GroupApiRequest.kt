package de.ralvalix.openww.api.request

import de.ralvalix.openww.api.model.IRequestContext

/**
 * Sub-requests that only a group's scope answers.
 */
class GroupApiRequest(context: IRequestContext) : OperatingScopeApiRequest(context) {

    fun addGetBoardNotificationsRequest(): List<Int> = addFocused("board.get_notifications")

    fun addIsForumActiveRequest(): List<Int> = addFocused("forum.is_active")

    fun addGetForumPostsRequest(parent: String?): List<Int> = addFocused("forum.get_posts", mapOf("parent" to parent))

    fun addGetForumPostRequest(id: String): List<Int> = addFocused("forum.get_post", mapOf("id" to id))
}
