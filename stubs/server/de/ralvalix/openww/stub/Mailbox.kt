// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: the mailbox (focus: the session user).
package de.ralvalix.openww.stub

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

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
