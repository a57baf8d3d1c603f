package de.ralvalix.openww.api.model

/**
 * A logged-in session with the server.
 */
interface IApiContext
