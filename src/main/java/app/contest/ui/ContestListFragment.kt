/*
 * Shows contests as a paged two-column grid, filtered by the status from the arguments and by the
 * type picked in a horizontal tag row. loadContests sends a request for the current page, and its
 * LiveData is observed once per fragment; showContests then takes each answer and either replaces
 * the grid or adds to it. Scroll changes of the scroll view go to ExhibitorChatDialog, and
 * onListScrolled asks for the next page at the end. Picking a tag resets paging to the first page,
 * and boundary changes of the nested scroll are posted on EventBus.
 */
package app.contest.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ContestFragmentBinding
import app.events.ScrollBoundaryEvent
import app.torritra.response.ResponseObserver
import app.listeners.ContestTypeFilterListener
import listeners.NestedScrollListener
import app.utils.SpacingItemDecoration
import listeners.NestedScrollWatcher
import com.torritra.enumeration.ContestType
import com.torritra.hrtech.R
import com.torritra.models.Tags
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestResponse
import contestadapters.ContestListAdapter
import com.torritra.models.contest.ContestRequest
import com.torritra.viewmodels.contest.ContestViewModel
import syvidex.ContestTypeTagAdapter
import syvidex.PagingState
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class ContestListFragment(private val onTotalCountCallback: (Int) -> Unit = NoOpIntCallback) :
    BaseListFragment(), ContestTypeFilterListener {

    lateinit var fragmentLayoutBinding: ContestFragmentBinding
    lateinit var parentActivity: Activity
    lateinit var contextToPass: Context
    /**
     * Zero-based page index sent with each request; it grows by one per next-page load and goes
     * back to INITIAL_PAGE when the filter changes.
     */
    private var page = INITIAL_PAGE
    /**
     * Set once the contests LiveData is observed, so later loads only send requests and the same
     * observer receives their answers.
     */
    private var observerAttached = false
    private var pagingState: PagingState? = null
    /**
     * The list handed to ContestListAdapter; later pages are added to this same list before
     * notifyDataSetChanged.
     */
    private var contestItems: ArrayList<ContestListItem>? = null
    private var loadedCount = 0
    /**
     * Blocks a second next-page request while one is pending; showContests clears it when any
     * answer arrives.
     */
    private var scrolled = false
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var gridLayoutManager: GridLayoutManager? = null
    private var contestStatus = ""
    private var tagAdapter: ContestTypeTagAdapter? = null
    private val viewModel: Lazy<ContestViewModel> =
        viewModels<ContestViewModel>()
    private var firstLoad: Boolean = true
    /**
     * An empty string sends no type filter; otherwise it holds the upper-cased tag name.
     */
    private var contestType = ""

    /** The status whose contests the list shows, which ContestListAdapter's click passes on. */
    val selectedContestType: String
        get() = contestStatus

    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_contest,
            null,
            false
        )
        parentActivity = requireActivity()
        contextToPass = requireContext()
        val args = arguments
        if (args != null) {
            if (args.containsKey("contestStatus")) {
                // Left as an empty string when there are no arguments or no contestStatus key.
                contestStatus = args.getString("contestStatus").toString()
            }
        }
        return fragmentLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placeholder rows show until the first answer, when showContests hides them.
        fragmentLayoutBinding.contestList.setDemoLayoutReference(R.layout.contest_fragment_row_item_shimmer)
        fragmentLayoutBinding.contestList.showShimmerAdapter()

        gridLayoutManager = GridLayoutManager(context, 2)
        fragmentLayoutBinding.contestList.layoutManager = gridLayoutManager
        fragmentLayoutBinding.contestList.setHasFixedSize(true)
        fragmentLayoutBinding.contestList.addItemDecoration(SpacingItemDecoration(0, 2))
        // The first load has contestType empty, which matches the ALL tag being the first of the
        // row.
        loadContests()

        fragmentLayoutBinding.nsvParent.viewTreeObserver?.addOnScrollChangedListener(
            ExhibitorChatDialog(this@ContestListFragment)
        )

        val tagList = ArrayList<Tags>()
        // Tag values are ContestType names, which onContestTypeSelected compares against ALL.
        tagList.add(Tags(getString(R.string.ALL), ContestType.ALL.name, true))
        tagList.add(Tags(getString(R.string.ENTRY), ContestType.ENTRY.name))
        tagList.add(Tags(getString(R.string.RESPONSE), ContestType.RESPONSE.name))
        tagList.add(Tags(getString(R.string.QUIZ), ContestType.QUIZ.name))
        tagAdapter = ContestTypeTagAdapter(contextToPass, tagList, this)
        fragmentLayoutBinding.tagList.layoutManager = LinearLayoutManager(contextToPass, LinearLayoutManager.HORIZONTAL, false)
        fragmentLayoutBinding.tagList.adapter = tagAdapter

        // Each boundary change posts a ScrollBoundaryEvent on the default EventBus, with
        // scrollable false at the boundary and true away from it.
        NestedScrollWatcher.watch(fragmentLayoutBinding.nsvParent, object : NestedScrollListener {
            override fun onScrollBoundaryChanged(atBoundary: Boolean) {
                if (atBoundary) {
                    val event = ScrollBoundaryEvent()
                    event.scrollable = false
                    EventBus.getDefault().post(event)
                } else if (!atBoundary) {
                    val event = ScrollBoundaryEvent()
                    event.scrollable = true
                    EventBus.getDefault().post(event)
                }
            }
        })
    }

    override fun onContestTypeSelected(selectedContestType: String) {
        // The match ignores case, so "all" and "ALL" both remove the type filter; for example
        // "Quiz" becomes "QUIZ" and the request asks for page 0 with type QUIZ.
        if (selectedContestType.equals(ContestType.ALL.name, true)) {
            contestType = ""
        } else {
            contestType = selectedContestType.uppercase(Locale.ROOT)
        }
        contestItems?.clear()
        pagingState = null
        // Back on the first page, the next showContests replaces the grid's adapter instead of
        // adding to it.
        page = INITIAL_PAGE
        loadContests()
    }

    /**
     * Function to fetch contest list data through viewModel.
     *
     * @return Unit.
     */
    private fun loadContests() {
        // Each request asks for 10 contests of the current page, type and status.
        viewModel.value.loadContests(Request(Payload(ContestRequest().apply {
            page = this@ContestListFragment.page
            limit = 10
            this.contestType = this@ContestListFragment.contestType
            status = contestStatus
        })))
        if (!observerAttached) {
            observerAttached = true
            viewModel.value.getContests().observe(viewLifecycleOwner, ResponseObserver(this))
        }
    }

    /** The number of pages of the list, from the last answer. */
    private var totalPages = 0

    /**
     * Shows a page of contests (ResponseObserver): the first page replaces the grid, later pages
     * add to it; the total goes to the tab's counter. An answer without contests leaves the grid
     * as it was.
     */
    fun showContests(response: CommonResponse<ContestResponse>?) {
        // The placeholder is hidden and the scroll latch cleared even when the answer carries no
        // data, so a later scroll can ask again.
        fragmentLayoutBinding.contestList.hideShimmerAdapter()
        scrolled = false
        val data = response?.success?.data ?: return
        val items = contestItems ?: ArrayList<ContestListItem>().also { contestItems = it }
        if (page == INITIAL_PAGE) items.clear()
        data.contestList?.let { items.addAll(it) }
        // A missing total counts as 0, which stops further paging.
        totalPages = data.totalPages ?: 0
        loadedCount = items.size
        // A new adapter is built for the first page, or when none is set yet; later pages only
        // refresh the existing one.
        if (page == INITIAL_PAGE || fragmentLayoutBinding.contestList.adapter == null) {
            fragmentLayoutBinding.contestList.adapter = ContestListAdapter(parentActivity, contextToPass, this, items)
        } else {
            fragmentLayoutBinding.contestList.adapter?.notifyDataSetChanged()
        }
        // The callback gets the number of contests loaded so far, so after two full pages of 10 it
        // receives 20.
        onTotalCountCallback(items.size)
    }

    /**
     * The grid's scroll view moved (ExhibitorChatDialog): at its end, while pages are left, the
     * next page is asked for once.
     */
    fun onListScrolled() {
        val scrollView = fragmentLayoutBinding.nsvParent
        // The last child is the scrolled content; without one there is nothing to measure.
        val content = scrollView.getChildAt(scrollView.childCount - 1) ?: return
        // For example, with a height of 800 and content ending at 2000, a scrollY of 1200 reaches
        // the end, since 1200 + 800 >= 2000.
        val atEnd = scrollView.scrollY + scrollView.height >= content.bottom
        // With totalPages 3, pages 0, 1 and 2 are loaded; on page 2 the check 3 < 3 fails and
        // paging stops.
        if (atEnd && !scrolled && page + 1 < totalPages) {
            scrolled = true
            page++
            loadContests()
        }
    }
}
