/*
 * Models one mail folder and the calls that list, rename and delete it. Each call builds an
 * OperatingScopeApiRequest and passes it, with a lambda, to ResponseUtil.getFocusedResult. Only
 * setName changes this object, and it does so after the request returns.
 */
package de.ralvalix.openww.api.implementation.feature.mailbox

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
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
 * The folder role flags come from the snake_case keys is_inbox, is_sent, is_drafts and is_trash,
 * and each is false when absent.
 */
@Serializable
class EmailFolder(
    override val id: String,
    override var name: String? = null,
    @Serializable(with = DateSerializer::class)
    override val date: Date? = null,
    @SerialName("is_inbox")
    override val isInbox: Boolean = false,
    @SerialName("is_sent")
    override val isSent: Boolean = false,
    @SerialName("is_drafts")
    override val isDrafts: Boolean = false,
    @SerialName("is_trash")
    override val isTrash: Boolean = false
) : IEmailFolder {

    /**
     * limit and offset are passed through as given, null included. The answer's "emails" array
     * must be present or !! throws.
     */
    override suspend fun getEmails(limit: Int?, offset: Int?, context: IRequestContext): List<IEmail> {
        val result = ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addGetEmailsRequest(id, limit, offset) }
        return WebWeaverClient.json.decodeFromJsonElement<List<Email>>(result["emails"]!!)
    }

    /**
     * The local name is set only after the request returns, so a failure leaves the old name.
     */
    override suspend fun setName(name: String, context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addRenameMailFolderRequest(id, name) }
        this.name = name
    }

    /**
     * The result is discarded, and this object is left unchanged.
     */
    override suspend fun delete(context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addDeleteMailFolderRequest(id) }
    }
}
