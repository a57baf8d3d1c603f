package de.ralvalix.openww.api.model.feature

/**
 * An address a file's bytes are downloaded from, and their number where known.
 */
interface FileUrl {
    val url: String
    val size: Long?
}
