package de.ralvalix.openww.api.model

import kotlinx.serialization.Serializable

/**
 * A user or group as the server names it in other objects (an author, a member).
 */
@Serializable
data class RemoteScope(override val login: String, override val name: String) : IScope
