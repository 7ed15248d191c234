/*
 * A bottom sheet for replying to one contest comment. newInstance puts the feed and comment ids
 * into the fragment's arguments, and onCreateView copies them into fields; the listener is set
 * directly on the instance. Sending posts a FeedRequest through this sheet's FeedViewModel. Two
 * observers of contestCommentResponse then react to the same answer: one through ResponseCallback,
 * and one that dismisses the sheet when the answer has no error.
 */
package sheets

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.torritra.response.ResponseCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutReplySheetBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.viewmodels.feed.FeedViewModel

/**
 * A reply to a comment on a contest entry: the text box and send. The reply goes out through the
 * feed view model; its answer comes to ResponseCallback kind 13, which closes the progress dialog
 * and tells [replyListener] (onReplySuccess with [commentId] and the server's message); then the
 * sheet closes.
 */
class ContestReplyDialog : BottomSheetDialogFragment() {

    /** Told when a reply has been posted. */
    fun interface ReplyListener {
        fun onReplySuccess(commentId: String?, message: String)
    }

    companion object {
        const val TAG = "ContestReplyDialog"

        /** A reply sheet for the comment [commentId] on the entry [feedId]. */
        @JvmStatic
        fun newInstance(feedId: String?, commentId: String?, listener: ReplyListener?): ContestReplyDialog {
            val dialog = ContestReplyDialog()
            dialog.arguments = Bundle().apply {
                putString("feedId", feedId)
                putString("commentId", commentId)
            }
            // The listener is a plain field rather than an argument, so a sheet the system
            // recreates has no listener and its success is not reported.
            dialog.replyListener = listener
            return dialog
        }
    }

    /**
     * The factory comes from ViewModelFactoryProvider when it returns one for this fragment,
     * otherwise the fragment's default factory. The model is scoped to this sheet, so each sheet
     * gets its own.
     */
    val feedViewModel: FeedViewModel by viewModels(
        factoryProducer = { viewmodel.ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )

    lateinit var binding: LayoutReplySheetBinding
    lateinit var activityToPass: Activity
    var replyListener: ReplyListener? = null
    var feedId: String? = null
    var commentId: String? = null
    /**
     * Null until getProgressDialog first builds it, and reused after that.
     */
    private var progressDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_reply_sheet, container, false)
        // Kept so that the progress dialog, which needs a Context, can be built from the activity
        // later.
        activityToPass = requireActivity()
        feedId = arguments?.getString("feedId")
        commentId = arguments?.getString("commentId")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the dismissing observer, so for each answer it runs first. Both
        // observers are removed when the view's lifecycle ends.
        feedViewModel.contestCommentResponse.observe(viewLifecycleOwner, ResponseCallback(this))
        // Posted: the sheet closes once the listener has been told.
        feedViewModel.contestCommentResponse.observe(viewLifecycleOwner) { if (it?.error == null) dismiss() }
        binding.btnSend.setOnClickListener {
            // Null text, blank text and surrounding spaces are all normalised: "  hi " becomes
            // "hi", and "   " becomes empty and sends nothing.
            val text = binding.etReply.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                // A later tap with new text reuses the same dialog instance and sends another
                // request.
                getProgressDialog().show()
                feedViewModel.commentOnFeed(Request(Payload(FeedRequest(feedId = feedId, commentId = commentId, feedComment = text))))
                // The box is cleared as soon as the request goes out, before any answer arrives,
                // so the text of a failed reply is not put back here.
                binding.etReply.setText("")
            }
        }
    }

    /** The progress dialog shown while the reply is sent; made on first use. */
    fun getProgressDialog(): Dialog {
        // Built lazily from activityToPass, so onCreateView must already have run.
        // setCancelable(false) stops the back key and taps outside from closing the dialog while
        // the request runs.
        val dialog = progressDialog ?: Dialog(activityToPass).also {
            it.setContentView(ProgressBar(activityToPass))
            it.setCancelable(false)
            progressDialog = it
        }
        return dialog
    }
}
