/*
 * Works out which time zone the user sees for the current event, and formats and parses dates in
 * it. The zone name comes from a preference keyed with the event id, and falls back to the
 * device's default zone when that is unset or empty. The other zone-based methods go through
 * getTimeZoneName on every call, so a changed preference or event takes effect on the next call.
 * The 12- or 24-hour pattern comes from a second per-event preference.
 */
package utils

import android.content.Context
import config.ApiEnvironment
import util.ThemePreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The user's time zone for the current event (picked in the settings, else the device's) and dates formatted in it. */
object TimeZoneProvider {
    @JvmField
    val instance: TimeZoneProvider = this

    /** The name ("Asia/Kolkata") of the time zone picked for this event, else the device's. */
    @JvmStatic
    fun getTimeZoneName(context: Context): String {
        // Missing preferences give "" through the elvis, and so the device's zone.
        val picked = ThemePreferences.getInstance(context)
            ?.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "") ?: ""
        return picked.ifEmpty { getDeviceTimezone(context).id }
    }

    /**
     * Java's TimeZone.getTimeZone returns GMT for an id it does not recognise.
     */
    @JvmStatic
    fun getTimeZone(context: Context): TimeZone = TimeZone.getTimeZone(getTimeZoneName(context))

    /** The device's own time zone. */
    @JvmStatic
    fun getDeviceTimezone(context: Context): TimeZone = TimeZone.getDefault()

    /** The offset of the user's time zone as "+05:30". */
    @JvmStatic
    fun getTimeZoneOffset(context: Context): String {
        // The offset is taken at the current instant, so daylight saving counts. For example,
        // 19800000 ms / 60000 gives 330 minutes, which is 5 h 30 and formats as "+05:30". A zone
        // of -210 minutes gives "-03:30".
        val minutes = getTimeZone(context).getOffset(System.currentTimeMillis()) / 60000
        val sign = if (minutes < 0) '-' else '+'
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%c%02d:%02d", sign, Math.abs(minutes) / 60, Math.abs(minutes) % 60)
    }

    /** The same offset as [getTimeZoneOffset], shown after "GMT". */
    @JvmStatic
    fun getGmtOffset(context: Context): String = getTimeZoneOffset(context)

    /** "HH:mm" when the user chose the 24-hour clock for this event, else "hh:mm a". */
    @JvmStatic
    fun getTimeFormat(context: Context): String {
        val is24Hour = ThemePreferences.getInstance(context)
            ?.getBoolean("IS_24_HOUR_FORMAT_" + ApiEnvironment.getEventId(), false) ?: false
        return if (is24Hour) "HH:mm" else "hh:mm a"
    }

    /** [millis] as a date ("yyyy-MM-dd") in the user's time zone. */
    @JvmStatic
    fun formatDate(millis: Long, context: Context): String = formatDate(millis, getTimeZoneName(context), context)

    /** [millis] as a date ("yyyy-MM-dd") in the time zone named [timeZoneName]. */
    @JvmStatic
    fun formatDate(millis: Long, timeZoneName: String, context: Context): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(timeZoneName)
        }.format(Date(millis))

    /** [text] read with [pattern] in the user's time zone, in milliseconds; 0 when it does not parse. */
    @JvmStatic
    fun parseToMillis(text: String, pattern: String, context: Context): Long =
        try {
            // Any ParseException yields 0, and DateFormat.parse ignores text left over after a
            // match.
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = getTimeZone(context) }.parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
}
