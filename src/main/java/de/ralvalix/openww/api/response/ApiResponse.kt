/*
 * Pairs a raw response body with its status code; toJson parses that body through the client's
 * shared Json instance on each call.
 */
package de.ralvalix.openww.api.response

import de.ralvalix.openww.api.WebWeaverClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiResponse(val text: String, val code: Int) {

    fun toJson(): JsonElement {
        return WebWeaverClient.json.decodeFromString(text)
    }

}
