/*
 * Models one system notification with its group and member scopes, message, type, payload,
 * timestamp and read flag, plus a suspending delete that needs a request context.
 */
package de.ralvalix.openww.api.model.feature.systemnotification

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.RemoteScope
import java.util.Date

interface ISystemNotification {

    val group: RemoteScope
    val member: RemoteScope
    val id: String
    val message: String
    val messageType: SystemNotificationType
    val data: String
    val obj: String
    val date: Date
    val isUnread: Boolean
    /**
     * Nullable, so a notification may carry no sender id.
     */
    val fromId: Int?

    suspend fun delete(context: IRequestContext)
}
