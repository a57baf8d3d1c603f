// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: file storage, a tree of folders and files per scope (focus: the session user or one of their groups).
package de.ralvalix.openww.stub

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.io.ByteArrayOutputStream
import java.net.URLConnection
import java.util.Base64
import java.util.UUID

fun registerFiles(server: StubServer) {
    val methods = server.methods
    /** Uploads under way, by scope, folder and name. */
    val uploads = mutableMapOf<String, ByteArrayOutputStream>()

    fun Call.flag(name: String): Boolean? = (params[name] as? JsonPrimitive)?.booleanOrNull

    fun Call.mayModify(file: StoredFile) = file.author == user.login || file.writable

    fun Call.file(): StoredFile {
        val scope = focusScope()
        val id = string("id")
        return store.files.find { it.id == id && it.scope == scope } ?: throw ApiError(404, "no such file")
    }

    fun Call.changeable(): StoredFile = file().also { if (!mayModify(it)) throw ApiError(403, "no permission") }

    /** The folder named by "folder", null for the top folder (""); [add]: one that files are added to. */
    fun Call.folder(add: Boolean = true): StoredFile? {
        val id = string("folder").ifEmpty { return null }
        val folder = store.files.find { it.id == id && it.scope == focusScope() && it.isFolder } ?: throw ApiError(404, "no such folder")
        if (add && !mayModify(folder)) throw ApiError(403, "no permission")
        return folder
    }

    fun Call.checkFreeName(scope: String, parent: String?, name: String, except: StoredFile? = null) {
        if (name.isBlank()) throw ApiError(400, "a file needs a name")
        if (store.files.any { it !== except && it.scope == scope && it.parent == parent && it.name == name }) {
            throw ApiError(409, "a file of that name exists")
        }
    }

    fun Call.json(file: StoredFile): JsonObject {
        val modify = mayModify(file)
        fun modification(date: Long, member: String) = buildJsonObject {
            put("date", date)
            put("member", store.person(member))
        }
        return buildJsonObject {
            put("id", file.id)
            put("name", file.name)
            put("size", file.size)
            put("isFolder", file.isFolder)
            put("mimeType", if (file.isFolder) null else URLConnection.guessContentTypeFromName(file.name))
            put("description", file.description)
            put("created", modification(file.created, file.author))
            put("modified", modification(file.modified, file.modifier))
            put("isMine", file.author == user.login)
            put("isShared", file.readable || file.writable)
            put("isSparse", !file.isFolder && (file.bytes?.size ?: 0) < file.size)
            put("readable", file.readable)
            put("writable", file.writable)
            put("effective", buildJsonObject {
                put("read", file.author == user.login || file.readable)
                put("modify", modify)
                put("create", file.isFolder && modify)
                put("delete", modify)
            })
            put("notifyMe", user.login in file.notify)
            putJsonArray("notified") { file.notify.forEach { add(store.person(it)) } }
        }
    }

    fun Call.answer(file: StoredFile) = buildJsonObject { put("file", json(file)) }

    /** A download address of the file for the session user, and its size. */
    fun Call.url(file: StoredFile): JsonObject {
        if (file.isFolder || !(file.author == user.login || file.readable)) throw ApiError(403, "no permission")
        val token = UUID.randomUUID().toString()
        store.fileDownloads[token] = file.id to user.login
        return buildJsonObject {
            put("url", "http://127.0.0.1:${server.port}/download/$token")
            put("size", file.bytes?.size ?: 0)
        }
    }

    methods["files.get_quota"] = { call ->
        val scope = call.focusScope()
        quotaAnswer(call.store.filesUsed(scope), call.store.quotas.filesMax(scope))
    }
    methods["files.get"] = { call ->
        val scope = call.focusScope()
        val folder = call.folder(add = false)?.id
        val list = call.store.files.filter { it.scope == scope && it.parent == folder }.sortedWith(compareBy<StoredFile>({ !it.isFolder }, { it.name.lowercase() }))
        buildJsonObject { putJsonArray("files") { list.forEach { add(call.json(it)) } } }
    }
    methods["files.add_folder"] = { call ->
        val parent = call.folder()
        val name = call.string("name").trim()
        call.checkFreeName(call.focusScope(), parent?.id, name)
        call.answer(call.store.addFile(call.focusScope(), name, 0, parent?.id, author = call.user.login, isFolder = true))
    }
    // a file comes in chunks {name, size (of the whole file), data_encoding "base64", data}; the last one stores it
    methods["files.upload"] = { call ->
        val scope = call.focusScope()
        val parent = call.folder()
        val chunk = call.params["chunk"] as? JsonObject ?: throw ApiError(400, "missing parameter: chunk")
        val name = (chunk["name"] as? JsonPrimitive)?.content?.trim() ?: ""
        val size = (chunk["size"] as? JsonPrimitive)?.longOrNull ?: throw ApiError(400, "a chunk needs the file's size")
        if ((chunk["data_encoding"] as? JsonPrimitive)?.content != "base64") throw ApiError(400, "unknown data encoding")
        val key = "$scope/${parent?.id}/$name"
        val buffer = uploads.getOrPut(key) {
            call.checkFreeName(scope, parent?.id, name)
            if (call.store.filesUsed(scope) + size > call.store.quotas.filesMax(scope)) throw ApiError(413, "quota exceeded")
            ByteArrayOutputStream()
        }
        buffer.write(Base64.getDecoder().decode((chunk["data"] as? JsonPrimitive)?.content ?: ""))
        when {
            buffer.size() > size -> throw ApiError(400, "more data than announced").also { uploads.remove(key) }
            buffer.size() < size -> buildJsonObject { put("received", buffer.size()) }
            else -> {
                uploads.remove(key)
                val file = call.store.addFile(scope, name, size, parent?.id, buffer.toByteArray(), call.user.login)
                if (call.flag("notify") == true) file.notify += call.user.login
                call.answer(file)
            }
        }
    }
    methods["files.edit"] = { call ->
        val file = call.changeable()
        val name = call.string("name").trim()
        call.checkFreeName(file.scope, file.parent, name, file)
        file.name = name
        file.description = call.optString("description") ?: ""
        call.flag("readable")?.let { file.readable = it }
        call.flag("writable")?.let { file.writable = it }
        when (call.flag("notifyMe")) {
            true -> file.notify += call.user.login
            false -> file.notify -= call.user.login
            null -> {}
        }
        file.modified = now()
        file.modifier = call.user.login
        call.answer(file)
    }
    methods["files.move"] = { call ->
        val file = call.changeable()
        val target = call.folder()
        generateSequence(target) { f -> call.store.files.find { it.id == f.parent } }
            .forEach { if (it === file) throw ApiError(400, "a folder cannot go into itself") }
        call.checkFreeName(file.scope, target?.id, file.name, file)
        file.parent = target?.id
        call.answer(file)
    }
    methods["files.delete"] = { call ->
        val file = call.changeable()
        fun remove(f: StoredFile) {
            call.store.files.filter { it.parent == f.id }.forEach { remove(it) }
            call.store.files.remove(f)
        }
        remove(file)
        JsonObject(emptyMap())
    }
    methods["files.get_download_url"] = { call -> call.url(call.file()) }
    // the stand-in has no thumbnails: an image is its own preview
    methods["files.get_preview_url"] = { call ->
        val file = call.file()
        if (URLConnection.guessContentTypeFromName(file.name)?.startsWith("image/") != true) throw ApiError(404, "no preview")
        call.url(file)
    }
}

/** GET /download/<token>: the bytes of the file the token was handed out for; who asked to be told of downloads is told. */
fun StubServer.download(exchange: HttpExchange) {
    val bytes = synchronized(store) {
        val (id, by) = store.fileDownloads[exchange.requestURI.path.removePrefix("/download/")] ?: return@synchronized null
        val file = store.files.find { it.id == id } ?: return@synchronized null
        file.notify.filter { it != by }.forEach { store.addSystemNotification(it, "${file.name} was downloaded by ${store.nameOf(by)}", "other") }
        file.bytes ?: ByteArray(0)
    }
    if (bytes == null) return exchange.sendResponseHeaders(404, -1)
    exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    exchange.responseBody.write(bytes)
}
