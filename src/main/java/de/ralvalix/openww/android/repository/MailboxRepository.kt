/*
 * Wraps the server's mailbox calls, each run through apiCall so that errors come back as a
 * Failure. Every request uses the request context that context() builds from the user. Folder,
 * e-mail and attachment objects are passed back in as the server API returned them.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import de.ralvalix.openww.api.model.feature.mailbox.EmailReference
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment
import de.ralvalix.openww.api.model.feature.mailbox.IEmail
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.api.model.feature.mailbox.IEmailSignature
import java.io.OutputStream
import java.net.URL
import javax.inject.Inject

/**
 * The logged-in user's mailbox; mail belongs to the user's own scope only.
 */
class MailboxRepository @Inject constructor() : AbstractRepository() {

    /**
     * Asked anew for each call; this class keeps no context of its own.
     */
    private fun IApiContext.context(): IRequestContext = user.getRequestContext(this)

    suspend fun getFolders(apiContext: IApiContext): Response<List<IEmailFolder>> =
        apiCall { apiContext.user.getEmailFolders(apiContext.context()) }

    /**
     * The context is passed by name, so the other parameters of getEmails keep their defaults.
     */
    suspend fun getEmails(folder: IEmailFolder, apiContext: IApiContext): Response<List<IEmail>> =
        apiCall { folder.getEmails(context = apiContext.context()) }

    /**
     * Fetches the whole e-mail, which marks it read.
     */
    suspend fun readEmail(email: IEmail, folder: IEmailFolder, apiContext: IApiContext): Response<IEmail> =
        apiCall { email.also { it.read(folder, context = apiContext.context()) } }

    /**
     * Runs [change] (flag, mark, move or delete) on [email].
     */
    suspend fun changeEmail(email: IEmail, apiContext: IApiContext, change: suspend (IRequestContext) -> Unit): Response<IEmail> =
        apiCall { email.also { change(apiContext.context()) } }

    suspend fun getSignature(apiContext: IApiContext): Response<IEmailSignature> =
        apiCall { apiContext.user.getEmailSignature(apiContext.context()) }

    /**
     * Sending returns nothing beyond success, so the Response carries Unit.
     */
    suspend fun sendEmail(
        to: List<String>, cc: List<String>, bcc: List<String>, subject: String, text: String,
        reference: EmailReference?, apiContext: IApiContext
    ): Response<Unit> = apiCall { apiContext.user.sendEmail(to, cc, bcc, subject, text, reference, apiContext.context()) }

    /**
     * Returns only the URL of a session copy of the attachment; saveAttachment below also
     * downloads it.
     */
    suspend fun exportAttachment(attachment: IAttachment, email: IEmail, folder: IEmailFolder, apiContext: IApiContext): Response<FileDownloadUrl> =
        apiCall { attachment.exportSessionFile(email, folder, apiContext.context()) }

    /**
     * Downloads the attachment's bytes into [output].
     */
    suspend fun saveAttachment(
        attachment: IAttachment, email: IEmail, folder: IEmailFolder, output: () -> OutputStream, apiContext: IApiContext
    ): Response<IAttachment> = apiCall {
        // Exports the attachment again on each save rather than reusing a URL from
        // exportAttachment.
        val file = attachment.exportSessionFile(email, folder, apiContext.context())
        // The output opens only after the download stream has opened, and use closes both even
        // when the copy fails.
        URL(file.url).openStream().use { input -> output().use { input.copyTo(it) } }
        // Returns the attachment itself on success.
        attachment
    }
}
