package de.ralvalix.openww.android.room

import androidx.room.Entity

/**
 * A task that the user chose to hide: the account that hid it, the task's id and its scope.
 */
@Entity(primaryKeys = ["account", "id", "scope"])
data class IgnoredTask(
    val account: String,
    val id: String,
    val scope: String
)
