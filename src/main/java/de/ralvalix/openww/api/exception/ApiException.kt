package de.ralvalix.openww.api.exception

/**
 * A request the server refused or could not answer: the sub-request's error code (or the HTTP
 * status) and the server's message.
 */
class ApiException(val code: Int, message: String) : Exception(message)
