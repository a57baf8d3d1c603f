/*
 * Wraps the download-URL lookup for one cached element in a plain function object, blocking the
 * calling thread until fetchDownloadUrl returns.
 */
package de.ralvalix.openww.android.feature.filestorage.integration

import de.ralvalix.openww.api.model.feature.FileUrl

import kotlinx.coroutines.runBlocking

class DownloadUrlLambda(private val element: ProviderCacheElement, private val documentsProvider: WebWeaverDocumentsProvider) : () -> FileUrl {

    override fun invoke(): FileUrl = runBlocking {
        return@runBlocking fetchDownloadUrl(element, documentsProvider)
    }

}
