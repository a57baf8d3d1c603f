// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the in-memory data and loading it from a seed (stubs/seed.json).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.util.UUID

/** Now, in epoch seconds (the unit of all dates here). */
fun now(): Long = System.currentTimeMillis() / 1000

data class User(
    val login: String,
    var name: String,
    var password: String,
    val tokens: MutableList<Token> = mutableListOf(),
    val folders: MutableList<Folder> = defaultFolders(),
)

data class Token(val token: String, var name: String?, val created: Long)

data class Group(val login: String, var name: String, val members: MutableList<String> = mutableListOf())

/** [lastUsed]: epoch seconds of the last request made with this session. */
data class Session(val id: String, val user: String, val created: Long, var lastUsed: Long)

/** A mail folder; folder ids are per user ("INBOX", "Sent", "Drafts", "Trash" for every user). */
data class Folder(
    val id: String,
    var name: String,
    val isInbox: Boolean = false,
    val isSent: Boolean = false,
    val isDrafts: Boolean = false,
    val isTrash: Boolean = false,
)

fun defaultFolders(): MutableList<Folder> = mutableListOf(
    Folder("INBOX", "Inbox", isInbox = true),
    Folder("Sent", "Sent", isSent = true),
    Folder("Drafts", "Drafts", isDrafts = true),
    Folder("Trash", "Trash", isTrash = true),
)

data class Attachment(var name: String, var size: Long)

data class Mail(
    val id: String,
    val owner: String,
    var folder: String,
    var from: String,
    var to: MutableList<String>,
    var subject: String,
    var text: String,
    var unread: Boolean = false,
    var date: Long = now(),
    val attachments: MutableList<Attachment> = mutableListOf(),
    val cc: MutableList<String> = mutableListOf(),
    var flagged: Boolean = false,
    var answered: Boolean = false,
) {
    /** UTF-8 length of subject + text, plus the attachments' sizes. */
    val size: Long get() = (subject + text).toByteArray(Charsets.UTF_8).size + attachments.sumOf { it.size }
}

/**
 * A file or folder of a scope's storage (user or group login); [parent] is its folder, null at the
 * top. [bytes] is null where only the size is known (a seeded file). [readable] and [writable] say
 * what the scope's other members may do; [notify] holds who is told of a download.
 */
class StoredFile(
    val id: String, val scope: String, var name: String, var size: Long,
    var parent: String? = null, val isFolder: Boolean = false, var bytes: ByteArray? = null, val author: String = scope,
    var description: String = "", var readable: Boolean = true, var writable: Boolean = false,
    val notify: MutableSet<String> = mutableSetOf(), val created: Long = now(), var modified: Long = created, var modifier: String = author,
)

data class BoardNotification(
    val id: String,
    val group: String,
    val author: String,
    var title: String,
    var text: String,
    var color: Int = 0,
    var date: Long = now(),
    var modified: Long = date,
)

data class SystemNotification(
    val id: String,
    val user: String,
    var message: String,
    var type: String,
    var unread: Boolean = true,
    var group: String? = null,
    var member: String? = null,
    var date: Long = now(),
)

data class Task(
    val id: String,
    val scope: String,
    var title: String,
    var text: String = "",
    var completed: Boolean = false,
    var due: Long? = null,
    val author: String,
    var start: Long? = null,
    val created: Long = now(),
)

/** A post of a group's forum; [parent] is the post it answers, null for a thread's opening post. */
data class ForumPost(
    val id: String,
    val group: String,
    val parent: String?,
    val author: String,
    var title: String,
    var text: String,
    var pinned: Boolean = false,
    var locked: Boolean = false,
    var date: Long = now(),
)

/** Quotas in bytes: a default for every scope, and per-scope exceptions (by login). */
data class Quotas(
    var mailDefault: Long = 100L * 1024 * 1024,
    var filesDefault: Long = 1024L * 1024 * 1024,
    val mail: MutableMap<String, Long> = mutableMapOf(),
    val files: MutableMap<String, Long> = mutableMapOf(),
) {
    fun mailMax(scope: String): Long = mail[scope] ?: mailDefault

    fun filesMax(scope: String): Long = files[scope] ?: filesDefault
}

/**
 * All data of the stand-in server. The server handles requests while holding the store's lock
 * (`synchronized(store)`); code changing the store while the server runs should do the same.
 */
class Store {
    val users = linkedMapOf<String, User>()
    val groups = linkedMapOf<String, Group>()
    val sessions = linkedMapOf<String, Session>()
    val mails = mutableListOf<Mail>()
    val files = mutableListOf<StoredFile>()
    val boardNotifications = mutableListOf<BoardNotification>()
    val systemNotifications = mutableListOf<SystemNotification>()
    val notificationSettings = mutableListOf<NotificationSetting>()
    val tasks = mutableListOf<Task>()
    val contacts = mutableListOf<Contact>()
    /** The logins of the groups that have a forum. */
    val forums = mutableSetOf<String>()
    val forumPosts = mutableListOf<ForumPost>()
    val notes = mutableListOf<Note>()
    val quickMessages = mutableListOf<QuickMessage>()
    val mailSignatures = mutableMapOf<String, MailSignature>()
    /** Bytes served at GET /files/<token>. */
    val downloads = mutableMapOf<String, ByteArray>()
    val quotas = Quotas()
    /** Download tokens: the file and who asked for it. */
    val fileDownloads = mutableMapOf<String, Pair<String, String>>()

