/*
 * Backs the mailbox screens: it loads the folders and the e-mails of one current folder, reads,
 * changes and sends e-mails, and fetches attachments, each through MailboxRepository in
 * viewModelScope. Results reach the UI only through LiveData, one per kind of action, so each
 * observer sees the last answer to its action. The current folder is shared state: selectFolder
 * sets it, loadFolders keeps it across reloads, and change reloads it after a successful edit,
 * move or delete. Call loadFolders first, because the find helpers and change depend on what it
 * loads.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.MailboxRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import de.ralvalix.openww.api.model.feature.mailbox.EmailReference
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment
import de.ralvalix.openww.api.model.feature.mailbox.IEmail
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.api.model.feature.mailbox.IEmailSignature
import kotlinx.coroutines.launch
import java.io.OutputStream
import javax.inject.Inject

@HiltViewModel
class MailboxViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val mailboxRepository: MailboxRepository
) : ViewModel() {

    private val _folders = MutableLiveData<Response<List<IEmailFolder>>>()
    val folders: LiveData<Response<List<IEmailFolder>>> = _folders

    /**
     * The folder whose e-mails [emails] holds; the inbox at first.
     */
    var folder: IEmailFolder? = null
        private set

    private val _emails = MutableLiveData<Response<List<IEmail>>>()
    val emails: LiveData<Response<List<IEmail>>> = _emails

    private val _read = MutableLiveData<Response<IEmail>>()
    val read: LiveData<Response<IEmail>> = _read

    private val _changed = MutableLiveData<Response<IEmail>>()

    /**
     * The outcome of the last flag, mark, move or delete.
     */
    val changed: LiveData<Response<IEmail>> = _changed

    private val _signature = MutableLiveData<Response<IEmailSignature>>()
    val signature: LiveData<Response<IEmailSignature>> = _signature

    private val _sent = MutableLiveData<Response<Unit>>()
    val sent: LiveData<Response<Unit>> = _sent

    private val _opened = MutableLiveData<Response<FileDownloadUrl>>()

    /**
     * The download address of the attachment last opened.
     */
    val opened: LiveData<Response<FileDownloadUrl>> = _opened

    private val _saved = MutableLiveData<Response<IAttachment>>()
    val saved: LiveData<Response<IAttachment>> = _saved

    /**
     * What the write screen answers or forwards; null for a new e-mail.
     */
    var reference: EmailReference? = null

    /**
     * Loads the folders, then the e-mails of the current folder.
     */
    fun loadFolders(apiContext: IApiContext) {
        viewModelScope.launch {
            val response = mailboxRepository.getFolders(apiContext)
            _folders.value = response
            if (response is Response.Success) {
                // Keeps the current folder when the reload still lists it by id, and otherwise
                // falls back to the inbox; in that case the list must hold a folder with isInbox
                // set, because first throws when none matches.
                selectFolder(response.value.find { it.id == folder?.id } ?: response.value.first { it.isInbox }, apiContext)
            }
        }
    }

    fun selectFolder(folder: IEmailFolder, apiContext: IApiContext) {
        // Set before the launch, so the check below compares each answer with the folder asked for
        // last; selecting A and then B drops A's answer if it arrives late.
        this.folder = folder
        viewModelScope.launch {
            val response = mailboxRepository.getEmails(folder, apiContext)
            // an answer for a folder asked for before the last one is not shown
            if (folder == this@MailboxViewModel.folder) _emails.value = response
        }
    }

    /**
     * Null before the folders are loaded and also when the last load failed.
     */
    fun findFolder(id: String): IEmailFolder? = (folders.value as? Response.Success)?.value?.find { it.id == id }

    /**
     * Searches only the e-mails of the folder last shown.
     */
    fun findEmail(id: Int): IEmail? = (emails.value as? Response.Success)?.value?.find { it.id == id }

    fun readEmail(email: IEmail, folder: IEmailFolder, apiContext: IApiContext) {
        viewModelScope.launch { _read.value = mailboxRepository.readEmail(email, folder, apiContext) }
    }

    fun editEmail(email: IEmail, flagged: Boolean, unread: Boolean, apiContext: IApiContext) =
        change(email, apiContext) { folder, context -> email.edit(folder, flagged, unread, context) }

    fun moveEmail(email: IEmail, to: IEmailFolder, apiContext: IApiContext) =
        change(email, apiContext) { folder, context -> email.move(folder, to, context) }

    fun deleteEmail(email: IEmail, apiContext: IApiContext) = change(email, apiContext) { folder, context -> email.delete(folder, context) }

    /**
     * Changes an e-mail of the current folder, then reloads the folder.
     */
    private fun change(email: IEmail, apiContext: IApiContext, action: suspend (IEmailFolder, IRequestContext) -> Unit) {
        // Captured now, so the action and the reload use the folder the e-mail was in even if
        // another folder is selected meanwhile; when no folder is set yet, nothing is sent and
        // changed keeps its value.
        val folder = folder ?: return
        viewModelScope.launch {
            val response = mailboxRepository.changeEmail(email, apiContext) { action(folder, it) }
            _changed.value = response
            // selectFolder also makes the captured folder current again.
            if (response is Response.Success) selectFolder(folder, apiContext)
        }
    }

    fun loadSignature(apiContext: IApiContext) {
        viewModelScope.launch { _signature.value = mailboxRepository.getSignature(apiContext) }
    }

    fun sendEmail(to: List<String>, cc: List<String>, bcc: List<String>, subject: String, text: String, apiContext: IApiContext) {
        // The current reference goes along with the mail, so it must be set, or cleared to null,
        // before sending.
        viewModelScope.launch { _sent.value = mailboxRepository.sendEmail(to, cc, bcc, subject, text, reference, apiContext) }
    }

    fun openAttachment(attachment: IAttachment, email: IEmail, folder: IEmailFolder, apiContext: IApiContext) {
        // The answer is a download address rather than the bytes, unlike saveAttachment, which
        // writes into a stream.
        viewModelScope.launch { _opened.value = mailboxRepository.exportAttachment(attachment, email, folder, apiContext) }
    }

    fun saveAttachment(attachment: IAttachment, email: IEmail, folder: IEmailFolder, output: () -> OutputStream, apiContext: IApiContext) {
        // The output is passed as a factory, so no stream is opened here.
        viewModelScope.launch { _saved.value = mailboxRepository.saveAttachment(attachment, email, folder, output, apiContext) }
    }
}
