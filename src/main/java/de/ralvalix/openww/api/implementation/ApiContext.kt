/*
 * Holds a logged-in session and its user, and caches the user's groups. groups stays empty until
 * getGroups runs; getGroups asks the server with the session and replaces the cached list with the
 * answer before returning it.
 */
package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.request.ApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.json.decodeFromJsonElement

class ApiContext(override val session: String, override val user: User) : IApiContext {

    override var groups: List<IGroup> = emptyList()
        private set

    override suspend fun getGroups(): List<IGroup> {
        val request = ApiRequest(session)
        val index = request.addGetGroupsRequest()
        val result = ResponseUtil.getSubResponseResult(request.fireRequest().toJson(), index)
        groups = WebWeaverClient.json.decodeFromJsonElement<List<Group>>(result["groups"]!!)
        return groups
    }
}
