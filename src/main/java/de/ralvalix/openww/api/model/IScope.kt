package de.ralvalix.openww.api.model

/**
 * A user or a group of the server, known by its login.
 */
interface IScope {
    val login: String
    val name: String
}
