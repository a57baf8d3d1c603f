package de.ralvalix.openww.api.model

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
}
