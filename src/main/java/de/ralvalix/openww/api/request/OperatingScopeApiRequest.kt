/*
 * Builds the sub-requests of the mailbox, files, notifications, tasks, contacts, notes and
 * messenger features. Every method goes through addFocused, which first adds a set_focus on the
 * context scope's login and then the call. One batch may therefore hold several pairs, each
 * carrying its own focus. The returned two-element list is read by ResponseUtil.getFocusedResult
 * as focus then call, and nothing is sent until fireRequest.
 */
package de.ralvalix.openww.api.request

import de.ralvalix.openww.api.model.IRequestContext
import kotlinx.serialization.json.JsonElement

/**
 * Sub-requests that act in a scope (the user or a group): each is sent after a focus on the
 * context's scope, and its add method returns both indices, the focus first.
 */
open class OperatingScopeApiRequest(private val context: IRequestContext) : ApiRequest(context.apiContext.session) {

    /**
     * The focus is added first, so its index is one below the call's. For example, on an empty
     * batch this returns [0, 1], and a second call on the same batch returns [2, 3].
     */
    protected fun addFocused(method: String, params: Map<String, Any?> = emptyMap()): List<Int> =
        listOf(add("set_focus", mapOf("object" to context.scope.login)), add(method, params))

    fun addGetMailFoldersRequest(): List<Int> = addFocused("mailbox.get_folders")

    fun addGetMailQuotaRequest(): List<Int> = addFocused("mailbox.get_quota")

    /**
     * A null limit or offset is still sent, as JSON null.
     */
    fun addGetEmailsRequest(folderId: String, limit: Int?, offset: Int?): List<Int> =
        addFocused("mailbox.get_emails", mapOf("folder_id" to folderId, "limit" to limit, "offset" to offset))

    /**
     * peek may be null; the key is then sent with a null value.
     */
    fun addReadEmailRequest(folderId: String, id: Int, peek: Boolean?): List<Int> =
        addFocused("mailbox.read_email", mapOf("folder_id" to folderId, "id" to id, "peek" to peek))

    fun addEditEmailRequest(folderId: String, id: Int, flagged: Boolean, unread: Boolean): List<Int> =
        addFocused("mailbox.set_flags", mapOf("folder_id" to folderId, "id" to id, "flagged" to flagged, "unread" to unread))

    fun addMoveEmailRequest(folderId: String, id: Int, toFolderId: String): List<Int> =
        addFocused("mailbox.move_email", mapOf("folder_id" to folderId, "id" to id, "to_folder_id" to toFolderId))

    fun addDeleteEmailRequest(folderId: String, id: Int): List<Int> =
        addFocused("mailbox.delete_email", mapOf("folder_id" to folderId, "id" to id))

    /**
     * The attachment's own id travels as attachment_id and the e-mail's numeric id as id, so the
     * two parameter names are easy to swap.
     */
    fun addExportEmailSessionFileRequest(id: String, folderId: String, mailId: Int): List<Int> =
        addFocused("mailbox.export_attachment", mapOf("attachment_id" to id, "folder_id" to folderId, "id" to mailId))

    /**
     * The fields map becomes the params as it is; the caller chooses its keys.
     */
    fun addSendEmailRequest(fields: Map<String, Any?>): List<Int> = addFocused("mailbox.send_email", fields)

    fun addRenameMailFolderRequest(folderId: String, name: String): List<Int> =
        addFocused("mailbox.rename_folder", mapOf("folder_id" to folderId, "name" to name))

    fun addDeleteMailFolderRequest(folderId: String): List<Int> = addFocused("mailbox.delete_folder", mapOf("folder_id" to folderId))

    fun addGetEmailSignatureRequest(): List<Int> = addFocused("mailbox.get_signature")

    fun addSetEmailSignatureRequest(fields: Map<String, Any?>): List<Int> = addFocused("mailbox.set_signature", fields)

    fun addGetFileQuotaRequest(): List<Int> = addFocused("files.get_quota")

    fun addGetFilesRequest(folder: String): List<Int> = addFocused("files.get", mapOf("folder" to folder))

    fun addAddFolderRequest(folder: String, name: String): List<Int> = addFocused("files.add_folder", mapOf("folder" to folder, "name" to name))

