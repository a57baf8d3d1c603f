/*
 * Wraps one java.util.Date as a serializable object, delegating the date's encoding to
 * DateSerializer.
 */
package de.ralvalix.openww.api.model.feature.filestorage

import de.ralvalix.openww.api.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class WrappedDate(
    @Serializable(with = DateSerializer::class)
    val date: Date
)
