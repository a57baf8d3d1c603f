package de.ralvalix.openww.api.model.feature.filestorage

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
}
