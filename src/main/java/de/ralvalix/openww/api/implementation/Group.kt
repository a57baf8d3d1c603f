package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.implementation.feature.forum.ForumPost
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.forum.IForumPost
import de.ralvalix.openww.api.request.GroupApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

@Serializable
class Group(override val login: String, override val name: String, override val members: Int = 0) : OperatingScope(), IGroup {

    override suspend fun getBoardNotificationCount(context: IRequestContext): Int {
        val result = ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addGetBoardNotificationsRequest() }
        return result["notifications"]!!.jsonArray.size
    }

    override suspend fun hasForum(context: IRequestContext): Boolean =
        sendGroup(context) { addIsForumActiveRequest() }["active"]!!.jsonPrimitive.boolean

    override suspend fun getForumPosts(context: IRequestContext, parentId: String?): List<IForumPost> =
        WebWeaverClient.json.decodeFromJsonElement<List<ForumPost>>(sendGroup(context) { addGetForumPostsRequest(parentId) }["posts"]!!)

    override suspend fun getForumPost(id: String, context: IRequestContext): IForumPost =
        WebWeaverClient.json.decodeFromJsonElement<ForumPost>(sendGroup(context) { addGetForumPostRequest(id) }["post"]!!)

    private suspend fun sendGroup(context: IRequestContext, add: GroupApiRequest.() -> List<Int>): JsonObject =
        ResponseUtil.getFocusedResult(GroupApiRequest(context), add)

    override fun toString(): String = "Group(login='$login')"
}
