/*
 * Runs a report flow. newInstance packs the target into arguments, and onCreateView unpacks them.
 * onViewCreated wires the observers and asks the feed view model for report reasons. submit sends
 * the chosen reason. The report answer reaches both ResponseCallback and a local observer that
 * closes the sheet when the answer carries no error. The progress dialog is built on first use and
 * reused for later submits.
 */
package app.schedule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ResponseObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutReportSheetBinding
import com.torritra.viewmodels.feed.FeedViewModel
import tags.TagsAdapter

/**
 * The report sheet of a contest entry (from the contest detail's more-options menu) or of a feed
 * post: the reasons to report, as tags (the feed view model's tagsResponse, shown by
 * ResponseObserver kind 16), and a submit whose answer ResponseCallback kind 18 shows and logs
 * ("report" on [postId]); the sheet closes once the report is taken.
 */
class ContestDialogHelper : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ContestDialogHelper"

        /**
         * A report sheet for the post [postId] at [position]; [isContest] with its [contestId]
         * for a contest entry, false and "" for a feed post.
         */
        @JvmStatic
        fun newInstance(isContest: Boolean, contestId: String?, postId: String?, position: Int): DialogFragment {
            // The target travels in arguments rather than in fields, so it survives the fragment
            // being recreated.
            val sheet = ContestDialogHelper()
            sheet.arguments = Bundle().apply {
                putBoolean("isContest", isContest)
                putString("contestId", contestId)
                putString("postId", postId)
                putInt("position", position)
            }
            return sheet
        }
    }

    /**
     * The view model is scoped to this sheet, so each new sheet gets a fresh one. The program's
     * factory is used when one is available.
     */
    val feedViewModel: FeedViewModel by viewModels(
        factoryProducer = { viewmodel.ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )

    lateinit var layoutBottomSheetBinding: LayoutReportSheetBinding
    lateinit var contextToPass: Context
    private lateinit var hostActivity: Activity
    private var progressDialog: Dialog? = null
    var tagsAdapter: TagsAdapter? = null
    var isContest = false
    var contestId: String? = null
    var postId: String? = null
    var position = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.layout_report_sheet, container, false)
        // Captured when the view is made. getHostActivity, getParentActivity and getProgressDialog
        // depend on them, so those must not be called earlier.
        contextToPass = requireContext()
        hostActivity = requireActivity()
        // Without arguments the defaults stay: not a contest, no ids, position 0.
        arguments?.let {
            isContest = it.getBoolean("isContest")
            contestId = it.getString("contestId")
            postId = it.getString("postId")
            position = it.getInt("position")
        }
        return layoutBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutBottomSheetBinding.rvTags.layoutManager = LinearLayoutManager(contextToPass)
        layoutBottomSheetBinding.btnCancel.setOnClickListener { dismiss() }
        // The observers are tied to viewLifecycleOwner, so they stop with the view and do not pile
        // up if the view is rebuilt.
        feedViewModel.tagsResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        feedViewModel.reportResponse.observe(viewLifecycleOwner, app.torritra.response.ResponseCallback(this))
        // Added after ResponseCallback. A null answer also counts as "no error" and closes the
        // sheet.
        feedViewModel.reportResponse.observe(viewLifecycleOwner) { if (it?.error == null) dismiss() }
        layoutBottomSheetBinding.btnSubmit.setOnClickListener { submit() }
        // Requested last, once both answers have observers.
        feedViewModel.loadReportReasons()
    }

    /** Sends the report with the reason chosen; nothing is sent before a reason is chosen. */
    fun submit() {
        // The reason sent is the chosen tag's title; no adapter yet is treated the same as no
        // choice.
        val reason = tagsAdapter?.selectedTag?.title ?: return
        getProgressDialog().show()
        // postId is sent as the feed id whether or not isContest is set; contestId and position
        // are not part of the request.
        feedViewModel.reportPost(com.torritra.models.common.Request(com.torritra.models.common.Payload(
            com.torritra.models.feeds.FeedRequest(feedId = postId, reason = reason))))
    }

    /** The activity the sheet was opened from, for error messages. */
    fun getHostActivity(): Activity = hostActivity

    /** The activity the report's answer is shown on. */
    fun getParentActivity(): Activity = hostActivity

    /** The progress dialog shown while the report is sent; made on first use. */
    fun getProgressDialog(): Dialog {
        // Not cancelable, so the user cannot dismiss it while the report is being sent.
        val dialog = progressDialog ?: Dialog(contextToPass).also {
            it.setContentView(ProgressBar(contextToPass))
            it.setCancelable(false)
            progressDialog = it
        }
        return dialog
    }
}
