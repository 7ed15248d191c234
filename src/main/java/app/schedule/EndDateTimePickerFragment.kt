/*
 * Chains two platform dialogs. onCreateDialog builds a date picker seeded from the date string and
 * bounded by minDate and maxDate. Its callback opens a time picker seeded from the hour, minute
 * and meridiem strings. Only the time picker's callback posts the result on the default EventBus,
 * so cancelling either dialog posts nothing. All values arrive through the constructor, not
 * through arguments.
 */
package app.schedule

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import messages.DateSelectedEvent
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Locale

/**
 * Picks a date between [minDate] and [maxDate] (milliseconds; 0 leaves that end open), then a time,
 * starting from the date and time already entered (empty strings start from now), and posts the
 * pick as a DateSelectedEvent of [dateType] ("start date" or "end date") for the form that opened
 * it ([source], its class name). The date is yyyy-MM-dd, the hour 01-12 with AM or PM.
 */
class EndDateTimePickerFragment(
    val source: String,
    val dateType: String,
    val date: String,
    val hour: String,
    val minute: String,
    val meridiem: String,
    val minDate: Long,
    val maxDate: Long
) : DialogFragment() {

    companion object {
        const val TAG = "EndDateTimePickerFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        val parts = date.split("-")
        // Only a string with three parts reseeds the calendar, and each part that does not parse
        // falls back on its own. "abcd-03-05" gives March 5 of the current year; a bad month gives
        // January.
        if (parts.size == 3) {
            calendar.set(parts[0].toIntOrNull() ?: calendar.get(Calendar.YEAR),
                (parts[1].toIntOrNull() ?: 1) - 1, parts[2].toIntOrNull() ?: 1)
        }
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            pickTime(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // A bound of zero or less is left open. The maximum is set only when it is not below the
        // minimum, so an inverted range keeps only the minimum.
        if (minDate > 0) dialog.datePicker.minDate = minDate
        if (maxDate > 0 && maxDate >= minDate) dialog.datePicker.maxDate = maxDate
        return dialog
    }

    private fun pickTime(pickedDate: String) {
        // A fragment that has detached by the time a date is picked shows no time picker and posts
        // nothing.
        val context = context ?: return
        val now = Calendar.getInstance()
        // Converts the 12-hour text to 24 hours: "02" PM gives 14, "12" AM gives 0, "12" PM stays
        // 12. Any other meridiem text keeps the number as it is.
        var startHour = hour.toIntOrNull()?.let { if (meridiem == "PM" && it < 12) it + 12 else if (meridiem == "AM" && it == 12) 0 else it }
            ?: now.get(Calendar.HOUR_OF_DAY)
        // An hour outside 0..23, such as "30" from bad input, falls back to the current hour.
        if (startHour !in 0..23) startHour = now.get(Calendar.HOUR_OF_DAY)
        val startMinute = minute.toIntOrNull() ?: now.get(Calendar.MINUTE)
        // false asks for a 12-hour clock face.
        TimePickerDialog(context, { _, hourOfDay, minuteOfHour ->
            val hour12 = if (hourOfDay % 12 == 0) 12 else hourOfDay % 12
            EventBus.getDefault().post(
                DateSelectedEvent(
                    dateType = dateType,
                    date = pickedDate,
                    hour = String.format(Locale.ROOT, "%02d", hour12),
                    minute = String.format(Locale.ROOT, "%02d", minuteOfHour),
                    suffix = if (hourOfDay < 12) "AM" else "PM"
                )
            )
        }, startHour, startMinute, false).show()
    }
}
