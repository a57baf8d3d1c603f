package de.ralvalix.openww.api.model.feature.notes

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Modification

/**
 * A note of the user's notebook.
 */
interface INote {
    val id: String
    val title: String
    val text: String
    /**
     * The index of the note's colour.
     */
    val color: Int
    val modified: Modification

    suspend fun edit(title: String, text: String, color: Int, context: IRequestContext)

    suspend fun delete(context: IRequestContext)
}
