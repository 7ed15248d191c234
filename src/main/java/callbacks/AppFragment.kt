/*
 * Extends FeedFragment with search, filtering and per-post actions, sharing its paging state page
 * and loadNextPage. Typing stamps lastInputTime and posts a delayed DeferredAction. search and
 * fetch store their inputs, set page to 1 unless continuing, and call loadNextPage; feedRequest
 * adds searchQuery and filter to the base request. The filter sheet calls back through the four
 * FilterBottomSheet interfaces, which fill selectedFilters and, when applied, search again from
 * page 1. Pending handler posts are dropped when the view is destroyed.
 */
package callbacks

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.feed.FeedFragment
import app.schedule.DeferredAction
import app.schedule.FilterBottomSheet
import app.ui.click.PopupActionClickListener
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.torritra.hrtech.R
import com.torritra.models.feeds.FeedsItem
import survey.ui.SurveyRefreshListener

/**
 * The event feed as the feed tab shows it: [FeedFragment] with a search field (debounced through
 * DeferredAction kind 13), pull to refresh (SurveyRefreshListener kind 7), the filter sheet
 * (e_2 kind 21), the create-post button (d_2 kind 28) and a post's delete popup
 * (PopupActionClickListener kind 3).
 */
class AppFragment : FeedFragment(), FilterBottomSheet.TrackSelectionListener, FilterBottomSheet.SelectionListener,
    FilterBottomSheet.FilterChangeListener, FilterBottomSheet.FeedFilterCallback {

    /**
     * Time of the latest text change in milliseconds, stamped before each delayed post.
     */
    @JvmField var lastInputTime: Long = 0L
    /**
     * How long each post waits, in milliseconds.
     */
    @JvmField var debounceDelay: Long = 1000L
    /**
     * Sent as the search only when not blank: both "" and "  " send null.
     */
    @JvmField var searchQuery: String = ""
    @JvmField var pagingKey: String? = null
    @JvmField var filter: String? = null
    @JvmField var results: ArrayList<FeedsItem>? = null
    @JvmField var cursor: String? = null
    @JvmField var url: String? = null
    @JvmField var params: HashMap<String, String>? = null

    /**
     * Bound to the main looper, so the delayed actions run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The screen's context while it is attached. */
    val hostContext: Context?
        get() = activityContext

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchLayout.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                lastInputTime = System.currentTimeMillis()
                // Each change posts another action; earlier posts are not removed. With changes at
                // 0, 300 and 600 ms, actions run at 1000, 1300 and 1600 ms.
                handler.postDelayed(DeferredAction(this@AppFragment), debounceDelay)
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener(SurveyRefreshListener(this))
        binding.searchLayout.filterButton.setOnClickListener(e_2(this))
        binding.fabCreatePost.setOnClickListener(d_2(this))
    }

    /** Searches the feed for [query] under [filter]; [reset] starts again from the first page. */
    fun search(query: String, filter: String?, reset: Boolean) {
        searchQuery = query
        this.filter = filter
        if (reset) {
            // A reset sets page to 1 before loading; otherwise page is left as FeedFragment holds
            // it.
            page = 1
        }
        loadNextPage()
    }

    /** The feed list's request, with the search text and the filter. */
    override fun feedRequest() = super.feedRequest().copy(search = searchQuery.ifBlank { null }, feedType = filter)

    /** Loads the feed again, from the first page unless [append]. */
    fun fetch(url: String?, params: HashMap<String, String>?, append: Boolean) {
        this.url = url
        this.params = params
        // Unless appending, the page goes back to 1 before the load.
        if (!append) {
            page = 1
        }
        loadNextPage()
    }

    /** A post's more icon opens its popup: Delete asks for confirmation, Report opens the report sheet. */
    override fun onMoreClick(view: View, position: Int, feedsItem: FeedsItem) {
        // Inflated with no parent because it goes into a popup. The -2 values are WRAP_CONTENT for
        // both width and height, and true makes the popup focusable.
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.comment_delete_popup_layout, null)
        val popupWindow = PopupWindow(content, -2, -2, true)
        // requireViewById throws if the popup layout has no tvDelete.
        val deleteText = content.requireViewById<TextView>(R.id.tvDelete)
        // Another's post is reported, one's own (or any, while the user is not known) deleted.
        val userData = util.PreferenceStore.getInstance(requireContext())?.getString("LoggedInUserData", "").orEmpty()
        val userId = if (userData.isEmpty()) null else com.google.gson.Gson().fromJson(userData, com.torritra.models.login.LoginResponse::class.java)?.id
        // The layout's own text stays for the user's own post or when no user is stored. A post
        // with no user has a null id, which differs from any known user id, so it shows Report.
        if (userId != null && userId != feedsItem.user?.id) deleteText.setText(R.string.REPORT)
        deleteText.setOnClickListener(PopupActionClickListener(popupWindow, deleteText, this, feedsItem, position))
        popupWindow.showAsDropDown(view)
    }

    override fun onDestroyView() {
        // Drops any delayed action still pending, so none runs after the view and its binding are
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** The filter sheet's picks become the feed's filters. */
    override fun onTracksChanged(selected: ArrayList<String>) {
        // The new list replaces the old one rather than being merged, so the sheet's latest picks
        // are the whole selection.
        selectedFilters.clear()
        selectedFilters.addAll(selected)
    }

    /** The feed's sheet has no second kind of page: nothing to keep. */
    override fun onSelectionChanged(selected: ArrayList<String>) {}

    /** Applied: the feed again from its first page, under the first filter picked. */
    override fun onFilterChanged() {
        // Only the first filter reaches the request: with ["A", "B"] selected, the feed is
        // searched under "A".
        search(searchQuery, selectedFilters.firstOrNull(), true)
    }

    /** The kind of post the sheet applied first leads the feed's filters. */
    override fun onFeedFilterSelected(filter: String) {
        // Inserted at the front so it becomes the first, which onFilterChanged uses. A filter
        // already present keeps its place: ["x", "y"] with "y" stays ["x", "y"].
        if (!selectedFilters.contains(filter)) selectedFilters.add(0, filter)
    }

    companion object {
        /** Constants R8 left for the listeners that act on this screen. */
        @JvmField val CONSTANT: Int = 0
        @JvmField val DEFAULT_VALUE: Int = 0
    }

    /** The feed filters chosen, by name; the filter sheet opens on the first. */
    val selectedFilters = ArrayList<String>()
}
