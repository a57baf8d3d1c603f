package de.ralvalix.openww.api.model.feature.mailbox

import de.ralvalix.openww.api.model.IRequestContext
import java.util.Date

/**
 * Email of the mailbox
 * @property id unique id for the email in the current folder for further api requests
 * @property to null if not yet fetched, otherwise list of receivers
 * @property cc null if not yet fetched, otherwise list of receivers
 * @property subject null if not yet fetched
 * @property text null if not yet fetched
 * @property plainBody null if not yet fetched, otherwise contents of html-tags are removed to get plain text
 * @property from null if not yet fetched, otherwise the author
 * @property size size of the email
 * @property date null if not yet fetched, otherwise date when the email was received
 * @property deleted null if not yet fetched, otherwise whether the email was deleted
 * @property answered null if not yet fetched, otherwise whether the email was answered
 * @property flagged null if not yet fetched, otherwise whether the email was flagged
 * @property unread null if not yet fetched, otherwise whether the email was read yet
 * @property attachments null if not yet fetched, otherwise a list of all attachments
 */
interface IEmail {
    /**
     * Only unique inside its folder, which is why every call on an email also takes the folder.
     */
    val id: Int
    /**
     * Null here and below means not fetched yet, not empty; read fills these fields. An empty list
     * is a fetched email with no receivers.
     */
    val to: List<EmailAddress>?
    val cc: List<EmailAddress>?
    val subject: String?
    val text: String?
    val plainBody: String?
    val from: List<EmailAddress>?
    val size: Int
    /**
     * Unlike these fields, id and size are non-null and usable before read is called.
     */
    val date: Date?
    val deleted: Boolean?
    val answered: Boolean?
    val flagged: Boolean?
    val unread: Boolean?
    val attachments: List<IAttachment>?

    /**
     * Method to change the internal states of a email on the server
     * @param folder the parent folder which contains the parent email
     * @param isFlagged whether to flag the email
     * @param isUnread whether to mark the email as unread
     * @param context the context
     */
    suspend fun edit(folder: IEmailFolder, isFlagged: Boolean, isUnread: Boolean, context: IRequestContext)

    /**
     * Method to delete a email
     * @param folder the parent folder which contains the parent email
     * @param context the context
     */
    suspend fun delete(folder: IEmailFolder, context: IRequestContext)

    /**
     * Method to move a email to a new folder
     * @param folder the parent folder which contains the parent email
     * @param to the target folder
     * @param context the context
     */
    suspend fun move(folder: IEmailFolder, to: IEmailFolder, context: IRequestContext)

    /**
     * Method that fetches complete contents of the email (to, cc, from, attachments, text, subject)
     * @param folder the parent folder which contains the parent email
     * @param peek whether to not mark the email as read
     * @param context the context
     */
    suspend fun read(folder: IEmailFolder, peek: Boolean? = null, context: IRequestContext)
}
