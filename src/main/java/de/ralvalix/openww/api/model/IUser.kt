package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.notes.INote

/**
 * The logged-in user as a scope, with what only the user's own scope holds.
 */
interface IUser : IOperatingScope {
    suspend fun getUnreadEmailCount(context: IRequestContext): Int

    suspend fun getMailQuota(context: IRequestContext): Quota

    suspend fun getUnreadSystemNotificationCount(context: IRequestContext): Int

    suspend fun getNotes(context: IRequestContext): List<INote>

    suspend fun addNote(title: String, text: String, color: Int, context: IRequestContext): INote
}