    private var lastId = 0L

    /** A new id, unique in this store. */
    fun newId(): String = (++lastId).toString()

    fun nameOf(login: String): String? = users[login]?.name ?: groups[login]?.name

    fun isScope(login: String): Boolean = login in users || login in groups

    fun groupsOf(login: String): List<Group> = groups.values.filter { login in it.members }

    /** A user is online when one of their sessions was used in the last 5 minutes. */
    fun isOnline(login: String, at: Long = now()): Boolean =
        sessions.values.any { it.user == login && at - it.lastUsed <= 5 * 60 }

    fun newSession(login: String): Session {
        val t = now()
        return Session(UUID.randomUUID().toString(), login, t, t).also { sessions[it.id] = it }
    }

    fun mailsOf(owner: String, folder: String? = null): List<Mail> =
        mails.filter { it.owner == owner && (folder == null || it.folder == folder) }

    fun mailUsed(owner: String): Long = mailsOf(owner).sumOf { it.size }

    fun filesUsed(scope: String): Long = files.filter { it.scope == scope }.sumOf { it.size }

    fun addUser(login: String, name: String, password: String): User {
        require(!isScope(login)) { "login already in use: $login" }
        return User(login, name, password).also { users[login] = it }
    }

    fun addGroup(login: String, name: String, members: List<String> = emptyList()): Group {
        require(!isScope(login)) { "login already in use: $login" }
        members.forEach { require(it in users) { "unknown member $it of group $login" } }
        return Group(login, name, members.toMutableList()).also { groups[login] = it }
    }

    fun addMail(
        owner: String, folder: String, from: String, to: List<String>, subject: String, text: String,
        unread: Boolean = false, date: Long = now(), attachments: List<Attachment> = emptyList(),
    ): Mail {
        val user = requireNotNull(users[owner]) { "unknown mail owner: $owner" }
        require(user.folders.any { it.id == folder }) { "unknown folder $folder of $owner" }
        return Mail(newId(), owner, folder, from, to.toMutableList(), subject, text, unread, date, attachments.toMutableList())
            .also { mails += it }
    }

    fun addFile(
        scope: String, name: String, size: Long, parent: String? = null, bytes: ByteArray? = null,
        author: String = scope, isFolder: Boolean = false,
    ): StoredFile {
        require(isScope(scope)) { "unknown scope: $scope" }
        require(parent == null || files.any { it.id == parent && it.scope == scope && it.isFolder }) { "unknown folder $parent of $scope" }
        return StoredFile(newId(), scope, name, size, parent, isFolder, bytes, author).also { files += it }
    }

    fun addBoardNotification(
        group: String, author: String, title: String, text: String, color: Int = 0, date: Long = now(),
    ): BoardNotification {
        require(group in groups) { "unknown group: $group" }
        require(author in users) { "unknown author: $author" }
        return BoardNotification(newId(), group, author, title, text, color, date).also { boardNotifications += it }
    }

    fun addSystemNotification(
        user: String, message: String, type: String, unread: Boolean = true,
        group: String? = null, member: String? = null, date: Long = now(),
    ): SystemNotification {
        require(user in users) { "unknown user: $user" }
        require(group == null || group in groups) { "unknown group: $group" }
        require(member == null || member in users) { "unknown member: $member" }
        return SystemNotification(newId(), user, message, type, unread, group, member, date)
            .also { systemNotifications += it }
    }

    /** [author] defaults to the user for a user's task and to the group's first member for a group's. */
    fun addTask(
        scope: String, title: String, text: String = "", completed: Boolean = false, due: Long? = null,
        author: String? = null, start: Long? = null, created: Long = now(),
    ): Task {
        require(isScope(scope)) { "unknown scope: $scope" }
        val by = author ?: if (scope in users) scope else groups.getValue(scope).members.firstOrNull()
        require(by != null && by in users) { "unknown author of task '$title': $by" }
        return Task(newId(), scope, title, text, completed, due, by, start, created).also { tasks += it }
    }

    fun addForumPost(
        group: String, parent: String?, author: String, title: String, text: String,
        pinned: Boolean = false, locked: Boolean = false, date: Long = now(), id: String = newId(),
    ): ForumPost {
        require(group in forums) { "group $group has no forum" }
        require(author in groups.getValue(group).members) { "author $author is no member of $group" }
        require(parent == null || forumPosts.any { it.id == parent && it.group == group }) { "unknown post $parent in $group" }
        require(forumPosts.none { it.id == id }) { "post id already in use: $id" }
        return ForumPost(id, group, parent, author, title, text, pinned, locked, date).also { forumPosts += it }
    }

