/*
 * A download address with its byte count, which is null when the server omits it.
 */
package de.ralvalix.openww.api.model.feature

import kotlinx.serialization.Serializable

@Serializable
data class FileDownloadUrl(override val url: String, override val size: Long? = null) : FileUrl
