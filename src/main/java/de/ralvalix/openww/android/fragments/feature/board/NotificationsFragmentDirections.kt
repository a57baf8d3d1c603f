/*
 * Builds the two navigation actions that leave the notifications list: one to the read screen with
 * two non-null ids, and one to the edit screen with nullable ids and a title. Each action is a
 * private data class that pairs a navigation graph action id with an arguments getter, and callers
 * reach them only through companion factories typed as NavDirections. The bundle keys match the
 * ones the matching args classes read.
 */
package de.ralvalix.openww.android.fragments.feature.board

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

/**
 * The private constructor means the class itself is never instantiated; it serves only as a
 * namespace for the companion factories.
 */
class NotificationsFragmentDirections private constructor() {
    private data class ActionNotificationsFragmentToReadNotificationFragment(
        val notificationId: String,
        val groupId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_notificationsFragment_to_readNotificationFragment

        /**
         * The getter builds a new Bundle on every access, so changing a returned bundle does not
         * affect the action or later reads.
         */
        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putString("notificationId", this.notificationId)
            result.putString("groupId", this.groupId)
            return result
        }
    }

    /**
     * Null ids are written as null values under their keys, which
     * EditNotificationFragmentArgs.fromBundle accepts because it checks only that each key is
     * present.
     */
    private data class ActionNotificationsFragmentToEditNotificationFragment(
        val notificationId: String?,
        val groupId: String?,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_notificationsFragment_to_editNotificationFragment

        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putString("notificationId", this.notificationId)
            result.putString("groupId", this.groupId)
            result.putString("title", this.title)
            return result
        }
    }

    companion object {
        fun actionNotificationsFragmentToReadNotificationFragment(notificationId: String,
                groupId: String): NavDirections =
                ActionNotificationsFragmentToReadNotificationFragment(notificationId, groupId)

        fun actionNotificationsFragmentToEditNotificationFragment(notificationId: String?,
                groupId: String?, title: String): NavDirections =
                ActionNotificationsFragmentToEditNotificationFragment(notificationId, groupId,
                title)
    }
}
