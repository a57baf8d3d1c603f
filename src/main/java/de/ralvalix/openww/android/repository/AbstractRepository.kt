package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AbstractRepository {

    /**
     * Runs a call to the server off the main thread and wraps its result or its exception.
     */
    protected suspend fun <T> apiCall(call: suspend () -> T): Response<T> = withContext(Dispatchers.IO) {
        try {
            Response.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
