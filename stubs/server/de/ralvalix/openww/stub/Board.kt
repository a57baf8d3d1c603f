// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the notifications board of a group (focus: a group of the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

fun registerBoard(server: StubServer) {
    val methods = server.methods

    fun Call.modification(date: Long, member: String) = buildJsonObject {
        put("date", date)
        put("member", store.person(member))
    }

    fun Call.json(n: BoardNotification) = buildJsonObject {
        put("id", n.id)
        put("title", n.title)
        put("text", n.text)
        put("color", n.color)
        put("created", modification(n.date, n.author))
        put("modified", modification(n.modified, n.author))
    }

    /** Sets title, text and colour from the params; a notification needs a title. */
    fun Call.write(n: BoardNotification) {
        val title = string("title").trim()
        if (title.isEmpty()) throw ApiError(400, "a notification needs a title")
        n.title = title
        n.text = optString("text") ?: ""
        n.color = (params["color"] as? JsonPrimitive)?.intOrNull ?: 0
    }

    /** A notification of the focused group that the session user wrote. */
    fun Call.own(): BoardNotification {
        val group = focusGroup()
        val id = string("id")
        val n = store.boardNotifications.find { it.id == id && it.group == group.login } ?: throw ApiError(404, "no such notification")
        if (n.author != user.login) throw ApiError(403, "only the author may change a notification")
        return n
    }

    methods["board.get_notifications"] = { call ->
        val group = call.focusGroup()
        // newest first; of equal dates, the one added last first
        val list = call.store.boardNotifications.filter { it.group == group.login }.asReversed().sortedByDescending { it.date }
        buildJsonObject { putJsonArray("notifications") { list.forEach { add(call.json(it)) } } }
    }
    methods["board.add_notification"] = { call ->
        val n = BoardNotification(call.store.newId(), call.focusGroup().login, call.user.login, "", "")
        call.write(n)
        call.store.boardNotifications += n
        val group = call.store.groups.getValue(n.group)
        val message = "${call.user.name} posted \"${n.title}\" on the board of ${group.name}."
        group.members.filter { it != n.author }.forEach { call.store.notify(it, "board_notification", group.login, message, group.login, n.author) }
        buildJsonObject { put("notification", call.json(n)) }
    }
    methods["board.edit_notification"] = { call ->
        val n = call.own()
        call.write(n)
        n.modified = now()
        buildJsonObject { put("notification", call.json(n)) }
    }
    methods["board.delete_notification"] = { call ->
        call.store.boardNotifications.remove(call.own())
        JsonObject(emptyMap())
    }
}
