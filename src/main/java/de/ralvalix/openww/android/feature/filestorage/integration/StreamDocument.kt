/*
 * Streams a remote file's content into a pipe on the IO dispatcher. The cached element's provider
 * is used as a remote file, its download URL is fetched with a request context, and the bytes at
 * that URL are copied in 1 KB chunks into pipes[1]. Copying stops at the reported size, at end of
 * stream or on cancellation.
 */
package de.ralvalix.openww.android.feature.filestorage.integration

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor

import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun streamDocument(element: ProviderCacheElement, documentsProvider: WebWeaverDocumentsProvider, pipes: Array<ParcelFileDescriptor>, signal: CancellationSignal?) = withContext(Dispatchers.IO) {
    try {
        val file = element.provider as IRemoteFile
        val context = element.scope.getRequestContext(documentsProvider.apiContext())
        val downloadUrl = file.getDownloadUrl(context)
        val outputStream = ParcelFileDescriptor.AutoCloseOutputStream(pipes[1])
        URL(downloadUrl.url).openStream().use { inputStream ->
            // copy the remote file into the write end of the pipe
            var offset = 0
            val buffer = ByteArray(1024)
            // With no size the bound is -1, so nothing is copied. With a size of 2500, reads go on
            // until offset reaches at least 2500, for example 1024+1024+1024=3072.
            while (offset < downloadUrl.size ?: -1L) {
                if (signal?.isCanceled == true)
                    break

                val bytes = inputStream.read(buffer, 0, 1024)
                if (bytes <= 0)
                    break

                outputStream.write(buffer, 0, bytes)
                offset += bytes
            }
        }
        // Cancellation only ends the loop, so the pipe is still closed normally with the bytes
        // copied so far.
        outputStream.close()
    } catch (ex: Exception) {
        // Failures are logged and told to the reader through the pipe; the caller gets no exception.
        ex.printStackTrace()
        pipes[1].closeWithError(ex.toString())
    }
}
