package de.ralvalix.openww.api.model.feature.systemnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a system notification tells of.
 */
@Serializable
enum class SystemNotificationType {
    @SerialName("group_member_joined") GROUP_MEMBER_JOINED,
    @SerialName("quota_warning") QUOTA_WARNING,
    @SerialName("mail_received") MAIL_RECEIVED,
    @SerialName("board_notification") BOARD_NOTIFICATION,
    @SerialName("messenger_message") MESSENGER_MESSAGE,
    @SerialName("other") OTHER;

    companion object {
        /** The type of the serial name [name]; [OTHER] for one this client does not know. */
        fun of(name: String?): SystemNotificationType =
            values().find { serializer().descriptor.getElementName(it.ordinal) == name } ?: OTHER
    }
}
