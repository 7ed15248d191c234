/*
 * Recomputes the counter after every edit; the other two callbacks do nothing.
 */
package app.timezone

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/** Keeps a poll option field's counter ("12/30") in step with its text, against the field's length limit. */
class PollTextWatcher(val editText: EditText, val counterView: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The limit is the max of the field's first LengthFilter, or 30 when it has none: 12
        // characters with a max of 50 read "12/50".
        val limit = editText.filters.filterIsInstance<android.text.InputFilter.LengthFilter>()
            .firstOrNull()?.max ?: 30
        // A null Editable counts as 0 characters.
        counterView.text = "${s?.length ?: 0}/$limit"
    }
}
