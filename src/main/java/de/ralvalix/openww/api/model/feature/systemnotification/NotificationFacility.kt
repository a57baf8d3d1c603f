package de.ralvalix.openww.api.model.feature.systemnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A way a notification reaches the user.
 */
@Serializable
enum class NotificationFacility {
    @SerialName("system") SYSTEM,
    @SerialName("email") EMAIL,
    @SerialName("messenger") MESSENGER
}
