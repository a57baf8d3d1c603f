// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the messenger, quick messages between two users (focus: the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** A message from the user [from] to the user [to], with an attached [file] if any. */
data class QuickMessage(
    val id: String,
    val from: String,
    val to: String,
    val text: String,
    val date: Long = now(),
    val file: Attachment? = null,
)

fun registerMessenger(server: StubServer) {
    val methods = server.methods

    /** The other user of a chat: a known user other than the session user. */
    fun Call.partner(): String {
        val partner = string("partner")
        if (partner !in store.users) throw ApiError(404, "no such user: $partner")
        if (partner == user.login) throw ApiError(400, "no chat with yourself")
        return partner
    }

    fun QuickMessage.json(): JsonObject = buildJsonObject {
        put("id", id)
        put("sender", from)
        put("text", text)
        put("date", date)
        file?.let {
            put("file", buildJsonObject {
                put("url", "messenger/$id/${it.name}")
                put("size", it.size)
            })
            put("fileName", it.name)
        }
    }

    methods["messenger.get_chats"] = { call ->
        val me = call.focusUser().login
        val partners = call.store.quickMessages.asReversed().filter { it.from == me || it.to == me }
            .map { if (it.from == me) it.to else it.from }.distinct()
        buildJsonObject {
            putJsonArray("chats") {
                partners.forEach { add(JsonObject(call.store.person(it) + ("online" to JsonPrimitive(call.store.isOnline(it))))) }
            }
        }
    }
    methods["messenger.get_messages"] = { call ->
        val me = call.focusUser().login
        val partner = call.partner()
        buildJsonObject {
            putJsonArray("messages") {
                call.store.quickMessages.filter { setOf(it.from, it.to) == setOf(me, partner) }.forEach { add(it.json()) }
            }
        }
    }
    methods["messenger.send"] = { call ->
        val me = call.focusUser().login
        val partner = call.partner()
        val text = call.string("text").trim()
        if (text.isEmpty()) throw ApiError(400, "a message needs a text")
        val message = QuickMessage(call.store.newId(), me, partner, text)
        call.store.quickMessages += message
        call.store.notify(partner, "messenger_message", "", "${call.user.name}: $text", member = me)
        buildJsonObject { put("message", message.json()) }
    }
}
