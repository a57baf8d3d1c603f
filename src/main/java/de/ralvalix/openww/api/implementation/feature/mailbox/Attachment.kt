/*
 * Represents a mailbox attachment decoded from JSON and fetches a download URL for its file. The
 * export method puts this attachment's id, with the folder and email ids, into one operating-scope
 * request. It fires that request, selects the matching sub-response and decodes its "file"
 * element.
 */
package de.ralvalix.openww.api.implementation.feature.mailbox

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment
import de.ralvalix.openww.api.model.feature.mailbox.IEmail
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
class Attachment(
    override val id: String,
    override val name: String,
    override val size: Int
) : IAttachment {

    override suspend fun exportSessionFile(email: IEmail, folder: IEmailFolder, context: IRequestContext): FileDownloadUrl {
        val apiRequest = OperatingScopeApiRequest(context)
        // Element 1 of the returned list is the index used below to find this call's sub-response.
        val index = apiRequest.addExportEmailSessionFileRequest(id, folder.id, email.id)[1]
        val subResponseResult = ResponseUtil.getSubResponseResult(apiRequest.fireRequest().toJson(), index)
        // If the sub-response has no "file" key, the !! throws a NullPointerException instead of
        // returning.
        return WebWeaverClient.json.decodeFromJsonElement<FileDownloadUrl>(subResponseResult["file"]!!)
    }

    override fun toString(): String {
        // Only the name is shown; id and size are left out.
        return "Attachment(name='$name')"
    }

}