    companion object {
        fun load(file: File): Store = fromJson(file.readText())

        /** Reads a seed; every section is optional (see stubs/seed.json for the format). */
        fun fromJson(text: String): Store {
            val seed = Json.parseToJsonElement(text) as? JsonObject ?: throw IllegalArgumentException("seed must be a JSON object")
            val store = Store()
            seed.list("users").forEach { store.addUser(it.str("login"), it.str("name"), it.str("password")) }
            seed.list("groups").forEach { g ->
                store.addGroup(g.str("login"), g.str("name"), (g["members"] as? JsonArray)?.map { it.text() } ?: emptyList())
            }
            (seed["quotas"] as? JsonObject)?.let { q ->
                (q["mail"] as? JsonObject)?.let { readQuota(it, { v -> store.quotas.mailDefault = v }, store.quotas.mail) }
                (q["files"] as? JsonObject)?.let { readQuota(it, { v -> store.quotas.filesDefault = v }, store.quotas.files) }
            }
            seed.list("mails").forEach { m ->
                val to = when (val t = m["to"]) {
                    null, JsonNull -> emptyList()
                    is JsonArray -> t.map { it.text() }
                    else -> listOf(t.text())
                }
                val attachments = (m["attachments"] as? JsonArray)?.map {
                    val a = it as JsonObject
                    Attachment(a.str("name"), a.long("size"))
                } ?: emptyList()
                store.addMail(
                    m.str("owner"), m.optStr("folder") ?: "INBOX", m.optStr("from") ?: "", to,
                    m.optStr("subject") ?: "", m.optStr("text") ?: "", m.bool("unread", false),
                    m.optLong("date") ?: now(), attachments,
                )
            }
            seed.list("files").forEach { store.addFile(it.str("scope"), it.str("name"), it.long("size")) }
            seed.list("board_notifications").forEach { n ->
                store.addBoardNotification(
                    n.str("group"), n.str("author"), n.optStr("title") ?: "", n.optStr("text") ?: "",
                    (n.optLong("color") ?: 0L).toInt(), n.optLong("date") ?: now(),
                )
            }
            seed.list("system_notifications").forEach { n ->
                store.addSystemNotification(
                    n.str("user"), n.optStr("message") ?: "", n.optStr("type") ?: "info", n.bool("unread", true),
                    n.optStr("group"), n.optStr("member"), n.optLong("date") ?: now(),
                )
            }
            seed.list("tasks").forEach { t ->
                store.addTask(
                    t.str("scope"), t.str("title"), t.optStr("text") ?: "", t.bool("completed", false),
                    t.optLong("due"), t.optStr("author"), t.optLong("start"), t.optLong("created") ?: now(),
                )
            }
            // a forum's posts, each with its "replies" nested; an "id" may be given for links in texts
            seed.list("forums").forEach { f ->
                val group = f.str("group")
                require(group in store.groups) { "unknown group of a forum: $group" }
                store.forums += group
                fun add(p: JsonObject, parent: String?) {
                    val post = store.addForumPost(
                        group, parent, p.str("author"), p.optStr("title") ?: "", p.optStr("text") ?: "",
                        p.bool("pinned", false), p.bool("locked", false), p.optLong("date") ?: now(), p.optStr("id") ?: store.newId(),
                    )
                    p.list("replies").forEach { add(it, post.id) }
                }
                f.list("posts").forEach { add(it, null) }
            }
            return store
        }

        private fun readQuota(obj: JsonObject, setDefault: (Long) -> Unit, perScope: MutableMap<String, Long>) {
            obj.optLong("default")?.let(setDefault)
            (obj["per_scope"] as? JsonObject)?.forEach { (scope, v) ->
                perScope[scope] = (v as? JsonPrimitive)?.longOrNull ?: throw IllegalArgumentException("quota of $scope must be a number")
            }
        }

        private fun JsonObject.list(key: String): List<JsonObject> =
            (this[key] as? JsonArray)?.map { it as? JsonObject ?: throw IllegalArgumentException("entries of $key must be objects") }
                ?: emptyList()

        private fun JsonElement.text(): String =
            (this as? JsonPrimitive)?.takeIf { it.isString }?.content ?: throw IllegalArgumentException("expected a string: $this")

        private fun JsonObject.optStr(key: String): String? = this[key]?.takeIf { it != JsonNull }?.text()

        private fun JsonObject.str(key: String): String = optStr(key) ?: throw IllegalArgumentException("missing \"$key\" in $this")

        private fun JsonObject.optLong(key: String): Long? = this[key]?.takeIf { it != JsonNull }?.let {
            (it as? JsonPrimitive)?.longOrNull ?: throw IllegalArgumentException("\"$key\" must be a whole number in $this")
        }

        private fun JsonObject.long(key: String): Long = optLong(key) ?: throw IllegalArgumentException("missing \"$key\" in $this")

        private fun JsonObject.bool(key: String, default: Boolean): Boolean = this[key]?.takeIf { it != JsonNull }?.let {
            (it as? JsonPrimitive)?.booleanOrNull ?: throw IllegalArgumentException("\"$key\" must be true or false in $this")
        } ?: default
    }
}
