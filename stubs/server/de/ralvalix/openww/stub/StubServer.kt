// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the HTTP server and the protocol (envelope, sessions, focus, the method registry).
package de.ralvalix.openww.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** A failed sub-request: answered as {"error": {"code": code, "message": message}}. */
class ApiError(val code: Int, override val message: String) : Exception(message)

/** State of one request envelope: its session (if valid) and the focus set by `set_focus`. */
class Envelope(val session: Session?) {
    var focus: String? = null
}

/** One sub-request as seen by a handler. */
class Call(
    val server: StubServer,
    val envelope: Envelope,
    val index: Int,
    val method: String,
    val params: JsonObject,
) {
    val store: Store get() = server.store

    val session: Session get() = envelope.session ?: throw ApiError(401, "not logged in")

    /** The user the session belongs to. */
    val user: User get() = store.users[session.user] ?: throw ApiError(401, "not logged in")

    fun optString(name: String): String? =
        (params[name] as? JsonPrimitive)?.takeIf { it.isString }?.content

    fun string(name: String): String = optString(name) ?: throw ApiError(400, "missing parameter: $name")

    /** The focused user; only the session user can be focused. */
    fun focusUser(): User {
        val focus = envelope.focus
        if (focus == null || focus != session.user) throw ApiError(400, "no focus")
        return user
    }

    /** The focused group; the session user must be a member. */
    fun focusGroup(): Group {
        val group = envelope.focus?.let { store.groups[it] } ?: throw ApiError(400, "no focus")
        if (session.user !in group.members) throw ApiError(400, "no focus")
        return group
    }

    /** The login of the focused user or group. */
    fun focusScope(): String =
        if (envelope.focus != null && envelope.focus in store.groups) focusGroup().login else focusUser().login
}

class StubServer(val store: Store) {
    /** Method name -> handler. Each feature file adds its methods with a `register...(server)` function. */
    val methods = mutableMapOf<String, (Call) -> JsonObject>()

    /** Methods that need no session. */
    val publicMethods = mutableSetOf<String>()

    private var http: HttpServer? = null

    init {
        registerCore(this)
        registerMailbox(this)
        registerFiles(this)
        registerBoard(this)
        registerSystemNotifications(this)
        registerTasks(this)
        registerContacts(this)
        registerGroups(this)
        registerForum(this)
        registerNotes(this)
        registerMessenger(this)
    }

    val port: Int get() = http?.address?.port ?: error("server not started")

    val url: String get() = "http://127.0.0.1:$port/api"

    /** Binds 127.0.0.1 on [port] (0 = a free port) and starts serving. */
    fun start(port: Int = 0): StubServer {
        check(http == null) { "server already started" }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.createContext("/files/") { exchange -> exchange.use { serveFile(it) } }
        server.createContext("/download/") { exchange -> exchange.use { download(it) } }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            if (path != "/api" && path != "/api/") return sendText(exchange, 404, "not found: $path")
            if (exchange.requestMethod != "POST") {
                exchange.responseHeaders.add("Allow", "POST")
                return sendText(exchange, 405, "method not allowed: ${exchange.requestMethod}")
            }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = try {
                Json.parseToJsonElement(text)
            } catch (e: SerializationException) {
                return sendText(exchange, 400, "body is not valid JSON: ${e.message}")
            }
            val requests = (body as? JsonObject)?.get("requests") as? JsonArray
                ?: return sendText(exchange, 400, "body must be a JSON object with a \"requests\" array")
            val sessionId = when (val s = body["session"]) {
                null, JsonNull -> null
                is JsonPrimitive -> if (s.isString) s.content else return sendText(exchange, 400, "\"session\" must be a string")
                else -> return sendText(exchange, 400, "\"session\" must be a string")
            }
            val responses = synchronized(store) { process(sessionId, requests) }
            sendJson(exchange, buildJsonObject { put("responses", responses) })
        } catch (e: Exception) {
            sendText(exchange, 500, "internal error: $e")
        }
    }

    /** Handles the sub-requests of one envelope in order. */
    fun process(sessionId: String?, requests: JsonArray): JsonArray {
        val session = sessionId?.let { store.sessions[it] }
        session?.lastUsed = now()
        val envelope = Envelope(session)
        return JsonArray(requests.mapIndexed { index, request -> answer(envelope, index, request) })
    }

    private fun answer(envelope: Envelope, index: Int, request: JsonElement): JsonObject = try {
        val obj = request as? JsonObject ?: throw ApiError(400, "sub-request must be an object")
        val name = (obj["method"] as? JsonPrimitive)?.takeIf { it.isString }?.content
            ?: throw ApiError(400, "missing method")
        val params = when (val p = obj["params"]) {
            null, JsonNull -> JsonObject(emptyMap())
            is JsonObject -> p
            else -> throw ApiError(400, "params must be an object")
        }
        val handler = methods[name] ?: throw ApiError(404, "unknown method")
        if (name !in publicMethods && envelope.session == null) throw ApiError(401, "not logged in")
        buildJsonObject { put("result", handler(Call(this@StubServer, envelope, index, name, params))) }
    } catch (e: ApiError) {
        errorAnswer(e.code, e.message)
    } catch (e: Exception) {
        errorAnswer(500, "internal error: $e")
    }

    private fun errorAnswer(code: Int, message: String) = buildJsonObject {
        put("error", buildJsonObject {
            put("code", code)
            put("message", message)
        })
    }

    private fun serveFile(exchange: HttpExchange) {
        val bytes = synchronized(store) { store.downloads[exchange.requestURI.path.removePrefix("/files/")] }
            ?: return sendText(exchange, 404, "not found")
        exchange.responseHeaders.set("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun sendText(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun sendJson(exchange: HttpExchange, body: JsonObject) {
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** {login, name} of a user or group; the login stands in for the name if it is unknown. */
fun Store.person(login: String): JsonObject = buildJsonObject {
    put("login", login)
    put("name", nameOf(login) ?: login)
}

/** Args: seed file (default stubs/seed.json), port (default 8080). */
fun main(args: Array<String>) {
    val seed = File(args.getOrElse(0) { "stubs/seed.json" })
    val port = args.getOrNull(1)?.toInt() ?: 8080
    val server = StubServer(Store.load(seed)).start(port)
    println(server.url)
    Thread.currentThread().join()
}
