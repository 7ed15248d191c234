/*
 * Converts millisecond timestamps into calendars in the user's time zone from TimeZoneProvider,
 * then compares or formats them there, so day boundaries follow that zone rather than the
 * device's. Times arrive as text, and unparsable text gives false or an empty label.
 */
package utils

import android.content.Context
import com.torritra.hrtech.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Meeting dates in the user's time zone (TimeZoneProvider): day checks, labels and formats. */
object DateUtils {
    private fun dayOf(millis: Long, context: Context): Calendar =
        Calendar.getInstance(TimeZoneProvider.getTimeZone(context)).apply { timeInMillis = millis }

    /**
     * Two calendars are on the same day when their year and their day of year are equal, both read
     * in the zone the calendars were built with.
     */
    private fun sameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    /** Whether [millis] (milliseconds as text) falls on today. */
    @JvmStatic
    fun isToday(millis: String, context: Context): Boolean {
        val time = millis.toLongOrNull() ?: return false
        return sameDay(dayOf(time, context), dayOf(System.currentTimeMillis(), context))
    }

    /** The string TOMORROW for a time tomorrow, else the time's date ([formatFullDate]). */
    @JvmStatic
    fun getDayLabel(context: Context, millis: String): String {
        val time = millis.toLongOrNull() ?: return ""
        // Adding one DAY_OF_YEAR carries into the year, so the last day of a year rolls over to
        // the first day of the next.
        val tomorrow = dayOf(System.currentTimeMillis(), context).apply { add(Calendar.DAY_OF_YEAR, 1) }
        return if (sameDay(dayOf(time, context), tomorrow)) context.getString(R.string.TOMORROW)
        else formatFullDate(Date(time), context)
    }

    /** The day and month of [date] ("dd MMM"). */
    @JvmStatic
    fun formatDate(date: Date, context: Context): String = format(date, "dd MMM", context)

    /** The whole date of [date] ("dd MMM yyyy"). */
    @JvmStatic
    fun formatFullDate(date: Date, context: Context): String = format(date, "dd MMM yyyy", context)

    /**
     * Builds a new SimpleDateFormat on every call, using Locale.getDefault for month names. For
     * example, pattern dd MMM gives a two-digit day followed by the short month name.
     */
    private fun format(date: Date, pattern: String, context: Context): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timeZone = TimeZoneProvider.getTimeZone(context)
        }.format(date)
}
