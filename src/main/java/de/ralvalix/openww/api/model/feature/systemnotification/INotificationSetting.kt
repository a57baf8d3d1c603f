/*
 * Models a notification setting whose enabled and disabled facilities can be replaced through
 * suspending calls that each need a request context.
 */
package de.ralvalix.openww.api.model.feature.systemnotification

import de.ralvalix.openww.api.model.IRequestContext

interface INotificationSetting {

    val obj: String

    val type: Int

    val name: String

    /**
     * Nullable, so callers must handle a setting with no facility state.
     */
    val facilities: NotificationFacilityState?

    suspend fun setFacilities(facilities: NotificationFacilityState, context: IRequestContext)

    suspend fun setFacilities(enabled: List<NotificationFacility>, disabled: List<NotificationFacility>, context: IRequestContext)
}
