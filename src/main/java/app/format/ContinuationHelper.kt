/*
 * Turns a stored time into display text. An all-digit string is read as epoch milliseconds, and
 * other text is tried against three UTC patterns in order. The result is formatted in the user's
 * time zone and time format.
 */
package app.format

import android.content.Context
import utils.TimeZoneProvider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** When a contest entry was posted, or a meeting slot starts, as its card shows it ("15 Dec, 09:30 AM" in the user's zone and clock). */
object ContinuationHelper {
    /**
     * The order matters because parse may stop before the end of the text. Put after the second
     * pattern, a value with milliseconds would still parse but lose them.
     */
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")

    /** [createdAt] (epoch milliseconds, or an ISO or "yyyy-MM-dd HH:mm:ss" date in UTC) as the card's time; unreadable text as it is. */
    @JvmStatic
    fun formatTime(context: Context, createdAt: String): String {
        // Numeric text never reaches parse. Text that no pattern reads is returned exactly as
        // given.
        val date = createdAt.toLongOrNull()?.let { Date(it) } ?: parse(createdAt) ?: return createdAt
        // The day and month, then the user's time pattern, formatted in the default locale.
        return SimpleDateFormat("dd MMM, " + TimeZoneProvider.getTimeFormat(context), Locale.getDefault())
            .apply { timeZone = TimeZoneProvider.getTimeZone(context) }
            .format(date)
    }

    private fun parse(text: String): Date? {
        for (pattern in patterns) {
            try {
                // A new formatter is made for each attempt, using Locale.US so digits and
                // separators are read the same on any device. The first pattern that parses wins.
                return SimpleDateFormat(pattern, Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(text)
            } catch (e: ParseException) {
                // the next pattern
            }
        }
        return null
    }
}
