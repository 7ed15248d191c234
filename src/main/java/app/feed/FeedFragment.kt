/*
 * Pages through the feed. onViewCreated resets page to 1 and loads it, more pages are requested as
 * the list scrolls, and every answer goes through showFeeds, which replaces the list on page 1 and
 * appends otherwise. isLoading and hasMorePages are flags shared between the requests, the
 * observers and the scroll listener. Vote answers patch the matching post in place instead of
 * reloading. onResume reloads page 1 on every return except the first, because onViewCreated has
 * already made that load.
 */
package app.feed

import adapters.FeedAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackDispatcher
import app.event.BaseFragment
import com.torritra.hrtech.databinding.FragmentFeedBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel

/**
 * The event feed (tab EVENT_FEED): the posts, a page at a time as the list is scrolled to its end
 * (CallbackDispatcher kind 26), and the button that opens FeedCreateActivity. A post opens
 * FeedDetailActivity; its "interested" label is handled by ClickActionListener kind 4. The
 * event's feed tab shows it as callbacks.AppFragment, which adds search, refresh and filter.
 */
open class FeedFragment : BaseFragment(), FeedAdapter.FeedListener {

    lateinit var binding: FragmentFeedBinding
    val feedViewModel: FeedViewModel by viewModels()
    private val navigationViewModel: NavigationCallViewModel by viewModels()

    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField var visibleItemCount: Int = 0
    @JvmField var totalItemCount: Int = 0
    @JvmField var isLoading: Boolean = false
    /**
     * Starts true and is set true again whenever page 1 is requested. Only showFeeds sets it to
     * false.
     */
    @JvmField var hasMorePages: Boolean = true
    /**
     * The page the next request asks for. This file only ever sets it to 1.
     */
    @JvmField var page: Int = 1
    @JvmField var navigateCallResponse: NavigateCallResponse? = null
    /**
     * Set in onAttach and never cleared in this file.
     */
    @JvmField var activityContext: Context? = null
    @JvmField var isInterestObserverAdded: Boolean = false
    @JvmField var feedAdapter: FeedAdapter? = null
    /**
     * Shared with the adapter and changed only in place, so the adapter's reference stays current.
     */
    private val feedsList = ArrayList<FeedsItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(requireContext())
        layoutManager = manager
        feedAdapter = FeedAdapter(requireContext(), feedsList, this, this)
        binding.rvFeed.layoutManager = manager
        binding.rvFeed.adapter = feedAdapter
        // The scroll listener gets this fragment itself.
        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this))
        binding.fabCreatePost.setOnClickListener {
            startActivity(Intent(requireContext(), FeedCreateActivity::class.java))
        }

        // Any loading value other than true clears isLoading.
        feedViewModel.loading.observe(viewLifecycleOwner) { isLoading = it == true }
        feedViewModel.feedsItemsList.observe(viewLifecycleOwner) { showFeeds(it) }
        // An error only clears isLoading, so the same page can be asked for again. The list and
        // hasMorePages stay as they were.
        feedViewModel.error.observe(viewLifecycleOwner) { isLoading = false }
        feedViewModel.voteResponse.observe(viewLifecycleOwner) { response ->
            val vote = response?.success?.data ?: return@observe
            val item = feedsList.firstOrNull { it.id == vote.feedId } ?: return@observe
            // The post's options and chosen option are replaced on the existing item, and the
            // whole list is redrawn.
            item.pollOptions = vote.pollOptions
            item.votedOption = vote.votedOption
            feedAdapter?.notifyDataSetChanged()
        }
        navigationViewModel.navigateResponse.observe(viewLifecycleOwner) {
            // A response without data sets this to null, dropping any earlier value.
            navigateCallResponse = it?.success?.data
        }

        navigationViewModel.fetchNavigation()
        // Reset before the first load, so a view recreated after paging starts again from the top.
        page = 1
        loadNextPage()
    }

    /**
     * Stays false until the first onResume, so that resume does not repeat the load onViewCreated
     * just made.
     */
    private var shownOnce = false

    /** Back on the feed (from a new post, say): the first page again. */
    override fun onResume() {
        super.onResume()
        if (shownOnce) {
            page = 1
            loadNextPage()
        }
        shownOnce = true
    }

    /** Asks for the page in [page] of the feed. */
    fun loadNextPage() {
        // Set before the request, so anything checking isLoading sees that a page is in flight.
        isLoading = true
        // Only a page 1 request turns paging back on. Later pages keep the flag as the last answer
        // left it.
        if (page == 1) hasMorePages = true
        feedViewModel.loadFeedList(Request(Payload(feedRequest())))
    }

    /** The feed list's request for [page]. */
    open fun feedRequest(): FeedRequest = FeedRequest(page = page, limit = PAGE_SIZE)

    /** Adds a loaded page to the list; the first page replaces it, an empty page ends paging. */
    fun showFeeds(items: List<FeedsItem>?) {
        isLoading = false
        // page still holds the page this answer is for, so only the answer to page 1 replaces the
        // list.
        if (page == 1) {
            feedsList.clear()
        }
        // A null or empty page ends paging and leaves the list as it is.
        if (items.isNullOrEmpty()) {
            hasMorePages = false
        } else {
            feedsList.addAll(items)
        }
        // Paging also ends when the latest response's totalPages is at most page. With totalPages
        // 3, page 3 ends paging and page 2 does not. With no response value, totalPages counts as
        // 0 and paging ends.
        if ((feedViewModel.feedResponse.value?.success?.data?.totalPages ?: 0) <= page) {
            hasMorePages = false
        }
        feedAdapter?.notifyDataSetChanged()
        // The empty text shows only when the list is still empty after this answer.
        binding.tvFeedEmpty.visibility = if (feedsList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Votes for [optionId] in the poll [item]; the counts come back in voteResponse. */
    fun vote(item: FeedsItem, optionId: String?) {
        // Nothing changes on screen until the answer arrives through the voteResponse observer.
        feedViewModel.votePoll(Request(Payload(FeedRequest(feedId = item.id, optionId = optionId))))
    }

    /** A post's more icon opens the post, where its actions are. */
    override fun onMoreClick(view: View, position: Int, feedsItem: FeedsItem) {
        // The whole post goes as an extra under "FeedsItem", the same key FeedDetailFragment reads
        // from its arguments.
        startActivity(
            Intent(requireContext(), com.torritra.ui.activity.feed.FeedDetailActivity::class.java)
                .putExtra("FeedsItem", feedsItem)
                .putExtra("type", 4)
        )
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
