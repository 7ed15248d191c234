/*
 * Turns date text into epoch milliseconds on a whole minute. Parsing is strict, so an out-of-range
 * month or hour fails instead of rolling over, and the text is read in the device's default time
 * zone.
 */
package event

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The patterns a date field's text comes in: the picker's answer, the dialog's format, a date alone. */
private val DATE_TIME_PATTERNS = listOf("yyyy-MM-dd hh:mm a", "d-MMM-yyyy HH:mm", "yyyy-MM-dd")

/**
 * [text] as milliseconds with the seconds dropped: a number is read as milliseconds, any other text
 * with the first pattern that reads it; 0 for null, empty or unreadable text.
 */
fun getTimeWithoutSecond(text: String?): Long {
    if (text.isNullOrBlank()) return 0L
    val value = text.trim()
    val millis = value.toLongOrNull() ?: DATE_TIME_PATTERNS.firstNotNullOfOrNull { pattern ->
        try {
            SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(value)?.time
        } catch (e: ParseException) {
            null
        }
    } ?: return 0L
    // Drops the seconds and milliseconds; for example 125_000 becomes 120_000.
    return millis - millis % 60_000L
}
