package de.ralvalix.openww.api.model

/**
 * A group the user is a member of.
 */
interface IGroup : IOperatingScope {
    val members: Int

    suspend fun getBoardNotificationCount(context: IRequestContext): Int
}
