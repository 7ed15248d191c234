/*
 * Shows the user's bookmarked exhibitors in a two-column grid, loaded page by page from the
 * bookmarks view model. onViewCreated sets up the adapter, the scroll listener that requests the
 * next page, the view model observers and pull-to-refresh, then starts the first load. The
 * exhibitors list is shared with the adapter, so each change to it must be followed by an adapter
 * notification, as updateBookmarkList does. Tapping an exhibitor opens its profile dialog, whose
 * bookmark result comes back through BookmarkActionListener into updateBookmarkList.
 */
package app.settings

import app.event.BaseFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import config.ApiEnvironment
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.ExhibitorItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import callbacks.ObserverCallback
import app.databinding.BookmarksBoothTabBinding
import app.contest.ui.LoadingObserver
import util.PreferenceStore
import app.ui.ResponseObserver
import app.refresh.BookmarksRefreshListener
import app.timezone.BookmarksAdapter
import app.dorterex.ExhibitorProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookmarksBoothTabFragment: BaseFragment() {
    var viewCreated: Boolean = false
    lateinit var binding: BookmarksBoothTabBinding

    private val bookmarksViewModel: BookmarksListViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()
    /**
     * Backing list handed to the adapter by reference; entries may be null.
     */
    val exhibitors: ArrayList<ExhibitorItem?> = ArrayList()

    val FIRST_PAGE = 1

    /**
     * Set when a next page is requested, so that further scrolling does not request it again.
     */
    var loading = false
    var hasMorePages = true
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    var totalPages: Int = 0
    /**
     * Page number sent with each fetch; starts at 1 and goes up by one for each scroll-triggered
     * load.
     */
    var currentPage = 1
    var pageSize = 10
    private var firstOpen: Boolean = true

    companion object {
        const val INITIAL_OFFSET = 0
        /**
         * Keeps the grid in step with a bookmark change made in the profile dialog: an added item
         * is appended at the end, and a removed one is dropped at the index found by the loop.
         */
        fun updateBookmarkList(bookmarksTabFragment: BookmarksBoothTabFragment, exhibitor: ExhibitorItem?, added: Boolean) {
            // Index of the first item with the same id; stays on the last index when none matches
            var pos = 0
            for ((index, b) in bookmarksTabFragment.exhibitors.withIndex()) {
                pos = index
                if (b?.id == exhibitor?.id) break
            }
            // The index is found before the list changes, so removeAt and notifyItemRemoved use
            // the same position.
            if (added) bookmarksTabFragment.exhibitors.add(exhibitor)
            else bookmarksTabFragment.exhibitors.removeAt(pos)

            // A removal notifies only its one position, so only that cell updates; an addition
            // redraws the whole grid.
            if (!added) {
                bookmarksTabFragment.binding.bookmarksList.adapter?.notifyItemRemoved(pos)
            } else {
                bookmarksTabFragment.binding.bookmarksList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(fragmentContext),
            R.layout.fragment_bookmarks_booth_tab,
            null,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true

        binding.bookmarksList.setDemoLayoutReference(R.layout.item_bookmark_booth_shimmer)
        // Two columns per row.
        binding.bookmarksList.layoutManager = GridLayoutManager(requireContext(), 2)

        binding.bookmarksList.adapter =
            BookmarksAdapter(
                exhibitors,
                requireActivity(), requireContext(),
                removeBookmarkCallback = {
                    val model = ExhibitorListRequest()
                    model.moduleType = "EXHIBITOR"
                    model.moduleId = it
                    removeBookmarkViewModel.removeBookmarks(true, Request(Payload(model)))
                },
                onExhibitorSelection = {
                    if (firstOpen) {
                        firstOpen = false
                        val profileFragment = ExhibitorProfileFragment.newInstance(
                            exhibitorId = it?.id ?: 0
                        )
                        profileFragment.show(
                            (activity as FragmentActivity).supportFragmentManager,
                            ExhibitorProfileFragment.TAG
                        )

                        // Lets the dialog report BOOKMARK_ADDED or BOOKMARK_REMOVED back to this
                        // fragment for this exhibitor.
                        profileFragment.optionsItemClickListener =
                            BookmarkActionListener(this, it)

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable {
                            firstOpen = true
                        }, 1000)
                    }

                }

            )

        binding.bookmarksList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls are checked.
                if (dy > 0) {
                    visibleItemCount = binding.bookmarksList.layoutManager?.childCount!!
                    totalItemCount = binding.bookmarksList.layoutManager?.itemCount!!
                    // The cast works because GridLayoutManager extends LinearLayoutManager.
                    firstVisibleItem =
                        (binding.bookmarksList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Loads when the last visible position is within two of the end: for example,
                    // 6 visible children starting at position 4 with 12 items gives 10 >= 10.
                    if (!loading && visibleItemCount + firstVisibleItem >= totalItemCount - 2) {
                        // While totalPages stays 0 this check never passes, so no further page is
                        // requested.
                        if (currentPage < totalPages && hasMorePages && !loading) {
                            loading = true
                            currentPage += 1
                            loadBookmarks(false)
                        }
                    }
                }
            }
        })

        // The first load shows the shimmer placeholder; scroll-triggered loads pass false and do
        // not.
        loadBookmarks(true)
        bookmarksViewModel.bookmarksResponse.observe(
            viewLifecycleOwner,
            ResponseObserver(this)
        )
        bookmarksViewModel.error.observe(viewLifecycleOwner,
            ObserverCallback(this)
        )
        removeBookmarkViewModel.removeBookmarkResponse.observe(viewLifecycleOwner,
            LoadingObserver(this)
        )
        binding.swipeRefresh.setOnRefreshListener(BookmarksRefreshListener(this))
    }

    /**
     * Makes the list visible, then after a 500 ms pause on the main thread asks the view model for
     * page currentPage of exhibitor bookmarks, pageSize items per page.
     */
    fun loadBookmarks(isShowMessage: Boolean = true) {
        binding.bookmarksList.visibility = View.VISIBLE
        if (isShowMessage) {
            binding.bookmarksList.showShimmerAdapter()
        }

        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            bookmarksViewModel.fetchBookmarks(
                Request(
                    payload = Payload(
                        BookmarkListRequest(
                            moduleType = "EXHIBITOR",
                            pageSize = pageSize,
                            pageNo = currentPage
                        )
                    )
                )
            )
        }
    }

    /**
     * Fills the empty-state screen with the event's booth label and shows either that screen or
     * the list, depending on whether exhibitors holds any items.
     */
    fun updateEmptyState() {
        val context = requireContext()
        // The preference store is created on first use
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            PreferenceStore.instance?.preferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix,
                0
            )
        }
        // The stored label is keyed by the event id; when it is missing or empty, the BOOTH string
        // resource is used.
        var boothLabel = PreferenceStore.instance?.getString("VIRTUAL_BOOTH" + ApiEnvironment.getEventId(), "")
        if (boothLabel.isNullOrEmpty()) {
            boothLabel = resources.getString(R.string.BOOTH)
        }
        val emptyScreen = binding.emptyScreen

        // The label is lowercased when placed into the subtitle format string.
        val emptySubtitle = getString(R.string.EMPTY_BOOTH_SUB_TITLE, boothLabel.lowercase())
        with(emptyScreen) {
            image.setImageResource(R.drawable.ic_no_bookmarks)
            title.text = boothLabel
            description.text = emptySubtitle
        }
        if (exhibitors.isEmpty()) {
            binding.bookmarksList.visibility = View.GONE
            binding.emptyState.visibility = View.VISIBLE
        } else {
            binding.bookmarksList.visibility = View.VISIBLE
            binding.emptyState.visibility = View.GONE
        }
    }
}
