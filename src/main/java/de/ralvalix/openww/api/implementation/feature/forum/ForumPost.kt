/*
 * Describes one forum post as decoded from JSON, with no calls of its own.
 */
package de.ralvalix.openww.api.implementation.feature.forum

import de.ralvalix.openww.api.model.feature.Modification
import de.ralvalix.openww.api.model.feature.forum.IForumPost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "pinned" and "locked" map onto isPinned and isLocked. Posts without them decode as
 * false.
 */
@Serializable
class ForumPost(
    override val id: String,
    override val title: String = "",
    override val text: String = "",
    override val created: Modification,
    @SerialName("pinned") override val isPinned: Boolean = false,
    @SerialName("locked") override val isLocked: Boolean = false,
    override val replies: Int = 0
) : IForumPost
