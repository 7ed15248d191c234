/*
 * Writes a picked date into a counter text field as year/month/day, copies the field's resulting
 * text into the profile field item, and hides the error label.
 */
package app.settings

import android.widget.TextView
import app.utils.DatePickerHelper
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.models.onboarding.UserProfileFieldsItem

class DateFieldListener(
    val counterView: CustomEditTextWithCounter,
    val fieldItem: UserProfileFieldsItem?,
    val errorText: TextView,
) : DatePickerHelper.OnDateSetListener {
    override fun onDateSet(year: Int, month: Int, day: Int) {

        var yearText: String = if (year < 10) "0$year" else "$year"
        // The picker month is zero-based, so 0 becomes 1 and is then padded: year 2024, month 0,
        // day 5 gives 2024/01/5.
        var month: Int = month + 1
        var monthText = if (month < 10) "0$month" else "$month"
        counterView.setText("${yearText}/${monthText}/${day}")
        fieldItem?.fieldValue = counterView.getEditTextView()?.text.toString()
        errorText.visibility = android.view.View.GONE
    }
}
