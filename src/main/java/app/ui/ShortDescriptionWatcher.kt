/*
 * Keeps the short-description counter showing how many of 150 characters remain, updated on each
 * change. For example, 120 typed characters show 30, and a longer text shows a negative number.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.util.SnackbarHelper

class ShortDescriptionWatcher(val fragment: WeldeTecFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The length is read from the input view rather than from s.
        val textLength = 150 - fragment.getBinding().shortDescriptionInput.length()
        fragment.getBinding().shortDescriptionCount.setText(SnackbarHelper.formatNumber(textLength))
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
