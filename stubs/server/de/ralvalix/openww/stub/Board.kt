// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the notifications board of a group (focus: a group of the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

fun registerBoard(server: StubServer) {
    val methods = server.methods

    methods["board.get_notifications"] = { call ->
        val group = call.focusGroup()
        // newest first; of equal dates, the one added last first
        val list = call.store.boardNotifications.filter { it.group == group.login }.asReversed().sortedByDescending { it.date }
        buildJsonObject {
            putJsonArray("notifications") {
                for (n in list) add(buildJsonObject {
                    put("id", n.id)
                    put("title", n.title)
                    put("text", n.text)
                    put("author", call.store.person(n.author))
                    put("date", n.date)
                    put("color", n.color)
                })
            }
        }
    }
}
