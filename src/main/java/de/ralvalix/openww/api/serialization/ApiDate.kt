/*
 * Wraps a single date that serializes as whole epoch seconds.
 */
package de.ralvalix.openww.api.serialization

import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class ApiDate(@Serializable(with = DateSerializer::class) val date: Date)
