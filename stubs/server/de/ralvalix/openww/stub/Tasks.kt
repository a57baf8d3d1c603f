// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: tasks (focus: the session user or one of their groups).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

fun registerTasks(server: StubServer) {
    val methods = server.methods

    fun Call.task(): Task {
        val scope = focusScope()
        val id = string("id")
        return store.tasks.find { it.id == id && it.scope == scope } ?: throw ApiError(404, "no such task")
    }

    /** Sets title, text, start, due and completed; a task needs a title and cannot start after it is due. */
    fun Call.write(task: Task) {
        val title = string("title").trim()
        if (title.isEmpty()) throw ApiError(400, "a task needs a title")
        val start = (params["start"] as? JsonPrimitive)?.longOrNull
        val due = (params["due"] as? JsonPrimitive)?.longOrNull
        if (start != null && due != null && start > due) throw ApiError(400, "a task cannot start after it is due")
        task.title = title
        task.text = optString("text") ?: ""
        task.start = start
        task.due = due
        task.completed = (params["completed"] as? JsonPrimitive)?.booleanOrNull ?: false
    }

    fun Call.json(t: Task): JsonObject = buildJsonObject {
        put("id", t.id)
        put("title", t.title)
        put("text", t.text)
        put("completed", t.completed)
        put("start", t.start)
        put("due", t.due)
        put("created", buildJsonObject {
            put("date", t.created)
            put("member", store.person(t.author))
        })
    }

    methods["tasks.get"] = { call ->
        val scope = call.focusScope()
        buildJsonObject {
            putJsonArray("tasks") { call.store.tasks.filter { it.scope == scope }.forEach { add(call.json(it)) } }
        }
    }
    methods["tasks.add"] = { call ->
        val task = Task(call.store.newId(), call.focusScope(), "", author = call.user.login)
        call.write(task)
        call.store.tasks += task
        buildJsonObject { put("task", call.json(task)) }
    }
    methods["tasks.edit"] = { call ->
        val task = call.task()
        call.write(task)
        buildJsonObject { put("task", call.json(task)) }
    }
    methods["tasks.delete"] = { call ->
        call.store.tasks.remove(call.task())
        JsonObject(emptyMap())
    }
}
