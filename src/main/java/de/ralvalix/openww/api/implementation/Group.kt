package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.request.GroupApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray

@Serializable
class Group(override val login: String, override val name: String, override val members: Int = 0) : OperatingScope(), IGroup {

    override suspend fun getBoardNotificationCount(context: IRequestContext): Int {
        val result = ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addGetBoardNotificationsRequest() }
        return result["notifications"]!!.jsonArray.size
    }

    override suspend fun getMembers(context: IRequestContext): List<RemoteScope> = WebWeaverClient.json.decodeFromJsonElement(
        ResponseUtil.getFocusedResult(GroupApiRequest(context)) { addGetMembersRequest() }["members"]!!
    )

    override fun toString(): String = "Group(login='$login')"
}
