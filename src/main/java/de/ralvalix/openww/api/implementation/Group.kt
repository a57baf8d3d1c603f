/*
 * A group as decoded from the server, answering group-only calls on top of those it shares with
 * users through OperatingScope. Each call builds a GroupApiRequest from the request context, lets
 * a lambda add the sub-request, sends it through ResponseUtil.getFocusedResult and decodes one
 * field of the result. A missing field throws at the !! operator.
 */
package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.implementation.feature.board.BoardNotification
import de.ralvalix.openww.api.model.feature.board.IBoardNotification
import de.ralvalix.openww.api.request.GroupApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import de.ralvalix.openww.api.implementation.feature.forum.ForumPost
import de.ralvalix.openww.api.model.feature.forum.IForumPost
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * members becomes 0 when the server leaves it out; it is a number, while getMembers fetches the
 * list itself.
 */
@Serializable
class Group(override val login: String, override val name: String, override val members: Int = 0) : OperatingScope(), IGroup {

    /**
     * Fetches the whole notification list and counts it, so it costs the same request as the list.
     */
    override suspend fun getBoardNotificationCount(context: IRequestContext): Int = getBoardNotifications(context).size

    override suspend fun getBoardNotifications(context: IRequestContext): List<IBoardNotification> =
        WebWeaverClient.json.decodeFromJsonElement<List<BoardNotification>>(
            ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addGetBoardNotificationsRequest() }["notifications"]!!
        )

    override suspend fun addBoardNotification(title: String, text: String, color: Int, context: IRequestContext): IBoardNotification =
        WebWeaverClient.json.decodeFromJsonElement<BoardNotification>(
            ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addAddBoardNotificationRequest(title, text, color) }["notification"]!!
        )

    /**
     * The element type comes from the declared return type, so RemoteScope must be serializable.
     */
    override suspend fun getMembers(context: IRequestContext): List<RemoteScope> = WebWeaverClient.json.decodeFromJsonElement(
        ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addGetMembersRequest() }["members"]!!
    )

    override suspend fun hasForum(context: IRequestContext): Boolean =
        sendGroup(context) { addIsForumActiveRequest() }["active"]!!.jsonPrimitive.boolean

    override suspend fun getForumPosts(context: IRequestContext, parentId: String?): List<IForumPost> =
        WebWeaverClient.json.decodeFromJsonElement<List<ForumPost>>(sendGroup(context) { addGetForumPostsRequest(parentId) }["posts"]!!)

    override suspend fun getForumPost(id: String, context: IRequestContext): IForumPost =
        WebWeaverClient.json.decodeFromJsonElement<ForumPost>(sendGroup(context) { addGetForumPostRequest(id) }["post"]!!)

    /**
     * Does the same as the inline getFocusedResult calls above, only shorter to write.
     */
    private suspend fun sendGroup(context: IRequestContext, add: GroupApiRequest.() -> List<Int>): JsonObject =
        ResponseUtil.getFocusedResult(GroupApiRequest(context), add)

    /**
     * Prints only the login.
     */
    override fun toString(): String = "Group(login='$login')"
}
