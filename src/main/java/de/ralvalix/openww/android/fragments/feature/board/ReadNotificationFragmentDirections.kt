/*
 * Builds the single navigation action from the read-notification screen to the edit screen. A
 * private data class holds the nullable ids and the title, and writes them into a new Bundle on
 * each access under the keys that EditNotificationFragmentArgs reads. Callers obtain the action
 * only through the companion factory, which returns it as NavDirections.
 */
package de.ralvalix.openww.android.fragments.feature.board

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class ReadNotificationFragmentDirections private constructor() {
    private data class ActionReadNotificationFragmentToEditNotificationFragment(
        val notificationId: String?,
        val groupId: String?,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_readNotificationFragment_to_editNotificationFragment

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
        /**
         * Accepts null ids even though ReadNotificationFragmentArgs holds non-null ones, so any
         * String id can be passed straight through.
         */
        fun actionReadNotificationFragmentToEditNotificationFragment(notificationId: String?,
                groupId: String?, title: String): NavDirections =
                ActionReadNotificationFragmentToEditNotificationFragment(notificationId, groupId,
                title)
    }
}
