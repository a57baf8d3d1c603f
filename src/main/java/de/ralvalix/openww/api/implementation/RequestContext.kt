/*
 * Holds the API context and scope that a request runs with; as a data class it compares by both
 * values.
 */
package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.IScope

data class RequestContext(override val apiContext: IApiContext, override val scope: IScope) : IRequestContext