    /**
     * chunk is ready JSON, which toJson passes through unchanged.
     */
    fun addUploadFileRequest(folder: String, notify: Boolean, chunk: JsonElement): List<Int> =
        addFocused("files.upload", mapOf("folder" to folder, "notify" to notify, "chunk" to chunk))

    /**
     * The id is added last with +, so an id key already in fields is replaced by this one.
     */
    fun addEditFileRequest(id: String, fields: Map<String, Any?>): List<Int> = addFocused("files.edit", fields + ("id" to id))

    fun addMoveFileRequest(id: String, folder: String): List<Int> = addFocused("files.move", mapOf("id" to id, "folder" to folder))

    fun addDeleteFileRequest(id: String): List<Int> = addFocused("files.delete", mapOf("id" to id))

    /**
     * One method serves both URLs: preview only picks the server method, and the params stay the
     * same.
     */
    fun addGetFileUrlRequest(id: String, preview: Boolean): List<Int> =
        addFocused(if (preview) "files.get_preview_url" else "files.get_download_url", mapOf("id" to id))

    fun addGetSystemNotificationsRequest(): List<Int> = addFocused("notifications.get")

    fun addReadSystemNotificationRequest(id: String): List<Int> = addFocused("notifications.read", mapOf("id" to id))

    fun addDeleteSystemNotificationRequest(id: String): List<Int> = addFocused("notifications.delete", mapOf("id" to id))

    fun addGetNotificationSettingsRequest(): List<Int> = addFocused("notifications.get_settings")

    /**
     * facilities arrives as ready JSON and is passed through by toJson unchanged.
     */
    fun addSetNotificationFacilitiesRequest(type: Int, obj: String, facilities: JsonElement): List<Int> =
        addFocused("notifications.set_facilities", mapOf("type" to type, "obj" to obj, "facilities" to facilities))

    fun addGetTasksRequest(): List<Int> = addFocused("tasks.get")

    fun addAddTaskRequest(fields: Map<String, Any?>): List<Int> = addFocused("tasks.add", fields)

    /**
     * As with files.edit, the id given here overrides any id in fields; Task.fields supplies the
     * rest.
     */
    fun addEditTaskRequest(id: String, fields: Map<String, Any?>): List<Int> = addFocused("tasks.edit", fields + ("id" to id))

    fun addDeleteTaskRequest(id: String): List<Int> = addFocused("tasks.delete", mapOf("id" to id))

    fun addGetContactsRequest(): List<Int> = addFocused("contacts.get")

    /**
     * The contact's fields are nested under one contact key, which toJson turns into a JSON object
     * with its null values kept.
     */
    fun addAddContactRequest(fields: Map<String, String?>): List<Int> = addFocused("contacts.add", mapOf("contact" to fields))

    /**
     * Unlike tasks.edit, the id sits beside the nested contact rather than inside it.
     */
    fun addEditContactRequest(id: String, fields: Map<String, String?>): List<Int> =
        addFocused("contacts.edit", mapOf("id" to id, "contact" to fields))

    fun addDeleteContactRequest(id: String): List<Int> = addFocused("contacts.delete", mapOf("id" to id))

    fun addGetNotesRequest(): List<Int> = addFocused("notes.get")

    fun addAddNoteRequest(title: String, text: String, color: Int): List<Int> =
        addFocused("notes.add", mapOf("title" to title, "text" to text, "color" to color))

    fun addEditNoteRequest(id: String, title: String, text: String, color: Int): List<Int> =
        addFocused("notes.edit", mapOf("id" to id, "title" to title, "text" to text, "color" to color))

    fun addDeleteNoteRequest(id: String): List<Int> = addFocused("notes.delete", mapOf("id" to id))

    fun addGetChatsRequest(): List<Int> = addFocused("messenger.get_chats")

    /**
     * partner names the other user of the chat.
     */
    fun addGetQuickMessagesRequest(partner: String): List<Int> = addFocused("messenger.get_messages", mapOf("partner" to partner))

    fun addSendQuickMessageRequest(partner: String, text: String): List<Int> =
        addFocused("messenger.send", mapOf("partner" to partner, "text" to text))
}
