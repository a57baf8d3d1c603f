/*
 * Maps server values of notes, board notifications and system notifications to Android drawable
 * and string resource ids. Colour indexes are folded into the range of ACCENTS with floorMod, so
 * any int, negative or too large, picks an accent, and a null item takes accent 0. System
 * notification types map to titles, with a fallback string for null or unlisted types. Every
 * facility has its own name, since that when has no else branch.
 */
package de.ralvalix.openww.android.utils

import de.ralvalix.openww.android.R
import de.ralvalix.openww.api.model.feature.board.IBoardNotification
import de.ralvalix.openww.api.model.feature.notes.INote
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification
import de.ralvalix.openww.api.model.feature.systemnotification.NotificationFacility
import de.ralvalix.openww.api.model.feature.systemnotification.SystemNotificationType

object UIUtil {

    /**
     * The accents a note or board notification can have, by the colour index the server keeps.
     */
    val ACCENTS = intArrayOf(
        R.drawable.accent_0, R.drawable.accent_1, R.drawable.accent_2, R.drawable.accent_3,
        R.drawable.accent_4, R.drawable.accent_5
    )

    /**
     * JvmStatic lets Java callers call it on UIUtil directly, without INSTANCE.
     */
    @JvmStatic
    fun getNoteAccent(note: INote?): Int = accent(note?.color ?: 0)

    @JvmStatic
    fun getBoardNotificationAccent(notification: IBoardNotification?): Int = accent(notification?.color ?: 0)

    /**
     * The title of a system notification's row, by its type.
     */
    fun getTranslatedSystemNotificationTitle(notification: ISystemNotification?): Int = getSystemNotificationTypeTitle(notification?.messageType)

    /**
     * A null type, as for a null notification, falls through to the else string.
     */
    fun getSystemNotificationTypeTitle(type: SystemNotificationType?): Int = when (type) {
        SystemNotificationType.GROUP_MEMBER_JOINED -> R.string.system_notification_group_member_joined
        SystemNotificationType.QUOTA_WARNING -> R.string.system_notification_quota_warning
        SystemNotificationType.MAIL_RECEIVED -> R.string.system_notification_mail_received
        SystemNotificationType.BOARD_NOTIFICATION -> R.string.system_notification_board_notification
        SystemNotificationType.MESSENGER_MESSAGE -> R.string.system_notification_messenger_message
        else -> R.string.system_notification_other
    }

    fun getFacilityName(facility: NotificationFacility): Int = when (facility) {
        NotificationFacility.SYSTEM -> R.string.notification_facility_system
        NotificationFacility.EMAIL -> R.string.notification_facility_email
        NotificationFacility.MESSENGER -> R.string.notification_facility_messenger
    }

    /**
     * With the 6 accents, colour 7 gives floorMod 1 and so accent_1, and colour -1 gives 5 and so
     * accent_5. A plain % would give -1 and throw.
     */
    private fun accent(color: Int): Int = ACCENTS[Math.floorMod(color, ACCENTS.size)]
}
