/*
 * Logs in, creates tokens and carries request bodies to the server over HTTP. A login builds an
 * ApiRequest with no session, reads the session and user from its sub-response and returns an
 * ApiContext whose groups are already fetched. Requests go out through post, which turns any
 * status other than 200 into an ApiException. The shared json settings decode server answers here
 * and in the implementation classes.
 */
package de.ralvalix.openww.api

import de.ralvalix.openww.api.exception.ApiException
import de.ralvalix.openww.api.implementation.ApiContext
import de.ralvalix.openww.api.implementation.User
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.request.ApiRequest
import de.ralvalix.openww.api.response.ApiResponse
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive
import java.net.HttpURLConnection
import java.net.URL

/**
 * Entry point of the API: logs in and sends the batched requests to the server at [serverUrl].
 */
object WebWeaverClient {

    val json = Json {
        // Server fields that the classes do not declare are skipped instead of making decoding
        // fail.
        ignoreUnknownKeys = true
        // Properties left at their default value are still written when encoding.
        encodeDefaults = true
    }

    /**
     * The address of the server's API endpoint.
     */
    @Volatile
    var serverUrl: String = "http://localhost:8080/api"

    suspend fun loginPassword(login: String, password: String): ApiContext =
        login("login", mapOf("login" to login, "password" to password))

    suspend fun loginToken(login: String, token: String): ApiContext =
        login("login_token", mapOf("login" to login, "token" to token))

    /**
     * Creates a token that logs the context's user in later instead of the password.
     */
    suspend fun createToken(context: IApiContext, name: String): String {
        val request = ApiRequest(context.session)
        val index = request.addCreateTokenRequest(name)
        val result = ResponseUtil.getSubResponseResult(request.fireRequest().toJson(), index)
        // Throws a NullPointerException when the result holds no token.
        return result["token"]!!.jsonPrimitive.content
    }

    private suspend fun login(method: String, params: Map<String, String>): ApiContext {
        val request = ApiRequest(null)
        val index = request.addLoginRequest(method, params)
        val result = ResponseUtil.getSubResponseResult(request.fireRequest().toJson(), index)
        val context = ApiContext(result["session"]!!.jsonPrimitive.content, json.decodeFromJsonElement<User>(result["user"]!!))
        // Groups are loaded before returning, so a new context already lists them; if that request
        // fails, the login fails too.
        context.getGroups()
        return context
    }

    /**
     * Posts a request body to the server; an HTTP error becomes an [ApiException].
     */
    internal suspend fun post(body: String): ApiResponse = withContext(Dispatchers.IO) {
        val connection = URL(serverUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            // A status of 400 or above comes with the error stream, which may be null; that case
            // gives the empty text below.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val text = stream?.use { it.readBytes().decodeToString() } ?: ""
            // Any other status throws, even another 2xx; for example, 500 with an empty body gives
            // the message HTTP 500.
            if (code != HttpURLConnection.HTTP_OK) {
                throw ApiException(code, text.ifBlank { "HTTP $code" })
            }
            ApiResponse(text, code)
        } finally {
            connection.disconnect()
        }
    }
}
