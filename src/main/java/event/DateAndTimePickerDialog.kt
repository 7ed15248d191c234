/*
 * Runs two pickers in a row over one Calendar. The date picker's answer sets that Calendar's day,
 * and the time picker then opens at the Calendar's hour and minute and builds the posted event
 * from both. Nothing is returned to the opener; the result reaches only EventBus subscribers.
 */
package event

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
 * Picks a date, then a time, and posts the pick as a DateSelectedEvent carrying the DATE_TYPE it
 * was opened with. The arguments are MyConstants' keys: the pickers open at DEFAULT_DATE (now when
 * 0), no day before DIALOG_TYPE may be picked, nor before today with DATE_ONLY_TODAY_AND_FUTURE_DATE.
 */
class DateAndTimePickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val dateType = args.getString(MyConstants.DATE_TYPE, "")
        val calendar = Calendar.getInstance()
        val defaultDate = args.getLong(MyConstants.DEFAULT_DATE, 0L)
        if (defaultDate > 0L) calendar.timeInMillis = defaultDate

        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                // set(year, month, day) leaves the hour and minute as they were, so the time
                // picker opens at the default date's time or at the time of opening.
                pickTime(calendar, dateType)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        var minDate = args.getLong(MyConstants.DIALOG_TYPE, 0L)
        if (args.getBoolean(MyConstants.DATE_ONLY_TODAY_AND_FUTURE_DATE, false)) {
            // With the flag the limit is the later of the two. For example, with DIALOG_TYPE
            // absent it starts at 0 and becomes now minus 1000 ms.
            minDate = maxOf(minDate, System.currentTimeMillis() - 1000L)
        }
        // A limit of 0 sets no minimum on the picker.
        if (minDate > 0L) dialog.datePicker.minDate = minDate
        return dialog
    }

    private fun pickTime(calendar: Calendar, dateType: String) {
        // If the fragment is no longer attached when a date is picked, no time picker opens and no
        // event is posted.
        val context = activity ?: return
        TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                val hour12 = if (hourOfDay % 12 == 0) 12 else hourOfDay % 12
                // Calendar months are 0-based, hence the +1. Hours go out in 12-hour form:
                // hourOfDay 0 posts "12" and AM, 13 posts "01" and PM, and minute 5 posts "05".
                EventBus.getDefault().post(
                    DateSelectedEvent(
                        String.format(
                            Locale.ENGLISH, "%04d-%02d-%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        ),
                        String.format(Locale.ENGLISH, "%02d", hour12),
                        String.format(Locale.ENGLISH, "%02d", minute),
                        if (hourOfDay < 12) "AM" else "PM",
                        dateType
                    )
                )
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        ).show()
    }
}
