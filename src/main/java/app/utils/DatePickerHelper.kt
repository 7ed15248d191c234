/*
 * Holds the one-method callback through which the date picker hands back the chosen year, month
 * and day.
 */
package app.utils

/** The profile's date picker (picker.DatePickerDialog) and what it tells. */
object DatePickerHelper {
    /** Hears the date picked: [month] from 0, as the platform's calendar counts it. */
    fun interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }
}
