/*
 * Copies a remote file's preview image into the write end of a pipe on the IO dispatcher. The
 * cached element is used only to build the request context for the preview URL lookup. Reading
 * goes in 1 KB chunks and stops at the reported size, at end of stream or on cancellation.
 */
package de.ralvalix.openww.android.feature.filestorage.integration

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor

import de.ralvalix.openww.api.implementation.feature.filestorage.RemoteFile

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun streamThumbnail(file: RemoteFile, element: ProviderCacheElement, documentsProvider: WebWeaverDocumentsProvider, pipes: Array<ParcelFileDescriptor>, signal: CancellationSignal?) = withContext(Dispatchers.IO) {
    try {
        val context = element.scope.getRequestContext(documentsProvider.apiContext())
        val previewUrl = file.getPreviewUrl(context)
        val outputStream = ParcelFileDescriptor.AutoCloseOutputStream(pipes[1])
        URL(previewUrl.url).openStream().use { inputStream ->
            // copy the preview image into the write end of the pipe
            var offset = 0
            val buffer = ByteArray(1024)
            // A missing size falls back to 0, so the loop never runs and the pipe is closed empty.
            // Cancellation likewise just ends the copy before a normal close.
            while (offset < previewUrl.size ?: 0L) {
                if (signal?.isCanceled == true)
                    break

                val bytes = inputStream.read(buffer, 0, 1024)
                if (bytes <= 0)
                    break

                outputStream.write(buffer, 0, bytes)
                offset += bytes
            }
        }
        outputStream.close()
    } catch (ex: Exception) {
        // Errors are printed and told to the reader through the pipe, never rethrown to the caller.
        ex.printStackTrace()
        pipes[1].closeWithError(ex.toString())
    }
}
