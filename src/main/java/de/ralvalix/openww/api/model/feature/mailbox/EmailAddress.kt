package de.ralvalix.openww.api.model.feature.mailbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailAddress(
    @SerialName("addr")
    val address: String,
    val name: String
) {
    /**
     * Only the address is printed, so the display name never appears in string output.
     */
    override fun toString() = address
    /**
     * Custom equals, only the address is compared
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals an EmailAddress. Name is ignored,
        // so the same address with different names counts once in a set.
        if (other?.javaClass != javaClass) return false
        return address == (other as EmailAddress).address
    }
    /**
     * Custom hashCode, only the address is used
     */
    override fun hashCode() = address.hashCode()
}
