package de.ralvalix.openww.api.response

import de.ralvalix.openww.api.exception.ApiException
import de.ralvalix.openww.api.request.ApiRequest
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the server's answer to a batch: `{"responses": [{"result": {...}} | {"error": {"code", "message"}}]}`.
 */
object ResponseUtil {

    /**
     * The result of the sub-request at [index]; its error, or a missing answer, throws an [ApiException].
     */
    fun getSubResponseResult(json: JsonElement, index: Int): JsonObject {
        val responses = json.jsonObject["responses"]?.jsonArray
            ?: throw ApiException(500, "The server's answer holds no responses")
        val response = responses.getOrNull(index)?.jsonObject
            ?: throw ApiException(500, "The server's answer lacks response $index")
        response["error"]?.let { throw toException(it) }
        return response["result"]?.jsonObject ?: JsonObject(emptyMap())
    }

    /**
     * Throws the first error among the sub-responses.
     */
    fun checkSuccess(json: JsonElement) {
        val responses = json.jsonObject["responses"]?.jsonArray
            ?: throw ApiException(500, "The server's answer holds no responses")
        responses.forEach { response -> response.jsonObject["error"]?.let { throw toException(it) } }
    }

    /**
     * Sends a request whose add method returned a focus and a call, and returns the call's result;
     * a refused focus throws its own error.
     */
    suspend fun <T : ApiRequest> getFocusedResult(request: T, add: T.() -> List<Int>): JsonObject {
        val (focus, call) = request.add()
        val json = request.fireRequest().toJson()
        getSubResponseResult(json, focus)
        return getSubResponseResult(json, call)
    }

    private fun toException(error: JsonElement): ApiException {
        val body = error.jsonObject
        return ApiException(body["code"]?.jsonPrimitive?.int ?: 500, body["message"]?.jsonPrimitive?.content ?: "Unknown error")
    }
}
