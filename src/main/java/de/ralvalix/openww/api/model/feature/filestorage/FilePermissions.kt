/*
 * The four rights a user holds on a stored file or folder.
 */
package de.ralvalix.openww.api.model.feature.filestorage

import kotlinx.serialization.Serializable

@Serializable
data class FilePermissions(val read: Boolean, val modify: Boolean, val create: Boolean, val delete: Boolean)
