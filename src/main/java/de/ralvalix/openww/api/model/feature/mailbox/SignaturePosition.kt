/*
 * Signature placement for answers and forwards in IEmailSignature, serialized as lowercase
 * "beginning", "end" or "none" through @SerialName.
 */
package de.ralvalix.openww.api.model.feature.mailbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SignaturePosition {
    @SerialName("beginning")
    BEGINNING,
    @SerialName("end")
    END,
    @SerialName("none")
    NONE
}
