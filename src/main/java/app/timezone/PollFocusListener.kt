/*
 * Copies an option field's text into the adapter's poll data when the field loses focus, so the
 * typed title is kept in the poll list and not only in the view.
 */
package app.timezone

import android.view.View
import android.widget.EditText

/**
 * An edited poll's option field: when it loses focus its text becomes the title of option
 * [optionIndex] of poll [position].
 */
class PollFocusListener(
    val editText: EditText,
    val adapter: PollOptionAdapter,
    val position: Int,
    val optionIndex: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus changes nothing; only losing it writes back.
        if (hasFocus) return
        // A poll or option index past the end of its list writes nothing.
        val options = adapter.pollList.getOrNull(position)?.option ?: return
        options.getOrNull(optionIndex)?.title = editText.text.toString()
    }
}
