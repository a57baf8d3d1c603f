package de.ralvalix.openww.api.model.feature.board

import de.ralvalix.openww.api.model.feature.Modification

/**
 * A notification on a group's board.
 */
interface IBoardNotification {
    val id: String
    val title: String
    val text: String
    /**
     * The accent colour the author chose.
     */
    val color: Int
    val created: Modification
    val modified: Modification
}
