/*
 * Holds one system notification as the server sends it and can delete it on the server. Fields the
 * answer leaves out fall back to defaults, so a notification without a group or member gets a
 * RemoteScope with empty login and name and type -1. The type is kept as its raw serial name and
 * is turned into an enum only when read.
 */
package de.ralvalix.openww.api.implementation.feature.systemnotification

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification
import de.ralvalix.openww.api.model.feature.systemnotification.SystemNotificationType
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import de.ralvalix.openww.api.serialization.DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/** A notification of the user; a missing group or member is an empty scope of type -1. */
@Serializable
class SystemNotification(
    override val id: String,
    override val message: String = "",
    @SerialName("type") private val typeName: String = "",
    @Serializable(with = DateSerializer::class)
    override val date: Date,
    @SerialName("unread") override val isUnread: Boolean = false,
    override val group: RemoteScope = RemoteScope("", ""),
    override val member: RemoteScope = RemoteScope("", ""),
    override val data: String = "",
    override val obj: String = "",
    override val fromId: Int? = null
) : ISystemNotification {

    /**
     * Mapped on every read through SystemNotificationType.of, so a name this client does not know
     * yields OTHER instead of failing the deserialization.
     */
    override val messageType: SystemNotificationType get() = SystemNotificationType.of(typeName)

    override suspend fun delete(context: IRequestContext) {
        // Sends a focus on the context's scope, then the delete. getFocusedResult throws an
        // ApiException if either answer holds an error.
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addDeleteSystemNotificationRequest(id) }
    }
}
