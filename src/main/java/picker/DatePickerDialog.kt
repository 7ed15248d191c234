/*
 * Wraps the platform date picker dialog, forwards the picked date to a DatePickerHelper listener,
 * and can cap the date at today.
 */
package picker

import android.content.Context
import app.utils.DatePickerHelper

/**
 * The date picker of the profile and onboarding date fields. With [allowFuture] false no day after
 * today can be picked; [theme] is the dialog theme (2: AlertDialog.THEME_HOLO_DARK, the spinner).
 */
class DatePickerDialog(
    val context: Context,
    val allowFuture: Boolean,
    val theme: Int
) {
    /** Opens on [day], [month] (from 0) and [year]; [listener] gets the day picked. */
    fun showPicker(day: Int, month: Int, year: Int, listener: DatePickerHelper.OnDateSetListener) {
        val dialog = android.app.DatePickerDialog(
            context, theme,
            { _, pickedYear, pickedMonth, pickedDay -> listener.onDateSet(pickedYear, pickedMonth, pickedDay) },
            year, month, day
        )
        // maxDate is the current time in milliseconds, so today stays selectable and later days do
        // not.
        if (!allowFuture) dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}
