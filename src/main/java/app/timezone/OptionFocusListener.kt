/*
 * Hides the soft keyboard when an option field loses focus, using the field's window token and the
 * input service of the adapter's context. Gaining focus does nothing.
 */
package app.timezone

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** A new poll option's field (poll [position]): the keyboard closes once the field loses focus. */
class OptionFocusListener(
    val editText: EditText,
    val adapter: PollOptionAdapter,
    val position: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val imm = adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
