package de.ralvalix.openww.android.utils

import java.text.DateFormat
import java.util.Date

object TextUtils {

    /**
     * A date and time in the device's short format; an empty text for no date.
     */
    fun parseShortDate(date: Date?): String =
        date?.let { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(it) } ?: ""
}
