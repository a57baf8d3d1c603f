package de.ralvalix.openww.api.model.feature.filestorage

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import de.ralvalix.openww.api.model.feature.Modification

/**
 * A file or folder of a file storage.
 */
interface IRemoteFile {
    val id: String
    val name: String
    val size: Long
    val isFolder: Boolean
    val mimeType: String?
    val modified: Modification
    val created: Modification
    val description: String
    /** Created by the session user. */
    val isMine: Boolean
    /** Readable or writable by the scope's other members. */
    val isShared: Boolean
    /** Not all of its content is stored. */
    val isSparse: Boolean
    /** What the scope's other members may do with it. */
    val readable: Boolean
    val writable: Boolean
    /** What the session user may do with it. */
    val effective: FilePermissions
    /** Whether the session user is told of its downloads, and who is. */
    val notifyMe: Boolean
    val notified: List<RemoteScope>

    suspend fun getDownloadUrl(context: IRequestContext): FileDownloadUrl

    suspend fun edit(name: String, description: String, readable: Boolean, writable: Boolean, notifyMe: Boolean, context: IRequestContext): IRemoteFile

    /** Moves it into the folder [folderId] ("" for the top folder) of its storage. */
    suspend fun move(folderId: String, context: IRequestContext): IRemoteFile

    suspend fun delete(context: IRequestContext)
}
