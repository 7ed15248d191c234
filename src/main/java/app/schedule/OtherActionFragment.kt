/*
 * Inflates the sheet with the free-text field and the progress hidden and submit disabled. After
 * that it keeps reason and the button in step. Typing in the field, or a call to onOtherSelected,
 * trims the text into reason and enables submit only when something is left. onOtherSelected and
 * onReasonSelected both touch the lateinit binding, so they must not be called before onCreateView
 * has run.
 */
package app.schedule

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutOtherActionSheetBinding

/**
 * A sheet that asks why (a reason picked from a list, or "Others" with the user's own words): the
 * submit button is usable once the reason is valid. The list's picks reach the sheet through
 * [OtherSelectionHandler]; the answer to what was submitted is shown by the opener's observer,
 * which stops [LayoutOtherActionSheetBinding.progressView].
 */
class OtherActionFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutBottomSheetBinding: LayoutOtherActionSheetBinding

    /** The reason as the user gave it: the list's pick, or the words typed under "Others". */
    var reason: String = ""
        private set

    companion object {
        val TAG: String = OtherActionFragment::class.java.simpleName
    }

    /** The sheet's dialog, to show messages over it. */
    fun getBottomSheetDialog(): Dialog = requireDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = LayoutOtherActionSheetBinding.inflate(inflater, container, false)
        layoutBottomSheetBinding.txtTitle.text = getString(R.string.OTHERS)
        layoutBottomSheetBinding.editTxtOtherReason.visibility = View.GONE
        layoutBottomSheetBinding.progressView.visibility = View.GONE
        layoutBottomSheetBinding.editTxtOtherReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input trims to an empty string, so typing only spaces keeps the
                // button disabled.
                reason = s?.toString()?.trim().orEmpty()
                onReasonSelected(reason.isNotEmpty())
            }
        })
        // A fresh view always starts with submit disabled, whatever reason held before, until text
        // or a pick validates it.
        onReasonSelected(false)
        return layoutBottomSheetBinding.root
    }

    /** "Others" was picked: the reason is what the user types, so nothing is valid yet. */
    fun onOtherSelected() {
        // Reads back text typed earlier. If the user typed "late", picked something else and then
        // came back to "Others", reason becomes "late" again and the button is enabled straight
        // away.
        reason = layoutBottomSheetBinding.editTxtOtherReason.text?.toString()?.trim().orEmpty()
        onReasonSelected(reason.isNotEmpty())
        layoutBottomSheetBinding.editTxtOtherReason.requestFocus()
    }

    /** Whether the reason given so far can be submitted. */
    fun onReasonSelected(valid: Boolean) {
        layoutBottomSheetBinding.btnSubmit.isEnabled = valid
        // The half alpha only shows the disabled state; isEnabled is what actually blocks clicks.
        layoutBottomSheetBinding.btnSubmit.alpha = if (valid) 1f else 0.5f
    }
}
