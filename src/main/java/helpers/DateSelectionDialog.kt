/*
 * Opens a platform date picker prefilled with the given date and shows it at once.
 */
package helpers

import android.app.DatePickerDialog
import android.content.Context

/** A date picker opened on a given day (month counted from 0), reporting the chosen date. */
class DateSelectionDialog(private val context: Context) {
    fun showDatePicker(day: Int, month: Int, year: Int, listener: DatePickerDialog.OnDateSetListener) {
        // The parameters arrive day first, and the dialog takes year, month, day.
        DatePickerDialog(context, listener, year, month, day).show()
    }
}
