package de.ralvalix.openww.api.model.feature

import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.serialization.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * When an object was created or last changed, and by whom.
 */
@Serializable
data class Modification(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val member: RemoteScope
)
