// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the system notifications of a user and their settings (focus: the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** How notifications named [name] about [obj] ("" for the user's own) reach [user]: the [enabled] facilities. */
data class NotificationSetting(val user: String, val type: Int, val obj: String, val name: String, val enabled: MutableSet<String>)

val FACILITIES = listOf("system", "email", "messenger")

/** The setting types by notification name. */
val SETTING_TYPES = mapOf("mail_received" to 1, "board_notification" to 2, "messenger_message" to 3)

/** The settings of [user], made on first use: mail and messenger, and the board of each of the user's groups. */
fun Store.settingsOf(user: String): List<NotificationSetting> {
    val keys = listOf("mail_received" to "", "messenger_message" to "") + groupsOf(user).map { "board_notification" to it.login }
    for ((name, obj) in keys) {
        if (notificationSettings.none { it.user == user && it.name == name && it.obj == obj }) {
            notificationSettings += NotificationSetting(user, SETTING_TYPES.getValue(name), obj, name, mutableSetOf("system"))
        }
    }
    return notificationSettings.filter { it.user == user }
}

/** Adds a notification of [type] about [obj] for [user], unless the user's setting turned the system facility off. */
fun Store.notify(user: String, type: String, obj: String, message: String, group: String? = null, member: String? = null) {
    if (settingsOf(user).find { it.name == type && it.obj == obj }?.enabled?.contains("system") != false) {
        addSystemNotification(user, message, type, group = group, member = member)
    }
}

fun registerSystemNotifications(server: StubServer) {
    val methods = server.methods

    /** A user or group with its type: 0 for a group, -1 for a user. */
    fun Call.scope(login: String) = JsonObject(store.person(login) + ("type" to JsonPrimitive(if (login in store.groups) 0 else -1)))

    fun Call.json(n: SystemNotification) = buildJsonObject {
        put("id", n.id)
        put("message", n.message)
        put("type", n.type)
        put("date", n.date)
        put("unread", n.unread)
        n.group?.let { put("group", scope(it)) }
        n.member?.let { put("member", scope(it)) }
    }

    fun NotificationSetting.json() = buildJsonObject {
        put("type", type)
        put("obj", obj)
        put("name", name)
        put("facilities", buildJsonObject {
            putJsonArray("enabled") { FACILITIES.filter { it in enabled }.forEach { add(JsonPrimitive(it)) } }
            putJsonArray("disabled") { FACILITIES.filter { it !in enabled }.forEach { add(JsonPrimitive(it)) } }
        })
    }

    /** The focused user's notification named by the "id" param. */
    fun Call.own(): SystemNotification {
        val user = focusUser().login
        val id = string("id")
        return store.systemNotifications.find { it.id == id && it.user == user } ?: throw ApiError(404, "no such notification")
    }

    methods["notifications.get"] = { call ->
        val user = call.focusUser()
        // newest first; of equal dates, the one added last first
        val list = call.store.systemNotifications.filter { it.user == user.login }.asReversed().sortedByDescending { it.date }
        buildJsonObject { putJsonArray("notifications") { list.forEach { add(call.json(it)) } } }
    }
    methods["notifications.read"] = { call ->
        val n = call.own()
        n.unread = false
        buildJsonObject { put("notification", call.json(n)) }
    }
    methods["notifications.delete"] = { call ->
        call.store.systemNotifications.remove(call.own())
        JsonObject(emptyMap())
    }
    methods["notifications.get_settings"] = { call ->
        val settings = call.store.settingsOf(call.focusUser().login)
        buildJsonObject { putJsonArray("settings") { settings.forEach { add(it.json()) } } }
    }
    methods["notifications.set_facilities"] = { call ->
        val user = call.focusUser().login
        val type = (call.params["type"] as? JsonPrimitive)?.intOrNull ?: throw ApiError(400, "missing parameter: type")
        val obj = call.string("obj")
        val setting = call.store.settingsOf(user).find { it.type == type && it.obj == obj } ?: throw ApiError(404, "no such setting")
        val enabled = ((call.params["facilities"] as? JsonObject)?.get("enabled") as? JsonArray)
            ?.map { (it as JsonPrimitive).content } ?: throw ApiError(400, "missing parameter: facilities")
        enabled.find { it !in FACILITIES }?.let { throw ApiError(400, "unknown facility: $it") }
        setting.enabled.apply { clear(); addAll(enabled) }
        buildJsonObject { put("setting", setting.json()) }
    }
}
