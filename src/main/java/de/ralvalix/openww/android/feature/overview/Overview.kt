package de.ralvalix.openww.android.feature.overview

import de.ralvalix.openww.api.model.feature.Quota

/**
 * The figures of the overview screen.
 */
data class Overview(
    val unreadEmails: Int,
    val mailQuota: Quota,
    val fileStorageQuota: Quota,
    val groups: Int,
    val boardNotifications: Int,
    val unreadSystemNotifications: Int,
    val tasksDone: Int,
    val tasks: Int
)
