/*
 * A bottom sheet for reporting a feed post. newInstance stores the post id and type in the
 * fragment's arguments, and the getters read them back on every access, so they survive
 * recreation. onReport is a plain field that the opener must set again after recreation. The
 * submit click goes to e_2, which is handed this sheet; submitReport checks the reason, calls
 * onReport and closes the sheet.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.schedule.BaseBottomSheetFragment
import com.google.android.exoplayer2.ui.e_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.SheetUserReportBinding

/**
 * Reports a post ([feedId], of [feedType]) with a reason typed in; the submit button (e_2 kind 13)
 * hands the report to [onReport], which the opener sets to send it, and closes the sheet. An empty
 * reason is not sent.
 */
class UserReportSheet : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "UserReportSheet"

        @JvmStatic
        fun newInstance(feedId: String?, feedType: String?): UserReportSheet =
            UserReportSheet().also {
                it.arguments = Bundle().apply {
                    putString("feedId", feedId)
                    putString("feedType", feedType)
                }
            }
    }

    lateinit var layoutBottomSheetBinding: SheetUserReportBinding
    var onReport: ((feedId: String?, feedType: String?, reason: String) -> Unit)? = null
    val feedId: String? get() = arguments?.getString("feedId")
    val feedType: String? get() = arguments?.getString("feedType")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = SheetUserReportBinding.inflate(inflater, container, false)
        return layoutBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutBottomSheetBinding.tvReportTitle.setText(R.string.REPORT)
        layoutBottomSheetBinding.submitButton.setText(R.string.SUBMIT)
        layoutBottomSheetBinding.submitButton.setOnClickListener(e_2(this))
    }

    /** Hands the report on and closes the sheet; nothing happens without a reason. */
    fun submitReport(feedId: String?, feedType: String?, reason: String) {
        // Only an exactly empty reason is refused; "  " passes unless the caller trims it first.
        if (reason.isEmpty()) {
            // The sheet stays open and the input shows an error, using the REPORT string as its
            // text; onReport is not called.
            layoutBottomSheetBinding.reasonInput.error = getString(R.string.REPORT)
            return
        }
        // With onReport unset, the report goes nowhere, but the sheet still closes.
        onReport?.invoke(feedId, feedType, reason)
        dismiss()
    }
}
