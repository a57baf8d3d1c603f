/*
 * Lists the user's groups and a group's members, each call wrapped in a Response.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.RemoteScope
import javax.inject.Inject

class GroupRepository @Inject constructor() : AbstractRepository() {

    suspend fun getGroups(apiContext: IApiContext): Response<out List<IGroup>> = apiCall { apiContext.getGroups() }

    /**
     * Members are read in the group's own request context.
     */
    suspend fun getMembers(group: IGroup, apiContext: IApiContext): Response<out List<RemoteScope>> =
        apiCall { group.getMembers(group.getRequestContext(apiContext)) }
}
