/*
 * Serializable reference kind, written and read by its @SerialName as lowercase "forwarded" or
 * "answered" rather than the constant name.
 */
package de.ralvalix.openww.api.model.feature.mailbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ReferenceMode {
    @SerialName("forwarded")
    FORWARDED,
    @SerialName("answered")
    ANSWERED
}
