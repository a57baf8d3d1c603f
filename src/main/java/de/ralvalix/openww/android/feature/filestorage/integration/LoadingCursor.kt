/*
 * A matrix cursor whose extras always flag the listing as still loading, so a documents UI can
 * show progress while rows arrive.
 */
package de.ralvalix.openww.android.feature.filestorage.integration

import android.database.MatrixCursor
import android.os.Bundle
import android.provider.DocumentsContract

class LoadingCursor(columnNames: Array<String>) : MatrixCursor(columnNames) {

    override fun getExtras(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(DocumentsContract.EXTRA_LOADING, true)
        return bundle
    }

}
