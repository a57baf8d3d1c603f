/*
 * Models one notification setting and the calls that change how it is delivered. Both overloads
 * end in one request built on an OperatingScopeApiRequest and passed to
 * ResponseUtil.getFocusedResult. The facilities stored locally are those the server sends back,
 * not those that were asked for.
 */
package de.ralvalix.openww.api.implementation.feature.systemnotification

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting
import de.ralvalix.openww.api.model.feature.systemnotification.NotificationFacility
import de.ralvalix.openww.api.model.feature.systemnotification.NotificationFacilityState
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/** How notifications of one kind ([type], [name]) about [obj] ("" for the user's own) reach the user. */
@Serializable
class NotificationSetting(
    override val type: Int,
    override val obj: String,
    override val name: String,
    override var facilities: NotificationFacilityState? = null
) : INotificationSetting {

    /**
     * The new state is encoded with WebWeaverClient.json before it is added to the request, and it
     * is sent with this setting's type and obj.
     */
    override suspend fun setFacilities(facilities: NotificationFacilityState, context: IRequestContext) {
        val state = WebWeaverClient.json.encodeToJsonElement(facilities)
        val result = ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addSetNotificationFacilitiesRequest(type, obj, state) }
        // facilities is nullable, so if the returned setting has no facilities the local value
        // becomes null.
        this.facilities = WebWeaverClient.json.decodeFromJsonElement<NotificationSetting>(result["setting"]!!).facilities
    }

    /**
     * Wraps the two lists in a NotificationFacilityState and delegates, so it is the same single
     * request.
     */
    override suspend fun setFacilities(enabled: List<NotificationFacility>, disabled: List<NotificationFacility>, context: IRequestContext) =
        setFacilities(NotificationFacilityState(enabled, disabled), context)
}
