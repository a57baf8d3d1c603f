package de.ralvalix.openww.android.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import de.ralvalix.openww.android.R

/**
 * Tells the user that something failed, with the server's or the exception's message.
 */
object Reporter {

    fun reportException(@StringRes message: Int, exception: Exception, context: Context) {
        exception.printStackTrace()
        val reason = exception.message ?: exception.toString()
        Toast.makeText(context, context.getString(R.string.error_with_reason, context.getString(message), reason), Toast.LENGTH_LONG).show()
    }
}
