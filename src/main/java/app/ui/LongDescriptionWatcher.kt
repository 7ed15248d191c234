/*
 * Keeps the long-description counter showing how many of 1000 characters remain, updated on each
 * change. For example, 940 typed characters show 60, and a longer text shows a negative number.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.util.SnackbarHelper

class LongDescriptionWatcher(val fragment: WeldeTecFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The length is read from the input view rather than from s.
        val textLength = 1000 - fragment.getBinding().longDescriptionInput.length()
        fragment.getBinding().longDescriptionCount.setText(SnackbarHelper.formatNumber(textLength))
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
