package de.ralvalix.openww.api.model

import kotlinx.serialization.Serializable

/**
 * A user or group as the server names it in other objects (an author, a member): [type] is the
 * group's type, -1 for a user; [online] tells whether a user is logged in now.
 */
@Serializable
data class RemoteScope(
    override val login: String,
    override val name: String,
    val type: Int = -1,
    val online: Boolean = false
) : IScope
