package de.ralvalix.openww.api.model.feature.messenger

import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import java.util.Date

/**
 * A messenger message: its id, the login of its sender, its text, when it was sent, and an
 * attached file if any.
 */
interface IQuickMessage {
    val id: String
    val sender: String
    val text: String?
    val date: Date
    val file: FileDownloadUrl?
    val fileName: String?
}
