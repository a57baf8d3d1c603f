// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the notebook of the session user (focus: the session user only).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** A note of [owner]'s notebook; [color] indexes the client's accents (0 to [NOTE_COLORS] - 1). */
data class Note(val id: String, val owner: String, var title: String, var text: String, var color: Int, var modified: Long = now())

const val NOTE_COLORS = 6

fun registerNotes(server: StubServer) {
    val methods = server.methods

    fun Call.note(): Note {
        val owner = focusUser().login
        val id = string("id")
        return store.notes.find { it.id == id && it.owner == owner } ?: throw ApiError(404, "no such note")
    }

    /** Sets title, text and colour; a note needs a title. */
    fun Call.write(note: Note) {
        val title = string("title").trim()
        if (title.isEmpty()) throw ApiError(400, "a note needs a title")
        val color = (params["color"] as? JsonPrimitive)?.intOrNull ?: 0
        if (color !in 0 until NOTE_COLORS) throw ApiError(400, "no such colour: $color")
        note.title = title
        note.text = optString("text") ?: ""
        note.color = color
        note.modified = now()
    }

    fun Note.json(store: Store): JsonObject = buildJsonObject {
        put("id", id)
        put("title", title)
        put("text", text)
        put("color", color)
        put("modified", buildJsonObject {
            put("date", modified)
            put("member", store.person(owner))
        })
    }

    methods["notes.get"] = { call ->
        val owner = call.focusUser().login
        // last changed first
        val list = call.store.notes.filter { it.owner == owner }.asReversed().sortedByDescending { it.modified }
        buildJsonObject { putJsonArray("notes") { list.forEach { add(it.json(call.store)) } } }
    }
    methods["notes.add"] = { call ->
        val note = Note(call.store.newId(), call.focusUser().login, "", "", 0)
        call.write(note)
        call.store.notes += note
        buildJsonObject { put("note", note.json(call.store)) }
    }
    methods["notes.edit"] = { call ->
        val note = call.note()
        call.write(note)
        buildJsonObject { put("note", note.json(call.store)) }
    }
    methods["notes.delete"] = { call ->
        call.store.notes.remove(call.note())
        JsonObject(emptyMap())
    }
}
