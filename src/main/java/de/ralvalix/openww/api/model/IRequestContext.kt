package de.ralvalix.openww.api.model

/**
 * What a request needs to be sent: the session and the scope it acts in.
 */
interface IRequestContext {
    val apiContext: IApiContext
    val scope: IScope
}
