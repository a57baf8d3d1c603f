// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: logging in, tokens, focus and groups.
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.util.UUID

fun registerCore(server: StubServer) {
    val methods = server.methods
    server.publicMethods += listOf("login", "login_token")

    methods["login"] = { call ->
        val user = call.store.users[call.string("login")]
        if (user == null || user.password != call.string("password")) throw ApiError(401, "wrong login or password")
        loggedIn(call.store, user)
    }

    methods["login_token"] = { call ->
        val user = call.store.users[call.string("login")]
        val token = call.string("token")
        if (user == null || user.tokens.none { it.token == token }) throw ApiError(401, "invalid token")
        loggedIn(call.store, user)
    }

    methods["create_token"] = { call ->
        val token = Token(UUID.randomUUID().toString(), call.optString("name"), now())
        call.user.tokens += token
        buildJsonObject { put("token", token.token) }
    }

    methods["set_focus"] = { call ->
        val envelope = call.envelope
        envelope.focus = null
        val target = call.string("object")
        val me = call.session.user
        when {
            target in call.store.users -> if (target != me) throw ApiError(403, "no access")
            target in call.store.groups -> if (me !in call.store.groups.getValue(target).members) throw ApiError(403, "no access")
            else -> throw ApiError(404, "unknown object")
        }
        envelope.focus = target
        JsonObject(emptyMap())
    }

    methods["get_groups"] = { call ->
        buildJsonObject {
            putJsonArray("groups") {
                for (group in call.store.groupsOf(call.session.user)) add(buildJsonObject {
                    put("login", group.login)
                    put("name", group.name)
                    put("members", group.members.size)
                })
            }
        }
    }
}

private fun loggedIn(store: Store, user: User): JsonObject {
    val session = store.newSession(user.login)
    return buildJsonObject {
        put("session", session.id)
        put("user", store.person(user.login))
    }
}
