package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.notes.INote
import de.ralvalix.openww.api.model.feature.messenger.IQuickMessage
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification
import de.ralvalix.openww.api.model.feature.mailbox.EmailReference
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.api.model.feature.mailbox.IEmailSignature

/**
 * The logged-in user as a scope, with what only the user's own scope holds.
 */
interface IUser : IOperatingScope {
    suspend fun getUnreadEmailCount(context: IRequestContext): Int

    suspend fun getMailQuota(context: IRequestContext): Quota

    suspend fun getEmailFolders(context: IRequestContext): List<IEmailFolder>

    suspend fun getEmailSignature(context: IRequestContext): IEmailSignature

    /**
     * Sends an e-mail; an answer or forward names the e-mail it refers to in [reference].
     */
    suspend fun sendEmail(
        to: List<String>, cc: List<String>, bcc: List<String>, subject: String, text: String,
        reference: EmailReference?, context: IRequestContext
    )

    suspend fun getUnreadSystemNotificationCount(context: IRequestContext): Int

    /** The user's system notifications, newest first. */
    suspend fun getSystemNotifications(context: IRequestContext): List<ISystemNotification>

    /** The notification [id], which the server then marks read. */
    suspend fun readSystemNotification(id: String, context: IRequestContext): ISystemNotification

    suspend fun getNotificationSettings(context: IRequestContext): List<INotificationSetting>

    suspend fun getNotes(context: IRequestContext): List<INote>

    suspend fun addNote(title: String, text: String, color: Int, context: IRequestContext): INote

    /**
     * The users the user has chats with, the latest chat first, with their online state.
     */
    suspend fun getChats(context: IRequestContext): List<RemoteScope>

    /**
     * The messages between the user and the user [partner], oldest first.
     */
    suspend fun getQuickMessages(partner: String, context: IRequestContext): List<IQuickMessage>

    suspend fun sendQuickMessage(partner: String, text: String, context: IRequestContext): IQuickMessage
}
