package de.ralvalix.openww.api.request

import de.ralvalix.openww.api.model.IRequestContext

/**
 * Sub-requests that only a group's scope answers.
 */
class GroupApiRequest(context: IRequestContext) : OperatingScopeApiRequest(context) {

    fun addGetBoardNotificationsRequest(): List<Int> = addFocused("board.get_notifications")

    fun addGetMembersRequest(): List<Int> = addFocused("group.get_members")
}
