// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the system notifications of a user (focus: the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

fun registerSystemNotifications(server: StubServer) {
    val methods = server.methods

    methods["notifications.get"] = { call ->
        val user = call.focusUser()
        // newest first; of equal dates, the one added last first
        val list = call.store.systemNotifications.filter { it.user == user.login }.asReversed().sortedByDescending { it.date }
        buildJsonObject {
            putJsonArray("notifications") {
                for (n in list) add(buildJsonObject {
                    put("id", n.id)
                    put("message", n.message)
                    put("type", n.type)
                    put("date", n.date)
                    put("unread", n.unread)
                    put("group", n.group?.let { call.store.person(it) } ?: JsonNull)
                    put("member", n.member?.let { call.store.person(it) } ?: JsonNull)
                })
            }
        }
    }
}
