/*
 * Holds a serializable pair of facility lists, one enabled and one disabled.
 */
package de.ralvalix.openww.api.model.feature.systemnotification

import kotlinx.serialization.Serializable

@Serializable
class NotificationFacilityState(val enabled: List<NotificationFacility>, val disabled: List<NotificationFacility>)
