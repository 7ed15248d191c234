/*
 * Lists the likers of one post in a bottom sheet. The data comes through one of two view models,
 * chosen by the isContest argument. newInstance stores the post id and the flag in arguments.
 * onViewCreated builds a request from the id, marks the sheet as loading, and starts the matching
 * call with its observer attached. The paging fields hold the position across pages, and the
 * dialog is kept so it can be handed out by the two getters.
 */
package app.schedule

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.LikesAdapter
import app.base.ResponseObserver
import app.torritra.response.ResponseCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutLikesSheetBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.contest.ContestOptionsViewModel
import com.torritra.viewmodels.feed.FeedViewModel

/**
 * Who liked a contest entry or a feed post, a page at a time: contest likers come from the
 * contest options call (ResponseCallback kind 15), post likers from the feed's likes call
 * (ResponseObserver kind 15). With nobody to show, the sheet closes.
 */
class ContestLikesBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ContestLikesBottomSheetFragment"

        /** The sheet last made by newInstance, for callers that read it. */
        @JvmField
        var companion: ContestLikesBottomSheetFragment? = null

        /** A sheet of the likers of [feedId]; [isContest] picks the contest or the feed call. */
        @JvmStatic
        fun newInstance(feedId: String, isContest: Boolean, navigateResponse: NavigateCallResponse?): ContestLikesBottomSheetFragment {
            // Only the id and the flag go into arguments. navigateCallResponse is a plain field,
            // so it is not restored if the fragment is recreated.
            val fragment = ContestLikesBottomSheetFragment()
            fragment.arguments = Bundle().apply {
                putString("feedId", feedId)
                putBoolean("isContest", isContest)
            }
            fragment.navigateCallResponse = navigateResponse
            // Every call overwrites the shared reference, so it always points at the newest sheet
            // made, whether or not it is shown.
            companion = fragment
            return fragment
        }

        /**
         * A sheet of the likers of the post [feedId] (none: no likers to load), opened from the
         * screen [fromScreen], which the sheet keeps in its arguments.
         */
        @JvmStatic
        fun newInstance(feedId: String?, isContest: Boolean, fromScreen: String?): ContestLikesBottomSheetFragment =
            newInstance(feedId ?: "", isContest, null as NavigateCallResponse?).also {
                // The shared newInstance has just created the arguments bundle, so it is never
                // null here.
                it.arguments?.putString("fromScreen", fromScreen)
            }
    }

    /**
     * Both view models are created lazily; only the one matching isContest is touched, so only
     * that one is built.
     */
    private val contestOptionsViewModel: ContestOptionsViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()

    lateinit var layoutBottomSheetBinding: LayoutLikesSheetBinding
    private lateinit var sheetDialog: BottomSheetDialog
    var navigateCallResponse: NavigateCallResponse? = null
    var likesAdapter: LikesAdapter? = null
    var likesList: ArrayList<UserResponseVo>? = null
    /**
     * Paging starts at page 1 and assumes more pages follow; hasMoreData reads and writes the same
     * flag as hasMore.
     */
    var currentPage = 1
    var totalPages = 0
    var isLoading = false
    var hasMore = true
    var hasMoreData: Boolean
        get() = hasMore
        set(value) {
            hasMore = value
        }

    /** The sheet's view models come from the program's factory. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        viewmodel.ViewModelFactoryProvider.getFactory(this) ?: super.getDefaultViewModelProviderFactory()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme and stored, so getSheetDialog and getBottomSheetDialog
        // return this instance. Calling either before onCreateDialog throws, since the field is
        // lateinit.
        sheetDialog = BottomSheetDialog(requireContext(), theme)
        return sheetDialog
    }

    fun getSheetDialog(): Dialog = sheetDialog

    fun getBottomSheetDialog(): Dialog = sheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.layout_likes_sheet, container, false)
        return layoutBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutBottomSheetBinding.tvLikesTitle.setText(R.string.LIKED_BY)
        layoutBottomSheetBinding.rvLikes.layoutManager = LinearLayoutManager(requireContext())
        // A missing argument leaves feedId null in the request.
        val request = Request(Payload(FeedRequest(feedId = arguments?.getString("feedId"))))
        isLoading = true
        // A missing or false flag takes the feed call.
        if (arguments?.getBoolean("isContest") == true) {
            // The observer is attached before the load starts, and it is bound to the view's
            // lifecycle.
            contestOptionsViewModel.feedLikes.observe(viewLifecycleOwner, ResponseCallback(this))
            contestOptionsViewModel.loadFeed(request)
        } else {
            feedViewModel.likesResponse.observe(viewLifecycleOwner, ResponseObserver(this))
            feedViewModel.loadPostLikes(request)
        }
    }
}
