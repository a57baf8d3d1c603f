// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the mailbox (focus: the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.util.UUID

/** A user's signature; the positions are "beginning", "end" or "none". */
data class MailSignature(var text: String = "", var answerPosition: String = "end", var forwardPosition: String = "end")

/** The stand-in's content of an attachment: [Attachment.size] bytes counting up. */
fun Attachment.bytes() = ByteArray(size.toInt()) { it.toByte() }

fun registerMailbox(server: StubServer) {
    val methods = server.methods

    methods["mailbox.get_folders"] = { call ->
        val user = call.focusUser()
        buildJsonObject {
            putJsonArray("folders") {
                for (folder in user.folders) {
                    val mails = call.store.mailsOf(user.login, folder.id)
                    add(buildJsonObject {
                        put("id", folder.id)
                        put("name", folder.name)
                        put("is_inbox", folder.isInbox)
                        put("is_sent", folder.isSent)
                        put("is_drafts", folder.isDrafts)
                        put("is_trash", folder.isTrash)
                        put("count", mails.size)
                        put("unread", mails.count { it.unread })
                        put("size", mails.sumOf { it.size })
                    })
                }
            }
        }
    }

    fun Call.folder(p: JsonObject = params, key: String = "folder_id"): Folder {
        val id = (p[key] as? JsonPrimitive)?.content
        return focusUser().folders.find { it.id == id } ?: throw ApiError(404, "no such folder: $id")
    }

    /** The e-mail "id" in the folder "folder_id" of [p]. */
    fun Call.mail(p: JsonObject = params): Mail {
        val folder = folder(p).id
        val id = (p["id"] as? JsonPrimitive)?.content
        return store.mailsOf(user.login, folder).find { it.id == id } ?: throw ApiError(404, "no such e-mail")
    }

    fun Call.flag(name: String) = (params[name] as? JsonPrimitive)?.booleanOrNull ?: throw ApiError(400, "missing parameter: $name")

    fun Call.addresses(name: String) = (params[name] as? JsonArray)?.map { (it as JsonPrimitive).content.trim() } ?: emptyList()

    fun Call.json(m: Mail, full: Boolean) = buildJsonObject {
        fun people(logins: List<String>) = JsonArray(logins.map { buildJsonObject { put("addr", it); put("name", store.nameOf(it) ?: "") } })
        put("id", m.id.toInt())
        put("subject", m.subject)
        put("from", people(listOf(m.from)))
        put("date", m.date)
        put("size", m.size)
        put("unread", m.unread)
        put("flagged", m.flagged)
        put("answered", m.answered)
        if (!full) return@buildJsonObject
        put("to", people(m.to))
        put("cc", people(m.cc))
        put("text", m.text)
        put("plain_body", m.text.replace(Regex("<[^>]*>"), ""))
        putJsonArray("attachments") {
            m.attachments.forEachIndexed { i, a -> add(buildJsonObject { put("id", "$i"); put("name", a.name); put("size", a.size) }) }
        }
    }

    methods["mailbox.get_emails"] = { call ->
        val mails = call.store.mailsOf(call.user.login, call.folder().id).sortedByDescending { it.date }
            .drop((call.params["offset"] as? JsonPrimitive)?.intOrNull ?: 0)
            .take((call.params["limit"] as? JsonPrimitive)?.intOrNull ?: Int.MAX_VALUE)
        buildJsonObject { putJsonArray("emails") { mails.forEach { add(call.json(it, false)) } } }
    }

    methods["mailbox.read_email"] = { call ->
        val mail = call.mail()
        if ((call.params["peek"] as? JsonPrimitive)?.booleanOrNull != true) mail.unread = false
        buildJsonObject { put("email", call.json(mail, true)) }
    }

    methods["mailbox.set_flags"] = { call ->
        val mail = call.mail()
        mail.flagged = call.flag("flagged")
        mail.unread = call.flag("unread")
        buildJsonObject { }
    }

    methods["mailbox.move_email"] = { call ->
        call.mail().folder = call.folder(key = "to_folder_id").id
        buildJsonObject { }
    }

    /** Moves an e-mail to the trash; in the trash it is removed. */
    methods["mailbox.delete_email"] = { call ->
        val mail = call.mail()
        val trash = call.user.folders.first { it.isTrash }
        if (mail.folder == trash.id) call.store.mails.remove(mail) else mail.folder = trash.id
        buildJsonObject { }
    }

    methods["mailbox.export_attachment"] = { call ->
        val attachment = call.mail().attachments.getOrNull(call.string("attachment_id").toIntOrNull() ?: -1)
            ?: throw ApiError(404, "no such attachment")
        val token = UUID.randomUUID().toString()
        call.store.downloads[token] = attachment.bytes()
        buildJsonObject {
            put("file", buildJsonObject {
                put("url", call.server.url.removeSuffix("api") + "files/$token")
                put("size", attachment.size)
            })
        }
    }

    /**
     * Delivers to the inboxes of the local recipients (an unknown address at a local domain is refused)
     * and keeps a copy in the sender's sent folder. An answer marks its reference answered; a forward
     * carries the reference's attachments along.
     */
    methods["mailbox.send_email"] = { call ->
        val sender = call.focusUser()
        val to = call.addresses("to")
        val cc = call.addresses("cc")
        val recipients = (to + cc + call.addresses("bcc")).filter { it.isNotEmpty() }.distinct()
        if (recipients.isEmpty()) throw ApiError(400, "the e-mail has no recipient")
        val domains = call.store.users.keys.map { it.substringAfter('@') }.toSet()
        recipients.find { it.substringAfter('@') in domains && it !in call.store.users }
            ?.let { throw ApiError(404, "unknown recipient: $it") }
        val reference = call.params["reference"] as? JsonObject
        val referenced = reference?.let { call.mail(it) }
        val mode = (reference?.get("mode") as? JsonPrimitive)?.content
        if (reference != null && mode != "answered" && mode != "forwarded") throw ApiError(400, "unknown reference mode: $mode")
        val subject = call.optString("subject") ?: ""
        val text = call.optString("text") ?: ""
        val attachments = if (mode == "forwarded") referenced!!.attachments else emptyList()
        fun deliver(owner: String, folder: String, unread: Boolean) = call.store.addMail(
            owner, folder, sender.login, to, subject, text, unread, attachments = attachments.map { it.copy() },
        ).cc.addAll(cc)
        recipients.filter { it in call.store.users }.forEach {
            deliver(it, call.store.users.getValue(it).folders.first { f -> f.isInbox }.id, true)
            call.store.notify(it, "mail_received", "", "New e-mail from ${sender.name}: $subject")
        }
        deliver(sender.login, sender.folders.first { it.isSent }.id, false)
        if (mode == "answered") referenced!!.answered = true
        buildJsonObject { }
    }

    methods["mailbox.rename_folder"] = { call ->
        val name = call.string("name").trim()
        if (name.isEmpty()) throw ApiError(400, "a folder needs a name")
        call.folder().name = name
        buildJsonObject { }
    }

    /** Deletes a folder of the user's own with its e-mails; inbox, sent, drafts and trash stay. */
    methods["mailbox.delete_folder"] = { call ->
        val folder = call.folder()
        if (folder.isInbox || folder.isSent || folder.isDrafts || folder.isTrash) throw ApiError(400, "this folder cannot be deleted")
        call.user.folders.remove(folder)
        call.store.mails.removeAll { it.owner == call.user.login && it.folder == folder.id }
        buildJsonObject { }
    }

    fun MailSignature.json() = buildJsonObject {
        put("text", text)
        put("answer_position", answerPosition)
        put("forward_position", forwardPosition)
    }

    methods["mailbox.get_signature"] = { call ->
        buildJsonObject { put("signature", (call.store.mailSignatures[call.focusUser().login] ?: MailSignature()).json()) }
    }

    methods["mailbox.set_signature"] = { call ->
        val positions = listOf("beginning", "end", "none")
        val signature = MailSignature(call.optString("text") ?: "", call.string("answer_position"), call.string("forward_position"))
        if (signature.answerPosition !in positions || signature.forwardPosition !in positions) throw ApiError(400, "unknown signature position")
        call.store.mailSignatures[call.focusUser().login] = signature
        buildJsonObject { put("signature", signature.json()) }
    }

    methods["mailbox.get_quota"] = { call ->
        val user = call.focusUser()
        quotaAnswer(call.store.mailUsed(user.login), call.store.quotas.mailMax(user.login))
    }
}

/** {quota: {used, max}} */
fun quotaAnswer(used: Long, max: Long) = buildJsonObject {
    put("quota", buildJsonObject {
        put("used", used)
        put("max", max)
    })
}
