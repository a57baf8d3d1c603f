package de.ralvalix.openww.android.room

import androidx.room.Entity

/**
 * A messenger message kept on the device: the account it belongs to, the login of the chat
 * partner, the message's id, its text and date, and whether the account sent it.
 */
@Entity(primaryKeys = ["account", "chat", "id"])
data class QuickMessage(
    val account: String,
    val chat: String,
    val id: String,
    val text: String,
    val date: Long,
    val sent: Boolean
)
