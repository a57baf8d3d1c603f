// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: a group's forum with threaded posts (focus: a group of the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

fun registerForum(server: StubServer) {
    val methods = server.methods

    /** The focused group's login; the group must have a forum. */
    fun Call.forum(): String = focusGroup().login.also { if (it !in store.forums) throw ApiError(404, "the group has no forum") }

    fun Call.post(group: String, id: String): ForumPost =
        store.forumPosts.find { it.id == id && it.group == group } ?: throw ApiError(404, "no such post")

    fun Call.json(p: ForumPost): JsonObject = buildJsonObject {
        put("id", p.id)
        put("title", p.title)
        put("text", p.text)
        put("created", buildJsonObject {
            put("date", p.date)
            put("member", store.person(p.author))
        })
        put("pinned", p.pinned)
        put("locked", p.locked)
        put("replies", store.forumPosts.count { it.parent == p.id })
    }

    methods["forum.is_active"] = { call -> buildJsonObject { put("active", call.focusGroup().login in call.store.forums) } }
    // a thread's opening posts without "parent": pinned first, then newest first; replies oldest first
    methods["forum.get_posts"] = { call ->
        val group = call.forum()
        val parent = call.optString("parent")?.let { call.post(group, it).id }
        val posts = call.store.forumPosts.filter { it.group == group && it.parent == parent }
        val sorted = if (parent == null) posts.sortedWith(compareByDescending<ForumPost> { it.pinned }.thenByDescending { it.date }) else posts.sortedBy { it.date }
        buildJsonObject { putJsonArray("posts") { sorted.forEach { add(call.json(it)) } } }
    }
    methods["forum.get_post"] = { call -> buildJsonObject { put("post", call.json(call.post(call.forum(), call.string("id")))) } }
}
