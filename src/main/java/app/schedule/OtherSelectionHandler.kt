/*
 * Reacts to the reason picked in OtherActionFragment. The OTHERS value reveals the free-text
 * reason field and calls onOtherSelected; any other value hides the field and reports a reason as
 * chosen.
 */
package app.schedule

import android.view.View
import com.torritra.hrtech.R

class OtherSelectionHandler(
    private val fragment: OtherActionFragment
) : (String) -> Unit {
    override fun invoke(selectedValue: String) {
        // Compares against the localized resource string, so the match follows the current locale.
        if (selectedValue == fragment.getString(R.string.OTHERS)) {
            fragment.layoutBottomSheetBinding.editTxtOtherReason.visibility = View.VISIBLE
            fragment.onOtherSelected()
        } else {
            fragment.layoutBottomSheetBinding.editTxtOtherReason.visibility = View.GONE
            fragment.onReasonSelected(true)
        }
    }
}
