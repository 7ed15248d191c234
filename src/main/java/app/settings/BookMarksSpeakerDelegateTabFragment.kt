/*
 * Shows a paged, pull-to-refresh grid of bookmarked attendees or speakers, chosen by the
 * moduleType argument. onViewCreated sets up the adapter, scroll paging and observers, then asks
 * for page 1. callBookmarksAPI sends a page request after a 500 ms delay. showBookmarks appends
 * the returned items to attendees or speakers and switches between the grid and the empty screen.
 * The page, maxPage, hasMore and isLoading fields are shared by the scroll listener, the refresh
 * handler and showBookmarks, and a card tap opens a sheet whose listener calls updateBookmarkList.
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
import androidx.recyclerview.widget.SimpleItemAnimator
import app.contest.ui.LoadingObserver
import app.event.EndDatePickerRunnable
import app.schedule.AttendeeActionCallback
import app.schedule.DeferredAction
import app.schedule.SpeakerProfileSheet
import app.timezone.AttendeeListFragment
import app.timezone.EngageDelegatesAdapter
import app.ui.ResponseObserver
import callbacks.ObserverCallback
import com.torritra.di.Store
import config.ApiEnvironment
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.AttendeeItem
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.SpeakerItem
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import databinding.FragmentBookmarksSpeakerDelegateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.PreferenceStore

class BookMarksSpeakerDelegateTabFragment() : BaseFragment(),
    View.OnClickListener {

    // Kept in the arguments, so a tab the system re-creates shows the same list.
    constructor(moduleType: String) : this() { arguments = Bundle().apply { putString("moduleType", moduleType) } }
    /**
     * Throws if the fragment has no arguments or no "moduleType" entry. Every branch below
     * compares it to "ATTENDEE" or "SPEAKER".
     */
    val moduleType: String get() = requireArguments().getString("moduleType")!!

    val bookmarksViewModel: BookmarksListViewModel by viewModels()
    lateinit var binding: FragmentBookmarksSpeakerDelegateBinding
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()
    /**
     * Set when a next-page request starts and cleared in showBookmarks, so fast scrolling does not
     * request the same page twice.
     */
    var isLoading: Boolean = false
    /**
     * These three counts are taken from the grid's layout manager on each downward scroll, to
     * decide whether the end of the list is near.
     */
    var firstVisibleItem: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    /**
     * Total page count from the last response. It stays 0 until the first one arrives, so the
     * scroll listener cannot request page 2 before then.
     */
    var maxPage = 0
    /**
     * Only the list matching moduleType is filled. Both lists go to the adapter, and each change
     * to them here is followed by an adapter notify call.
     */
    val attendees = ArrayList<AttendeeItem?>()
    val speakers = ArrayList<SpeakerItem?>()
    /**
     * Set to false in showBookmarks once page reaches maxPage.
     */
    var hasMore = true
    /**
     * Page number sent as pageNumber, starting at 1 and reset to 1 on pull-to-refresh.
     */
    var page = 1

    /**
     * While false, card taps are ignored, which keeps repeated taps from opening several sheets.
     */
    var isClickEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached, so the root's layout params come only from the
        // XML. The binding is kept for all later view access.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_bookmarks_speaker_delegate,
            null,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same RecyclerView shows these placeholder items while its shimmer adapter is active,
        // and the real items after hideShimmerAdapter.
        binding.shimmerBookmarks.setDemoLayoutReference(R.layout.delegates_list_item_shim_placeholder)
        // Two columns. The scroll listener casts this to LinearLayoutManager, which
        // GridLayoutManager extends.
        binding.shimmerBookmarks.layoutManager = GridLayoutManager(requireContext(), 2)

        binding.shimmerBookmarks.adapter = EngageDelegatesAdapter(attendees,
            speakers,
            requireActivity(),
            requireContext(),
            moduleType,
            { id ->
                var request = ExhibitorListRequest()
                // Asks for the bookmark with this moduleType and id to be removed. The local list
                // is not edited here; the result comes back through removeBookmarkResponse.
                request.moduleType = moduleType
                request.moduleId = id
                removeBookmarkViewModel.removeBookmarks(true, Request(payload = Payload(request)))
            },
            { type, attendeeItem, speakerItem ->
                if (isClickEnabled) {

                    // Cleared before the sheet opens. A runnable holding this fragment is then
                    // posted to the main looper 1000 ms later.
                    isClickEnabled = false

                    if (type == "ATTENDEE") {
                        var bundle = Bundle()
                        // The attendee's id goes into the dialog's arguments under "AttendeeId".
                        bundle.putString("AttendeeId", attendeeItem?.id)
                        var attandeeBookmarkDialog = AttendeeActionCallback(
                            0,
                            class_name = AttendeeListFragment::class.java.simpleName,
                            AttendeeOptionsListener()
                        )
                        attandeeBookmarkDialog.arguments = bundle
                        attandeeBookmarkDialog.show(
                            (activity as FragmentActivity).supportFragmentManager,
                            AttendeeActionCallback.TAG
                        )

                        // Option results come back through OptionsClickListener, which adds or
                        // removes this attendee with updateBookmarkList.
                        val listener =
                            OptionsClickListener(this@BookMarksSpeakerDelegateTabFragment, attendeeItem, type)
                        attandeeBookmarkDialog.setOptionsListener(listener)

                        val handler = Handler(Looper.getMainLooper());
                        handler.postDelayed(DeferredAction(this@BookMarksSpeakerDelegateTabFragment), 1000);
                    } else if (type == "SPEAKER") {
                        val speakerSpeakerBottomSheet = SpeakerProfileSheet(
                            speakerId = speakerItem?.speakerId.toString(),
                            cameFrom = "",
                            itemPosition = 0,
                            listener = null
                        )

                        speakerSpeakerBottomSheet.show(
                            (activity as FragmentActivity).supportFragmentManager,
                            SpeakerProfileSheet.TAG
                        )

                        // The sheet's quickSlotHelper gets a BookmarkListener holding this
                        // fragment, the tapped speaker and the type.
                        val listener =
                            BookmarkListener(this@BookMarksSpeakerDelegateTabFragment, speakerItem, type)
                        speakerSpeakerBottomSheet.quickSlotHelper = listener

                        val handler = Handler(Looper.getMainLooper());
                        handler.postDelayed(EndDatePickerRunnable(this@BookMarksSpeakerDelegateTabFragment), 1000);
                    }
                }

            })

        binding.shimmerBookmarks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Only downward scrolls can reach the end, so upward scrolls skip all checks.
                if (dy > 0) {

                    visibleItemCount = binding.shimmerBookmarks.layoutManager?.childCount!!
                    totalItemCount = binding.shimmerBookmarks.layoutManager?.itemCount!!
                    firstVisibleItem =
                        (binding.shimmerBookmarks.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (!isLoading) {
                        // Example: 6 children shown, first visible 14, total 20 gives 6 + 14 = 20
                        // ≥ 18. With page 1 and maxPage 3, the next call asks for page 2.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount - 2 && hasMore) {
                            if (!isLoading) {
                                if (page < maxPage) {
                                    // Set before the request, so scroll events during the 500 ms
                                    // delay and the fetch are ignored.
                                    isLoading = true
                                    page += 1
                                    callBookmarksAPI(false)
                                }
                            }
                        }
                    }
                }
            }
        })

        // The first load shows placeholders. Refresh and paging pass false and keep the current
        // items on screen.
        callBookmarksAPI(true)
        (binding.shimmerBookmarks.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Each observer gets this fragment; list results and errors are observed for the view's
        // lifetime only.
        bookmarksViewModel.bookmarksResponse.observe(viewLifecycleOwner, LoadingObserver(this))
        bookmarksViewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))

        removeBookmarkViewModel.removeBookmarkResponse.observe(
            viewLifecycleOwner,
            ObserverCallback(this)
        )

        // Pull-to-refresh restarts at page 1 and clears only the list for this moduleType before
        // refetching. The spinner is stopped in showBookmarks.
        binding.refreshLayout.setOnRefreshListener {
            page = 1

            if (moduleType == "ATTENDEE") attendees.clear()
            else speakers.clear()
            binding.shimmerBookmarks.adapter?.notifyDataSetChanged()

            callBookmarksAPI(false)
        }
    }

    /**
     * Creates the shared PreferenceStore on first use, with a private preferences file named from
     * the app name and Store.preferenceSuffix.
     */
    fun bindAttendeesEmptyState() {
        // Besides the PreferenceStore setup, this sets the empty screen's icon and texts and shows
        // either the grid or the empty view, depending on attendees.
        val context = requireContext()
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val store = PreferenceStore.instance
            if (store != null) {
                store.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.preferenceSuffix,
                    0
                )
            }
        }
        // A name stored per event under "ATTENDEES" plus the event id overrides the default
        // DELEGATES title. A missing or empty value falls back to the default.
        val mBookmarksDelegateMessage: String? =
            PreferenceStore.instance?.get("ATTENDEES" + ApiEnvironment.getEventId(), "")
        var delegateTabName = mBookmarksDelegateMessage

        if (delegateTabName.isNullOrEmpty()) {
            delegateTabName = resources.getString(R.string.DELEGATES)
        }

        // Example: a stored name "Guests" gives the title "Guests" and a subtitle formatted with
        // "guests".
        val emptySubtitle = getString(
            R.string.EMPTY_BOOTH_SUB_TITLE,
            delegateTabName.lowercase()
        )

                binding.emptyScreen.imgEmptyIcon.setImageResource(R.drawable.ic_no_bookmarks)
                binding.emptyScreen.txtEmptyTitle.text = delegateTabName
                binding.emptyScreen.txtEmptySubTitle.text = emptySubtitle



            // Checked after showBookmarks has appended the page, so an empty first page shows the
            // empty view.
            if (attendees.isEmpty()) {
                binding.shimmerBookmarks.visibility = View.GONE
                binding.emptyItemView.visibility = View.VISIBLE
            } else {
                binding.shimmerBookmarks.visibility = View.VISIBLE
                binding.emptyItemView.visibility = View.GONE
            }

    }

    /**
     * Same steps as bindAttendeesEmptyState, but with the "SPEAKERS" key, the SPEAKERS default
     * title and the speakers list.
     */
    fun bindSpeakersEmptyState() {
        val context = requireContext()
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore()
            val store = PreferenceStore.instance
            if (store != null) {
                store.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + '_' + Store.preferenceSuffix,
                    0
                )
            }
        }
        val mBookmarksDelegateMessage: String? =
            PreferenceStore.instance?.get("SPEAKERS" + ApiEnvironment.getEventId(), "")
        var speakerTabName = mBookmarksDelegateMessage

        if (speakerTabName.isNullOrEmpty()) {
            speakerTabName = resources.getString(R.string.SPEAKERS)
        }
        val emptySubtitle = getString(
            R.string.EMPTY_BOOTH_SUB_TITLE,
            speakerTabName.lowercase()
        )
        binding.emptyScreen.imgEmptyIcon.setImageResource(R.drawable.ic_no_bookmarks)
        binding.emptyScreen.txtEmptyTitle.text = speakerTabName
        binding.emptyScreen.txtEmptySubTitle.text = emptySubtitle

            if (speakers.isEmpty()) {
                binding.shimmerBookmarks.visibility = View.GONE
                binding.emptyItemView.visibility = View.VISIBLE
            } else {
                binding.shimmerBookmarks.visibility = View.VISIBLE
                binding.emptyItemView.visibility = View.GONE
            }

    }


    /**
     * onRefresh only decides whether placeholders are shown. The page sent is always the current
     * page field, so callers set page first.
     */
    fun callBookmarksAPI(onRefresh: Boolean) {
        binding.shimmerBookmarks.visibility = View.VISIBLE
        if (onRefresh) {
            binding.shimmerBookmarks.showShimmerAdapter()
        }
        GlobalScope.launch(Dispatchers.Main) {
            // Runs on the main thread after a 500 ms pause, then sends the request.
            delay(500)

            // Both branches send the same request: page size 10 and the current page, so page 3
            // asks for the third set of ten. Any other moduleType sends nothing.
            if (moduleType == "ATTENDEE") {
                var bookmarkListRequest = BookmarkListRequest(
                    moduleType = moduleType,
                    pageSize = 10,
                    pageNumber = page
                )
                bookmarksViewModel.fetchBookmarks(
                    Request(
                        payload = Payload(
                            bookmarkListRequest
                        )
                    )
                )
            } else if (moduleType == "SPEAKER") {
                var bookmarkRequest = BookmarkListRequest(
                    moduleType = moduleType,
                    pageSize = 10,
                    pageNumber = page
                )
                bookmarksViewModel.fetchBookmarks(Request(payload = Payload(bookmarkRequest)))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.roundedButton -> {

            }
        }
    }

    /**
     * Applies a bookmark change from a profile sheet to the local list. Adding appends at the end;
     * removing deletes the entry at the matched position. The type picks the list, and any other
     * value does nothing.
     */
    fun updateBookmarkList(
        attendeeItem: AttendeeItem?,
        speakerItem: SpeakerItem?,
        type: String?,
        addToList: Boolean
    ) {
        var position = 0
        if (type == "ATTENDEE") {

            // Stops at the first matching entry; without a match the last index is kept
            for ((index, attendee) in attendees.withIndex()) {
                position = index
                if (attendee?.id == attendeeItem?.id) break
            }
            if (addToList) {
                attendees.add(attendeeItem)
                binding.shimmerBookmarks.adapter?.notifyDataSetChanged()
            } else {
                attendees.removeAt(position)
                // Only the removed row is notified, so the other rows are not rebound.
                binding.shimmerBookmarks.adapter?.notifyItemRemoved(position)
            }
        } else if (type == "SPEAKER") {

            // Matched by speakerId, with the same first-match rule as the attendee loop.
            for ((index, speaker) in speakers.withIndex()) {
                position = index
                if (speaker?.speakerId == speakerItem?.speakerId) break
            }
            if (addToList) {
                speakers.add(speakerItem)
                binding.shimmerBookmarks.adapter?.notifyDataSetChanged()
            } else {
                speakers.removeAt(position)
                binding.shimmerBookmarks.adapter?.notifyItemRemoved(position)
            }
        }

    }

    companion object {
        const val INITIAL_OFFSET = 0
    }

    /** Shows a page of bookmarked attendees or speakers (by [moduleType]), or the empty screen. */
    fun showBookmarks(response: BookmarkListResponse?) {
        // The loading and refresh flags are cleared first, so paging and refresh can start again
        // even when the response is null.
        isLoading = false
        binding.refreshLayout.isRefreshing = false
        binding.shimmerBookmarks.hideShimmerAdapter()
        // A null response or null totalPages keeps the previous maxPage.
        response?.totalPages?.let { maxPage = it }
        if (moduleType == "ATTENDEE") {
            // Items are appended, not replaced. Page 1 after a refresh relies on the list having
            // been cleared beforehand.
            attendees.addAll(response?.attendee.orEmpty())
            bindAttendeesEmptyState()
        } else {
            speakers.addAll(response?.speaker.orEmpty())
            bindSpeakersEmptyState()
        }
        // Example: totalPages 3 and page 3 give hasMore false, which stops the scroll listener
        // from requesting more.
        hasMore = page < maxPage
        binding.shimmerBookmarks.adapter?.notifyDataSetChanged()
    }
}
