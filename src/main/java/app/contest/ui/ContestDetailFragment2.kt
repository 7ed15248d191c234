/*
 * Shows one contest entry with its comments. onCreateView reads the entry from the arguments.
 * onViewCreated wires the scroll listener and the list, fills the entry's text and counts,
 * attaches the comment observer and then requests the comments. The adapter is given the comments
 * ArrayList itself, so each answer clears and refills that list in place and then only notifies
 * the adapter.
 */
package app.contest.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackDispatcher
import app.event.BaseFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentContestEntryDetailBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.viewmodels.feed.FeedViewModel
import syvidex.ContestHost

/**
 * One contest entry ([contest], the argument "ResponseContestItem") with the comments on it, in
 * the contest screens (ContestNavigationActivity). The comments come from the feed view model and
 * are listed by [contestAdapter], each followed by its replies; deleting one reads them again
 * (FeedDeleteListener). Scrolling fades the host's title in (CallbackDispatcher code 25).
 */
class ContestDetailFragment2 : BaseFragment() {

    companion object {
        const val TAG = "ContestDetailFragment2"

        @JvmField
        var companionMarker = 0

        /** The detail of the entry [item]. */
        @JvmStatic
        fun newInstance(item: ResponseContestItem): ContestDetailFragment2 =
            ContestDetailFragment2().apply {
                // Stored as a Parcelable under "ResponseContestItem", the key onCreateView reads
                // back.
                arguments = Bundle().apply { putParcelable("ResponseContestItem", item) }
            }
    }

    /**
     * A fragment-scoped instance, distinct from the feed view model of the contest detail screen,
     * so comment answers here don't reach that screen.
     */
    private val feedViewModel: FeedViewModel by viewModels()

    lateinit var binding: FragmentContestEntryDetailBinding

    @JvmField
    var contest: ResponseContestItem? = null

    @JvmField
    var contestAdapter: ContestHost? = null

    /** The activity the fragment was attached to; deletions are broadcast through it. */
    @JvmField
    var hostActivity: Activity? = null

    /** The contest screen the fragment is shown in. */
    val parentActivity: Activity?
        get() = hostActivity

    /**
     * Shared by reference with the adapter. It must be changed in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private val comments = ArrayList<ResponseContestItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContestEntryDetailBinding.inflate(inflater, container, false)
        hostActivity = requireActivity()
        contest = arguments?.getParcelable("ResponseContestItem")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll listener gets this fragment so it can reach the host screen's title.
        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this))
        binding.rvResponses.layoutManager = LinearLayoutManager(requireContext())
        contestAdapter = ContestHost(requireContext(), this, comments)
        binding.rvResponses.adapter = contestAdapter
        updateViews()
        // Every answer replaces the whole list; a null answer, or one without comments, leaves it
        // empty.
        feedViewModel.contestCommentResponse.observe(viewLifecycleOwner) { response ->
            comments.clear()
            response?.success?.data?.comments?.let { comments.addAll(it) }
            contestAdapter?.notifyDataSetChanged()
        }
        // Requested after the observer is attached, so the answer is never missed.
        loadComments()
    }

    /** Reads the comments on the entry again (on a response, a comment on the contest's post, the replies to it). */
    fun loadComments() {
        // feedId falls back to the entry's own id, and commentId is sent only when the id differs
        // from it. For example, feedId "f1" with id "c9" asks for the replies to c9 under f1.
        val feedId = contest?.feedId ?: contest?.id
        feedViewModel.loadContestComments(Request(Payload(FeedRequest(feedId = feedId, commentId = contest?.id?.takeIf { it != feedId }))))
    }

    /** Shows the entry's text and its like and comment counts. */
    fun updateViews() {
        // Without an entry, the views keep their layout text.
        val item = contest ?: return
        // The entry's comment wins; info is the fallback, and an empty string when both are null.
        binding.tvEntryText.text = item.comment ?: item.info.orEmpty()
        // Missing counts show as 0, and both are passed to the format resource as strings.
        binding.tvEntryCounts.text = getString(
            R.string.m_rc_entry_counts, (item.likes ?: 0).toString(), (item.commentCount ?: 0).toString()
        )
    }
}
