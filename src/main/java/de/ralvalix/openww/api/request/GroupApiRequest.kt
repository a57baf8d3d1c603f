/*
 * Adds board, member and forum sub-requests to a focused batch. Each method returns the focus
 * index and then the call index, as ResponseUtil.getFocusedResult destructures them.
 */
package de.ralvalix.openww.api.request

import de.ralvalix.openww.api.model.IRequestContext

/**
 * Sub-requests that only a group's scope answers.
 */
class GroupApiRequest(context: IRequestContext) : OperatingScopeApiRequest(context) {

    fun addGetBoardNotificationsRequest(): List<Int> = addFocused("board.get_notifications")

    fun addGetMembersRequest(): List<Int> = addFocused("group.get_members")
    fun addAddBoardNotificationRequest(title: String, text: String, color: Int): List<Int> =
        addFocused("board.add_notification", mapOf("title" to title, "text" to text, "color" to color))

    /**
     * All three fields are sent every time, not only the changed ones.
     */
    fun addEditBoardNotificationRequest(id: String, title: String, text: String, color: Int): List<Int> =
        addFocused("board.edit_notification", mapOf("id" to id, "title" to title, "text" to text, "color" to color))

    fun addDeleteBoardNotificationRequest(id: String): List<Int> = addFocused("board.delete_notification", mapOf("id" to id))
    fun addIsForumActiveRequest(): List<Int> = addFocused("forum.is_active")

    /**
     * A null parent asks for the top-level threads and a post id asks for its replies, matching
     * IGroup.getForumPosts.
     */
    fun addGetForumPostsRequest(parent: String?): List<Int> = addFocused("forum.get_posts", mapOf("parent" to parent))

    fun addGetForumPostRequest(id: String): List<Int> = addFocused("forum.get_post", mapOf("id" to id))
}
