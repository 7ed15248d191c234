/*
 * Lists the user's meetings in a RecyclerView, asking for PAGE_LIMIT items per page and starting
 * from page 1. The adapter and the fragment hold the same meetingList object, so rows appear only
 * when that list is filled in place and the adapter is told. The scroll listener asks for the next
 * page only when isLoading and isLastPage both allow it, so at most one request starts from
 * scrolling at a time. updateEmptyView swaps between the list and the empty text from the list's
 * current size.
 */
package app.schedule2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.event.BaseFragment
import app.ui.ResponseObserver
import com.torritra.hrtech.databinding.FragmentMeetingBinding
import com.torritra.models.meeting.ListitemItem
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel

/**
 * The user's one-to-one meetings (the main screen's meetings tab), a page at a time from page 1:
 * each page's answer goes to app.ui.ResponseObserver (kind 3), which fills [meetingList], moves
 * [page] on and marks the last page; scrolling to the end asks for the next.
 */
class MeetingFragment : BaseFragment() {

    companion object {
        val TAG: String = MeetingFragment::class.java.simpleName
        /**
         * Page size sent with every request, so each request asks for at most ten meetings.
         */
        const val PAGE_LIMIT = 10
    }

    lateinit var binding: FragmentMeetingBinding
    private val viewModel: MeetingInteractionViewModel by viewModels()

    /**
     * Shared with the adapter by reference: it must be changed in place, because a new list
     * assigned here would not reach the adapter.
     */
    val meetingList = ArrayList<ListitemItem>()
    var adapter: MeetingAdapter? = null
    /**
     * The page the next loadMeetings call asks for; it is not advanced in this class.
     */
    var page = 1
    var totalPages = 0
    var isLastPage = false
    var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeetingBinding.inflate(inflater, container, false)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.meetingList.layoutManager = layoutManager
        // The adapter is built over meetingList itself, so later additions to that list need no
        // new adapter.
        adapter = MeetingAdapter(meetingList, requireActivity())
        binding.meetingList.adapter = adapter
        binding.meetingList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only on downward scrolls with the last row in view: with 10 rows loaded,
                // position 9 is at least 10 - 1, so the next page is asked for.
                if (dy > 0 && !isLoading && !isLastPage &&
                    layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
                ) {
                    loadMeetings()
                }
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so answers stop reaching the observer once the view is
        // destroyed.
        viewModel.meetingListResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        loadMeetings()
    }

    /** Asks for the page [page] of the user's meetings. */
    fun loadMeetings() {
        // Set before the request so further scroll events are ignored while it runs; it is not
        // cleared in this class.
        isLoading = true
        (activity as? BaseActivity<*>)?.showProgressDialog(requireContext())
        viewModel.loadMeetings(page, PAGE_LIMIT)
    }

    /** Shows the list when it holds meetings, otherwise the empty text. */
    fun updateEmptyView() {
        // An empty list hides the whole content layout and shows only the no-meetings text.
        if (meetingList.isEmpty()) {
            binding.contentLayout.visibility = View.GONE
            binding.tvNoMeetings.visibility = View.VISIBLE
        } else {
            binding.tvNoMeetings.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }
}
