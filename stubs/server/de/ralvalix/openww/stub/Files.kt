// Part of a stand-in for the groupware server, used by the app's tests and the README's run command.
// This file: file storage (focus: the session user or one of their groups).
package de.ralvalix.openww.stub

fun registerFiles(server: StubServer) {
    val methods = server.methods

    methods["files.get_quota"] = { call ->
        val scope = call.focusScope()
        quotaAnswer(call.store.filesUsed(scope), call.store.quotas.filesMax(scope))
    }
}
