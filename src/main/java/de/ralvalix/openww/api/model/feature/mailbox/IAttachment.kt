package de.ralvalix.openww.api.model.feature.mailbox

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.FileDownloadUrl

/**
 * An attachment of a email
 * @property name the filename of the attachment
 * @property id the internal id to identify the attachment
 * @property size the size of the attachment
 */
interface IAttachment {
    val name: String
    /**
     * Textual id, only meaningful together with its email and folder when exporting.
     */
    val id: String
    val size: Int

    /**
     * Method to export the attachment as a session file that can be downloaded
     *
     * @param email the parent
     * @param folder the parent folder which contains the parent email
     * @param context the context
     */
    suspend fun exportSessionFile(email: IEmail, folder: IEmailFolder, context: IRequestContext): FileDownloadUrl
}
