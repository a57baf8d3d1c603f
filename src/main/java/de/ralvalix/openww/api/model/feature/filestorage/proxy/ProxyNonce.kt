/*
 * Serializable record pairing a name and size with a nonce string, where the private name is read
 * only through getName.
 */
package de.ralvalix.openww.api.model.feature.filestorage.proxy

import kotlinx.serialization.Serializable

@Serializable
data class ProxyNonce(
    private val name: String,
    val size: Long,
    val nonce: String,
) {
    @Suppress("unused")
    fun getName(): String = name
}
