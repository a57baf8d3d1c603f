package de.ralvalix.openww.android.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TextUtils {

    /**
     * The one pattern of dates typed into forms (start and due of a task).
     */
    const val FORM_DATE_PATTERN = "yyyy-MM-dd"

    /**
     * A date and time in the device's short format; an empty text for no date.
     */
    fun parseShortDate(date: Date?): String =
        date?.let { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(it) } ?: ""

    fun formatFormDate(date: Date?): String = date?.let { formDateFormat().format(it) } ?: ""

    /**
     * The date typed into a form, null for a blank text; throws a [ParseException] unless the whole
     * text is a real date in [FORM_DATE_PATTERN].
     */
    fun parseFormDate(text: String): Date? {
        if (text.isBlank()) return null
        val position = ParsePosition(0)
        val date = formDateFormat().parse(text.trim(), position)
        if (date == null || position.index != text.trim().length) throw ParseException(text, position.errorIndex)
        return date
    }

    private fun formDateFormat() = SimpleDateFormat(FORM_DATE_PATTERN, Locale.ROOT).apply { isLenient = false }
}
