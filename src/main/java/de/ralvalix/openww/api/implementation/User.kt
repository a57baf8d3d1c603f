/*
 * Implements the calls a user makes for themselves, covering the mailbox, system notifications,
 * notes and messenger chats. Each method calls send with a lambda that adds one request for this
 * call, then reads one key from the returned JSON object. That value is either decoded with
 * WebWeaverClient.json into a concrete class and returned as its interface type, or read as raw
 * JSON. Every key taken with !! must be present in the answer, or a NullPointerException is
 * thrown.
 */
package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.implementation.feature.mailbox.EmailFolder
import de.ralvalix.openww.api.implementation.feature.mailbox.EmailSignature
import de.ralvalix.openww.api.implementation.feature.notes.Note
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.implementation.feature.messenger.QuickMessage
import de.ralvalix.openww.api.model.IUser
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.mailbox.EmailReference
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.api.model.feature.mailbox.IEmailSignature
import de.ralvalix.openww.api.model.feature.notes.INote
import de.ralvalix.openww.api.model.feature.messenger.IQuickMessage
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification
import de.ralvalix.openww.api.implementation.feature.systemnotification.NotificationSetting
import de.ralvalix.openww.api.implementation.feature.systemnotification.SystemNotification
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Only login and name are constructor properties, so only they are part of this class's serialized
 * form.
 */
@Serializable
class User(override val login: String, override val name: String) : OperatingScope(), IUser {

    /**
     * Sums the inbox folders' unread counts from the raw folder list rather than decoding
     * EmailFolder, so every folder object must carry is_inbox and unread or !! throws. For
     * example, folders {is_inbox: true, unread: 3} and {is_inbox: false, unread: 5} give 3.
     */
    override suspend fun getUnreadEmailCount(context: IRequestContext): Int =
        send(context) { addGetMailFoldersRequest() }["folders"]!!.jsonArray.map { it.jsonObject }
            .filter { it["is_inbox"]!!.jsonPrimitive.boolean }
            .sumOf { it["unread"]!!.jsonPrimitive.int }

    /**
     * The target type Quota is inferred from the return type.
     */
    override suspend fun getMailQuota(context: IRequestContext): Quota =
        WebWeaverClient.json.decodeFromJsonElement(send(context) { addGetMailQuotaRequest() }["quota"]!!)

    override suspend fun getEmailFolders(context: IRequestContext): List<IEmailFolder> =
        WebWeaverClient.json.decodeFromJsonElement<List<EmailFolder>>(send(context) { addGetMailFoldersRequest() }["folders"]!!)

    override suspend fun getEmailSignature(context: IRequestContext): IEmailSignature =
        WebWeaverClient.json.decodeFromJsonElement<EmailSignature>(send(context) { addGetEmailSignatureRequest() }["signature"]!!)

    /**
     * The map always has a "reference" entry, which is null when no reference is given.
     */
    override suspend fun sendEmail(
        to: List<String>, cc: List<String>, bcc: List<String>, subject: String, text: String,
        reference: EmailReference?, context: IRequestContext
    ) {
        // The mode goes through WebWeaverClient.json so it is sent under its serial name, while
        // the folder and e-mail ids are sent as they are.
        val referenceFields = reference?.let {
            mapOf("folder_id" to it.folder.id, "id" to it.email.id, "mode" to WebWeaverClient.json.encodeToJsonElement(it.mode))
        }
        send(context) {
            addSendEmailRequest(mapOf("to" to to, "cc" to cc, "bcc" to bcc, "subject" to subject, "text" to text, "reference" to referenceFields))
        }
    }

    /**
     * Fetches the whole notification list and counts locally, so the cost is that of
     * getSystemNotifications.
     */
    override suspend fun getUnreadSystemNotificationCount(context: IRequestContext): Int =
        getSystemNotifications(context).count { it.isUnread }

    override suspend fun getSystemNotifications(context: IRequestContext): List<ISystemNotification> =
        WebWeaverClient.json.decodeFromJsonElement<List<SystemNotification>>(send(context) { addGetSystemNotificationsRequest() }["notifications"]!!)

    /**
     * Returns the server's copy of the notification after the read, not an object updated in
     * place.
     */
    override suspend fun readSystemNotification(id: String, context: IRequestContext): ISystemNotification =
        WebWeaverClient.json.decodeFromJsonElement<SystemNotification>(send(context) { addReadSystemNotificationRequest(id) }["notification"]!!)

    override suspend fun getNotificationSettings(context: IRequestContext): List<INotificationSetting> =
        WebWeaverClient.json.decodeFromJsonElement<List<NotificationSetting>>(send(context) { addGetNotificationSettingsRequest() }["settings"]!!)

    override suspend fun getNotes(context: IRequestContext): List<INote> =
        WebWeaverClient.json.decodeFromJsonElement<List<Note>>(send(context) { addGetNotesRequest() }["notes"]!!)

    override suspend fun addNote(title: String, text: String, color: Int, context: IRequestContext): INote =
        WebWeaverClient.json.decodeFromJsonElement<Note>(send(context) { addAddNoteRequest(title, text, color) }["note"]!!)

    /**
     * Decoded straight into RemoteScope, with the list type inferred from the return type.
     */
    override suspend fun getChats(context: IRequestContext): List<RemoteScope> =
        WebWeaverClient.json.decodeFromJsonElement(send(context) { addGetChatsRequest() }["chats"]!!)

    /**
     * partner names the chat whose messages are fetched, and the same value is sent with a new
     * message.
     */
    override suspend fun getQuickMessages(partner: String, context: IRequestContext): List<IQuickMessage> =
        WebWeaverClient.json.decodeFromJsonElement<List<QuickMessage>>(send(context) { addGetQuickMessagesRequest(partner) }["messages"]!!)

    override suspend fun sendQuickMessage(partner: String, text: String, context: IRequestContext): IQuickMessage =
        WebWeaverClient.json.decodeFromJsonElement<QuickMessage>(send(context) { addSendQuickMessageRequest(partner, text) }["message"]!!)

    /**
     * Shows only the login, not the name.
     */
    override fun toString(): String = "User(login='$login')"
}
