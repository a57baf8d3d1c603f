package de.ralvalix.openww.android.feature.messenger

import de.ralvalix.openww.api.model.RemoteScope

/**
 * A user the messenger lists: [isLocal] when the chat was only started on this device and the
 * server holds no message of it yet.
 */
data class ChatContact(val user: RemoteScope, val isLocal: Boolean)
