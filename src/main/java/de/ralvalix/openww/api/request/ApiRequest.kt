/*
 * Collects sub-requests as JSON objects in call order and sends them, with the optional session,
 * in one POST body. The index each add returns is the sub-request's position in the list, and so
 * in the answer's responses. Subclasses build on the protected add.
 */
package de.ralvalix.openww.api.request

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.response.ApiResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * A batch of sub-requests sent to the server in one envelope. Each add method returns the index of
 * its sub-request, where [fireRequest]'s answer holds its result.
 */
open class ApiRequest(private val session: String?) {

    private val requests = mutableListOf<JsonObject>()

    protected fun add(method: String, params: Map<String, Any?> = emptyMap()): Int {
        requests.add(buildJsonObject {
            put("method", method)
            // Each value goes through toJson, so null params are sent as JSON null rather than
            // dropped.
            put("params", JsonObject(params.mapValues { toJson(it.value) }))
        })
        // For example, the third sub-request added returns 2.
        return requests.size - 1
    }

    fun addLoginRequest(method: String, params: Map<String, String>): Int = add(method, params)

    fun addCreateTokenRequest(name: String): Int = add("create_token", mapOf("name" to name))

    fun addGetGroupsRequest(): Int = add("get_groups")

    suspend fun fireRequest(): ApiResponse {
        val body = buildJsonObject {
            // A null session leaves the key out of the body entirely.
            session?.let { put("session", it) }
            put("requests", JsonArray(requests))
        }
        return WebWeaverClient.post(body.toString())
    }

    /**
     * Maps and iterables recurse. Any type not listed, a Date among them, is sent as its toString
     * text.
     */
    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> kotlinx.serialization.json.JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }
}
