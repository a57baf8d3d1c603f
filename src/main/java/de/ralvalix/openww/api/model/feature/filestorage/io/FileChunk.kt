/*
 * Serializable file chunk holding a name, size, data string and its encoding tag, whose JSON key
 * is data_encoding.
 */
package de.ralvalix.openww.api.model.feature.filestorage.io

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileChunk(
    private val name: String,
    val size: Long,
    @SerialName("data_encoding")
    val encoding: String,
    val data: String
) {

    /**
     * Only public read access to the private name, which is still serialized.
     */
    @Suppress("unused")
    fun getName(): String = name

}
