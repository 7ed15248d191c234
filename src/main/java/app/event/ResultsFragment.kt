/*
 * Lists the event's speakers page by page and lets a row's icon add or remove a speaker's
 * bookmark. fetchResults sends one page request built from currentPage, PAGE_SIZE and sortBy,
 * marks isLoading and shows the progress view. The answer goes to a ResponseObserver registered in
 * onViewCreated. Paging state lives in plain fields, and the alias properties page, count,
 * hasMore, endReached, loadingMore and results read and write those same fields, so a change
 * through either name is seen through the other. There are two speaker view models: one scoped to
 * this fragment for its own calls, and one scoped to the activity.
 */
package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ResponseObserver
import app.binding.SidebarBinding
import app.timezone.SpeakersAdapter
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.feeds.Tags
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakersItem
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The speakers page of the people pager (PeopleTabsFragment): the event's speakers, a page of
 * [PAGE_SIZE] at a time from page 1, in the order the pager's sort sheet chose ([sortBy]); the
 * response observer (kind 25) fills the list, shows the empty state and advances the page.
 * Scrolling to the bottom loads the next page; pulling down starts again from page 1. A row's
 * bookmark icon adds or removes the speaker's bookmark. Picking a team member
 * (TeamMemberSelectionListener) filters the page to that member's booths ([teamFilterActive]).
 */
class ResultsFragment : BaseFragment() {

    companion object {
        /** The request code of this page's calls. */
        const val REQUEST_ID = 25

        /** The value the page counters start from. */
        const val DEFAULT_VALUE = 0

        /**
         * The number of speakers asked for per request.
         */
        const val PAGE_SIZE = 10
    }

    /** The page's views; null before the view is made and after it is gone. */
    @JvmField
    var binding: SidebarBinding? = null

    /**
     * Scoped to this fragment, unlike sharedViewModel below, which the activity's pages share.
     */
    val viewModel: SpeakerViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()

    /** The page asked for next (from 1). */
    @JvmField
    var currentPage = 1

    /** The pages there are, from the first page's answer. */
    @JvmField
    var totalPages = 0

    @JvmField
    var isLoading = false

    @JvmField
    var isLastPage = false

    /** The speakers loaded so far. */
    @JvmField
    var speakerList: ArrayList<SpeakersItem> = ArrayList()

    @JvmField
    var speakersAdapter: SpeakersAdapter? = null

    /** The sort the pager's sort sheet chose (1: by name, 3: by category). */
    @JvmField
    var sortBy = 0

    /** How many speakers have been loaded (the sort sheet resets it). */
    @JvmField
    var loadedItemCount = 0

    /** [currentPage], under the name the pull-to-refresh uses. */
    var page: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }

    /** [loadedItemCount], under the name the pull-to-refresh uses. */
    var count: Int
        get() = loadedItemCount
        set(value) {
            loadedItemCount = value
        }

    /** Whether more pages can be loaded (not [isLastPage]). */
    var hasMore: Boolean
        get() = !isLastPage
        set(value) {
            // Inverted: setting hasMore to false sets isLastPage to true, and reading it gives the
            // opposite of isLastPage.
            isLastPage = !value
        }

    /** [isLastPage], under the name the scroll listener uses. */
    var endReached: Boolean
        get() = isLastPage
        set(value) {
            isLastPage = value
        }

    /** [isLoading], under the name the scroll listener uses. */
    var loadingMore: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    /** [speakerList], under the name the pull-to-refresh uses. */
    val results: ArrayList<SpeakersItem>
        get() = speakerList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageBinding = SidebarBinding.inflate(inflater, container, false)
        binding = pageBinding
        pageBinding.rvSpeakers.layoutManager = LinearLayoutManager(requireContext())
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer follows the view's lifecycle, so answers are not delivered to a destroyed
        // view.
        viewModel.speakerResult.observe(viewLifecycleOwner, ResponseObserver(this))
        // Fields outlive the view, so a re-created view asks again for whatever page currentPage
        // holds, not necessarily page 1.
        fetchResults()
    }

    /** Asks for the page [currentPage] of the speakers. */
    fun fetchResults() {
        // Set before the request goes out, so code checking isLoading sees the page as in flight
        // right away.
        isLoading = true
        // binding may be null after the view is gone, in which case only the request is sent.
        binding?.progressLayout?.visibility = View.VISIBLE
        val request = SpeakerRequest()
        request.page = currentPage
        request.limit = PAGE_SIZE
        // The search text is always empty here; only the page and the sort vary.
        request.search = ""
        request.sortBy = sortBy
        viewModel.loadSpeakers(true, Request(Payload(request)))
    }

    /** A row's bookmark icon: a bookmarked speaker loses the bookmark, another one gets it. */
    fun updateSpeakerBookmark(isBookmarked: Boolean, speakerId: String?, position: Int) {
        // A row without a speaker id sends nothing and is not redrawn.
        if (speakerId == null) return
        // The same request goes to either call; moduleType marks it as a speaker bookmark.
        val request = Request(Payload(ExhibitorListRequest(moduleId = speakerId, moduleType = "SPEAKER")))
        if (isBookmarked) {
            removeBookmarkViewModel.removeBookmarks(true, request)
        } else {
            addBookmarkViewModel.loadBookmarks(true, request)
        }
        // Redraws the row at once from the adapter's data, without waiting for either call's
        // answer.
        speakersAdapter?.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the composite usable, so the next view's subscriptions can
        // still be added to it.
        compositeDisposable.clear()
        binding = null
    }

    /** The speaker categories of the category strip (shown for the sort by category). */
    @JvmField
    val categoryList = ArrayList<Tags>()

    /** The ids of the categories picked on the strip (all of them when the strip opens). */
    @JvmField
    val selectedCategoryIds = ArrayList<String?>()

    /** The speakers again from [currentPage], in the sort the pager's sort sheet chose. */
    fun loadSpeakers() = fetchResults()

    /** Whether the page is filtered to the booths of one team member ([teamMemberId]). */
    var teamFilterActive = false

    /** The team member the page is filtered by (TeamMemberSelectionListener). */
    var teamMemberId: String? = null

    /** The page's subscriptions to the booth loads' states; cleared with the view. */
    val compositeDisposable = CompositeDisposable()

    /**
     * activityViewModels returns the one instance kept by the host activity, shared by every
     * fragment there that asks for it.
     */
    private val sharedViewModel: SpeakerViewModel by activityViewModels()

    /** The speakers view model of the activity, which the people pager's pages share. */
    fun getMultiPurporseViewModel(): SpeakerViewModel = sharedViewModel
}
