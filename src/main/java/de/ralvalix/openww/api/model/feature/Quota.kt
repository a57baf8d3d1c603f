package de.ralvalix.openww.api.model.feature

import kotlinx.serialization.Serializable

/**
 * Bytes used of a storage, and the most it may hold.
 */
@Serializable
data class Quota(val used: Long, val max: Long)
