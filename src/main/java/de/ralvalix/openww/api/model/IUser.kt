package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.Quota

/**
 * The logged-in user as a scope, with what only the user's own scope holds.
 */
interface IUser : IOperatingScope {
    suspend fun getUnreadEmailCount(context: IRequestContext): Int

    suspend fun getMailQuota(context: IRequestContext): Quota

    suspend fun getUnreadSystemNotificationCount(context: IRequestContext): Int
}
