/*
 * Reads storage quotas and runs file storage calls in a scope's request context, wrapping each
 * result in a Response.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile
import java.io.OutputStream
import java.net.URL
import javax.inject.Inject

class FileStorageRepository @Inject constructor() : AbstractRepository() {

    suspend fun getStorages(scopes: List<IOperatingScope>, apiContext: IApiContext): Response<List<Pair<IOperatingScope, Quota>>> =
        apiCall { scopes.map { it to it.getFileStorageQuota(it.getRequestContext(apiContext)) } }

    /** Runs a call of the file storage of [scope] (off the main thread). */
    suspend fun <T> inScope(scope: IOperatingScope, apiContext: IApiContext, call: suspend (IRequestContext) -> T): Response<T> =
        apiCall { call(scope.getRequestContext(apiContext)) }

    /** Writes the file's bytes to what [open] gives. */
    suspend fun download(file: IRemoteFile, scope: IOperatingScope, apiContext: IApiContext, open: () -> OutputStream): Response<IRemoteFile> =
        inScope(scope, apiContext) { context ->
            URL(file.getDownloadUrl(context).url).openStream().use { input -> open().use { input.copyTo(it) } }
            // Returns the same file object on success.
            file
        }
}
