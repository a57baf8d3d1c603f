package de.ralvalix.openww.api.model.feature.forum

import de.ralvalix.openww.api.model.feature.Modification

/**
 * A post of a group's forum, or a comment on one.
 */
interface IForumPost {
    val id: String
    val title: String
    val text: String
    val created: Modification
    val isPinned: Boolean
    val isLocked: Boolean

    /**
     * The number of direct replies.
     */
    val replies: Int
}
