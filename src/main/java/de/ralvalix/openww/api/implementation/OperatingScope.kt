/*
 * Carries out the file storage, task and contact calls that users and groups share. Each call
 * sends one sub-request in this scope through send, built on an OperatingScopeApiRequest from the
 * request context. It then decodes one field of the result into the implementation class that
 * matches the returned interface. Uploads are split into chunks of UPLOAD_CHUNK bytes, sent one
 * after another.
 */
package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.implementation.feature.contacts.Contact
import de.ralvalix.openww.api.implementation.feature.filestorage.RemoteFile
import de.ralvalix.openww.api.implementation.feature.tasks.Task
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.contacts.IContact
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile
import de.ralvalix.openww.api.model.feature.filestorage.io.FileChunk
import de.ralvalix.openww.api.model.feature.tasks.ITask
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import java.util.Date

/**
 * What users and groups answer alike.
 */
abstract class OperatingScope : IOperatingScope {

    /**
     * Binds the logged-in context to this scope, in which the calls below send their requests.
     */
    override fun getRequestContext(apiContext: IApiContext): IRequestContext = RequestContext(apiContext, this)

    override suspend fun getFileStorageQuota(context: IRequestContext): Quota =
        WebWeaverClient.json.decodeFromJsonElement(send(context) { addGetFileQuotaRequest() }["quota"]!!)

    override suspend fun getFiles(folderId: String, context: IRequestContext): List<IRemoteFile> =
        WebWeaverClient.json.decodeFromJsonElement<List<RemoteFile>>(send(context) { addGetFilesRequest(folderId) }["files"]!!)

    override suspend fun addFolder(folderId: String, name: String, context: IRequestContext): IRemoteFile =
        RemoteFile.send(context) { addAddFolderRequest(folderId, name) }

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun uploadFile(folderId: String, name: String, data: ByteArray, notify: Boolean, context: IRequestContext): IRemoteFile {
        // Each pass sends the bytes from offset up to end, base64-encoded, and every chunk carries
        // the total file size.
        var offset = 0
        while (true) {
            // Example: 614400 bytes go in three requests, ending at 262144, 524288 and 614400;
            // empty data sends one empty chunk and returns at once.
            val end = minOf(offset + UPLOAD_CHUNK, data.size)
            val chunk = FileChunk(name, data.size.toLong(), "base64", Base64.encode(data, offset, end))
            val result = send(context) { addUploadFileRequest(folderId, notify, WebWeaverClient.json.encodeToJsonElement(chunk)) }
            offset = end
            // Only the answer to the last chunk is decoded into the file; answers to earlier
            // chunks are dropped.
            if (offset == data.size) return WebWeaverClient.json.decodeFromJsonElement<RemoteFile>(result["file"]!!)
        }
    }

    override suspend fun getTasks(context: IRequestContext): List<ITask> =
        WebWeaverClient.json.decodeFromJsonElement<List<Task>>(send(context) { addGetTasksRequest() }["tasks"]!!)

    /**
     * start and due may be null and are passed on as they are.
     */
    override suspend fun addTask(title: String, text: String, start: Date?, due: Date?, completed: Boolean, context: IRequestContext): ITask =
        WebWeaverClient.json.decodeFromJsonElement<Task>(send(context) { addAddTaskRequest(Task.fields(title, text, start, due, completed)) }["task"]!!)

    override suspend fun getContacts(context: IRequestContext): List<IContact> =
        WebWeaverClient.json.decodeFromJsonElement<List<Contact>>(send(context) { addGetContactsRequest() }["contacts"]!!)

    override suspend fun addContact(contact: IContact, context: IRequestContext): IContact =
        WebWeaverClient.json.decodeFromJsonElement<Contact>(send(context) { addAddContactRequest(Contact.fields(contact)) }["contact"]!!)

    /**
     * Sends one sub-request in this scope and returns its result; a refused focus throws first.
     */
    protected suspend fun send(context: IRequestContext, add: OperatingScopeApiRequest.() -> List<Int>): JsonObject =
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context), add)

    /**
     * Example: a chunk of 256 * 1024 = 262144 raw bytes becomes 349528 base64 characters in one
     * request.
     */
    companion object {
        /** Bytes of a file sent in one request. */
        const val UPLOAD_CHUNK = 256 * 1024
    }
}
