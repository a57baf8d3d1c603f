package de.ralvalix.openww.api.model

/**
 * A logged-in session with the server: its id, the user and the user's groups.
 */
interface IApiContext {
    val session: String
    val user: IUser
    val groups: List<IGroup>

    /**
     * Reads the user's groups from the server and keeps them in [groups].
     */
    suspend fun getGroups(): List<IGroup>
}
