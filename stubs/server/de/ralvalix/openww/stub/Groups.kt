// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: a group's members (focus: a group of the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

fun registerGroups(server: StubServer) {
    server.methods["group.get_members"] = { call ->
        val group = call.focusGroup()
        buildJsonObject {
            putJsonArray("members") {
                for (login in group.members) add(JsonObject(call.store.person(login) + ("online" to JsonPrimitive(call.store.isOnline(login)))))
            }
        }
    }
}
