/*
 * Describes one messenger message, holding text, an attached file, or both, as decoded from JSON.
 */
package de.ralvalix.openww.api.implementation.feature.messenger

import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import de.ralvalix.openww.api.model.feature.messenger.IQuickMessage
import de.ralvalix.openww.api.serialization.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * date is required and read through DateSerializer, while text, file and fileName may be absent.
 */
@Serializable
class QuickMessage(
    override val id: String,
    override val sender: String,
    override val text: String? = null,
    @Serializable(with = DateSerializer::class)
    override val date: Date,
    override val file: FileDownloadUrl? = null,
    override val fileName: String? = null
) : IQuickMessage {
    /**
     * Leaves out the text and file.
     */
    override fun toString(): String = "QuickMessage(id='$id', sender='$sender')"
}
