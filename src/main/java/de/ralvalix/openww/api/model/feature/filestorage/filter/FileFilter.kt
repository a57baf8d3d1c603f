/*
 * Serializable value pairing a search term string with its SearchMode.
 */
package de.ralvalix.openww.api.model.feature.filestorage.filter

import kotlinx.serialization.Serializable

@Serializable
data class FileFilter(
    val searchTerm: String,
    val searchMode: SearchMode
)
