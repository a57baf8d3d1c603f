// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: tasks (focus: the session user or one of their groups).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

fun registerTasks(server: StubServer) {
    val methods = server.methods

    methods["tasks.get"] = { call ->
        val scope = call.focusScope()
        buildJsonObject {
            putJsonArray("tasks") {
                for (t in call.store.tasks.filter { it.scope == scope }) add(buildJsonObject {
                    put("id", t.id)
                    put("title", t.title)
                    put("text", t.text)
                    put("completed", t.completed)
                    put("due", t.due)
                    put("author", call.store.person(t.author))
                })
            }
        }
    }
}
