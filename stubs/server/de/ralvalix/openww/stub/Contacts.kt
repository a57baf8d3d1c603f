// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: contacts, an address book per scope (focus: the session user or one of their groups).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** A contact: its id, its scope and its fields by name (only those that hold a value). */
data class Contact(val id: String, val scope: String, val fields: MutableMap<String, String> = mutableMapOf())

fun registerContacts(server: StubServer) {
    val methods = server.methods

    fun Call.contact(): Contact {
        val scope = focusScope()
        val id = string("id")
        return store.contacts.find { it.id == id && it.scope == scope } ?: throw ApiError(404, "no such contact")
    }

    /** Sets the given fields; a null or blank value clears one. A contact needs a name or an e-mail address. */
    fun Call.write(contact: Contact) {
        val values = params["contact"] as? JsonObject ?: throw ApiError(400, "missing parameter: contact")
        val fields = contact.fields.toMutableMap()
        for ((name, value) in values) {
            val text = (value as? JsonPrimitive)?.takeIf { it != JsonNull }?.contentOrNull
            if (text.isNullOrBlank()) fields.remove(name) else fields[name] = text
        }
        if (listOf("fullName", "firstName", "lastName", "emailAddress", "company").none { !fields[it].isNullOrBlank() }) {
            throw ApiError(400, "a contact needs a name, a company or an e-mail address")
        }
        contact.fields.clear()
        contact.fields.putAll(fields)
    }

    fun Contact.json(): JsonObject = buildJsonObject {
        put("id", id)
        for ((name, value) in fields) put(name, value)
    }

    methods["contacts.get"] = { call ->
        val scope = call.focusScope()
        buildJsonObject {
            putJsonArray("contacts") { call.store.contacts.filter { it.scope == scope }.forEach { add(it.json()) } }
        }
    }
    methods["contacts.add"] = { call ->
        val contact = Contact(call.store.newId(), call.focusScope())
        call.write(contact)
        call.store.contacts += contact
        buildJsonObject { put("contact", contact.json()) }
    }
    methods["contacts.edit"] = { call ->
        val contact = call.contact()
        call.write(contact)
        buildJsonObject { put("contact", contact.json()) }
    }
    methods["contacts.delete"] = { call ->
        val contact = call.contact()
        call.store.contacts.remove(contact)
        JsonObject(emptyMap())
    }
}
