/*
 * Represents one file or folder in a file store and the calls made on it. Each call builds an
 * OperatingScopeApiRequest from the context and hands it, with a lambda, to
 * ResponseUtil.getFocusedResult. edit and move go through the companion's send, which decodes the
 * answer's "file" key into a new RemoteFile. All properties are val, so a change never alters this
 * object, and callers must use the returned copy.
 */
package de.ralvalix.openww.api.implementation.feature.filestorage

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import de.ralvalix.openww.api.model.feature.Modification
import de.ralvalix.openww.api.model.feature.filestorage.FilePermissions
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Only id, name, modified, created and effective lack defaults, so only these must appear in the
 * JSON.
 */
@Serializable
class RemoteFile(
    override val id: String,
    override val name: String,
    override val size: Long = 0,
    override val isFolder: Boolean = false,
    override val mimeType: String? = null,
    override val modified: Modification,
    override val created: Modification,
    override val description: String = "",
    override val isMine: Boolean = false,
    override val isShared: Boolean = false,
    override val isSparse: Boolean = false,
    override val readable: Boolean = false,
    override val writable: Boolean = false,
    override val effective: FilePermissions,
    override val notifyMe: Boolean = false,
    override val notified: List<RemoteScope> = emptyList()
) : IRemoteFile {

    /**
     * Passes false to url, which asks for the full file rather than its preview.
     */
    override suspend fun getDownloadUrl(context: IRequestContext): FileDownloadUrl = url(context, false)

    /** Where a small image of the file is served (only images have one). */
    suspend fun getPreviewUrl(context: IRequestContext): FileDownloadUrl = url(context, true)

    /**
     * Decodes the whole focused result as a FileDownloadUrl, not a key inside it. preview goes
     * straight to addGetFileUrlRequest.
     */
    private suspend fun url(context: IRequestContext, preview: Boolean): FileDownloadUrl =
        WebWeaverClient.json.decodeFromJsonElement(ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addGetFileUrlRequest(id, preview) })

    /**
     * All five values are sent every time, keyed by their Kotlin names. To rename only, pass this
     * file's current description, readable, writable and notifyMe.
     */
    override suspend fun edit(name: String, description: String, readable: Boolean, writable: Boolean, notifyMe: Boolean, context: IRequestContext): IRemoteFile =
        send(context) { addEditFileRequest(id, mapOf("name" to name, "description" to description, "readable" to readable, "writable" to writable, "notifyMe" to notifyMe)) }

    /**
     * folderId names the target folder, and the returned copy is the server's view after the move.
     */
    override suspend fun move(folderId: String, context: IRequestContext): IRemoteFile = send(context) { addMoveFileRequest(id, folderId) }

    /**
     * The result is discarded, and this object is left unchanged.
     */
    override suspend fun delete(context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addDeleteFileRequest(id) }
    }

    companion object {
        /** Sends a request answered with a file, and reads it. */
        suspend fun send(context: IRequestContext, add: OperatingScopeApiRequest.() -> List<Int>): RemoteFile =
            WebWeaverClient.json.decodeFromJsonElement(ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context), add)["file"]!!)
    }
}
