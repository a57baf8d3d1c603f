/*
 * Gets a download URL for a cached element by asking its provider, used as a remote file, with a
 * request context from the provider's API context.
 */
package de.ralvalix.openww.android.feature.filestorage.integration

import de.ralvalix.openww.api.model.feature.FileDownloadUrl
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile

suspend fun fetchDownloadUrl(element: ProviderCacheElement, documentsProvider: WebWeaverDocumentsProvider): FileDownloadUrl {
    // Throws ClassCastException when the element's provider is not a remote file.
    val file = element.provider as IRemoteFile
    val context = element.scope.getRequestContext(documentsProvider.apiContext())
    return file.getDownloadUrl(context)
}
