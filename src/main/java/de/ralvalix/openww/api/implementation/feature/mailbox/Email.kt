/*
 * Models one e-mail and the calls made on it within a given folder. Each call builds an
 * OperatingScopeApiRequest and passes it, with a lambda, to ResponseUtil.getFocusedResult, always
 * sending the folder id next to this e-mail's id. edit and read change this object in place once
 * the request returns, while delete and move leave it untouched.
 */
package de.ralvalix.openww.api.implementation.feature.mailbox

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.mailbox.EmailAddress
import de.ralvalix.openww.api.model.feature.mailbox.IEmail
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import de.ralvalix.openww.api.serialization.DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement
import java.util.Date

/**
 * An e-mail; a listed one holds its header fields, [read] fetches the rest.
 */
@Serializable
class Email(
    override val id: Int,
    override val size: Int = 0,
    override var to: List<EmailAddress>? = null,
    override var cc: List<EmailAddress>? = null,
    override var subject: String? = null,
    override var text: String? = null,
    @SerialName("plain_body")
    override var plainBody: String? = null,
    override var from: List<EmailAddress>? = null,
    @Serializable(with = DateSerializer::class)
    override var date: Date? = null,
    override var deleted: Boolean? = null,
    override var answered: Boolean? = null,
    override var flagged: Boolean? = null,
    override var unread: Boolean? = null,
    override var attachments: List<Attachment>? = null
) : IEmail {

    /**
     * The local flags are set only after the request returns, so an exception from it leaves them
     * as they were.
     */
    override suspend fun edit(folder: IEmailFolder, isFlagged: Boolean, isUnread: Boolean, context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addEditEmailRequest(folder.id, id, isFlagged, isUnread) }
        flagged = isFlagged
        unread = isUnread
    }

    override suspend fun delete(folder: IEmailFolder, context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addDeleteEmailRequest(folder.id, id) }
    }

    /**
     * folder is where the e-mail is now, and to is the target. This object keeps no folder of its
     * own, so the caller must use the target folder from now on.
     */
    override suspend fun move(folder: IEmailFolder, to: IEmailFolder, context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addMoveEmailRequest(folder.id, id, to.id) }
    }

    /**
     * peek is passed through as given, null included.
     */
    override suspend fun read(folder: IEmailFolder, peek: Boolean?, context: IRequestContext) {
        val result = ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addReadEmailRequest(folder.id, id, peek) }
        val read = WebWeaverClient.json.decodeFromJsonElement<Email>(result["email"]!!)
        // Copies each field from the fetched copy except id, size and deleted, which keep their
        // listed values.
        to = read.to
        cc = read.cc
        subject = read.subject
        text = read.text
        plainBody = read.plainBody
        from = read.from
        date = read.date
        answered = read.answered
        flagged = read.flagged
        unread = read.unread
        attachments = read.attachments
    }
}
