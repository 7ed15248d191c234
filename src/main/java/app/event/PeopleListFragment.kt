/*
 * Drives the attendees page. onViewCreated wires the refresh, scroll and filter listeners, asks
 * for the first ten recommendations and sends the first attendee request without the loader. Every
 * attendee load goes through loadAttendees, which builds the request from searchQuery, sortOrder
 * and tempFilterMap and registers the attendee observer once. The public loaders differ only in
 * what they reset first. Answers come back through ResponseObserver and ResponseCallback, and
 * updateList merges a returned page into attendeeList.
 */
package app.event

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.RecommendationAdapter
import app.callback.CallbackDispatcher
import app.base.ResponseObserver
import app.timezone.AttendeeListFragment
import app.torritra.response.ResponseCallback
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentPeopleListBinding
import com.torritra.hrtech.databinding.LayoutLoaderBinding
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.feeds.Tags
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.people.RecommendationViewModel
import survey.ui.SurveyRefreshListener

/**
 * The attendees page of the people pager: a row of recommended people above the paged attendee
 * list (0-based pages, sorted by sortOrder and narrowed by the filter sheet's choices), with
 * pull-to-refresh and load-more on scroll. The attendee answers go to ResponseObserver (kind 23),
 * the recommendations to ResponseCallback (24), the scroll to CallbackDispatcher (18), the
 * "filtered only" box to l_2 (22) and the pull-to-refresh to SurveyRefreshListener (1).
 */
class PeopleListFragment : InjectableFragment() {

    private val attendeeViewModel: AttendeeViewModel by viewModels()
    private val recommendationViewModel: RecommendationViewModel by viewModels()

    /**
     * Renames the property's JVM getter so it doesn't clash with the explicit getBinding() below.
     */
    @get:JvmName("bindingValue")
    lateinit var binding: FragmentPeopleListBinding
    /**
     * Taken in onCreateView, before onViewCreated's layout manager and intent need it.
     */
    lateinit var hostContext: Context

    /**
     * Null until something sets it; every notify in this class goes through ?., so nothing is
     * redrawn while it is null.
     */
    var attendeeAdapter: AttendeeListFragment? = null
    var attendeeList = ArrayList<Attendees>()
    var recommendationAdapter: RecommendationAdapter? = null
    var membersList = ArrayList<MembersItem>()

    /** Page of the next attendee request, from 0. */
    @JvmField
    var currentPage = 0
    var totalPages = 0
    @JvmField
    var lastPage = 0
    var isLastPage = false
    @JvmField
    var isLoading = false
    @JvmField
    var hasMore = false
    var loadedCount = 0
    var loadedItemCount = 0

    /** Attendees sort choice, from the sort sheet of PeopleTabsFragment. */
    var sortOrder = 0
    @JvmField
    var searchQuery = ""
    var filterFlag = "NO"
    var isFilterEnabled = false
    var redirectToChat: Boolean = false
    var selectedCategories = ArrayList<String>()
    var selectedTags = ArrayList<String>()
    /**
     * Filter choices grouped by key; loadAttendees sends each group's tag titles and drops the
     * groups left empty.
     */
    var tempFilterMap: HashMap<String, List<Tags>> = HashMap()

    /** The search list and the list shown while a filter is on; both are Attendees pages. */
    @JvmField
    var peopleList = ArrayList<Attendees>()
    @JvmField
    var searchResults = ArrayList<Attendees>()
    var items = ArrayList<Attendees>()

    /**
     * Lets loadAttendees register the attendee observer on its first call only.
     */
    private var observersAttached = false

    companion object {
        const val TAG = "PeopleListFragment"
        const val CLASS_INIT = 0
        const val COMPANION_ID = 0
        const val CONSTANT = 0
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_list, container, false)
        hostContext = requireContext()
        // A missing flag and missing arguments both give false.
        redirectToChat = arguments?.getBoolean("redirectToChat", false) ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPeople.layoutManager = LinearLayoutManager(hostContext)
        binding.swipeRefreshLayout.setOnRefreshListener(SurveyRefreshListener(this))
        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this))
        binding.chkFilter.setOnClickListener(l_2(this))
        binding.tvMessages.setOnClickListener {
            startActivity(android.content.Intent(hostContext, com.torritra.ui.activity.chat.MessageListActivity::class.java))
        }
        recommendationViewModel.recommendationResponse.observe(viewLifecycleOwner, ResponseCallback(this))
        // Recommendations are fetched once per view: page 0 with ten people.
        recommendationViewModel.loadRecommendations(Request(Payload(com.torritra.models.people.RecommendationRequest(page = 0, limit = 10))))
        // The first attendee request goes out without showing progressLayout.
        loadAttendees(false)
    }

    fun getBinding(): FragmentPeopleListBinding = binding

    fun getLoaderBinding(): LayoutLoaderBinding = binding.loaderLayout

    fun getPeopleViewModel(): RecommendationViewModel = recommendationViewModel

    /**
     * Requests the attendee page currentPage with the sort order and the selected filter tags.
     * [showLoader] shows the progress layout while the first page loads.
     */
    fun loadAttendees(showLoader: Boolean) {
        // This method only shows the progress layout and the loader; nothing here hides them
        // again.
        if (showLoader) {
            binding.progressLayout.visibility = View.VISIBLE
            binding.loaderLayout.loader.show()
        }
        isLoading = true
        val request = AttendeeRequest().apply {
            search = searchQuery
            sort = sortOrder
            // Worked example: {Industry: [IT, a tag with a null title], Role: []} becomes
            // {Industry: [IT]}; null titles are dropped, and a group left empty is not sent.
            filters = tempFilterMap.mapValues { (_, tags) -> tags.mapNotNull { it.title } }.filterValues { it.isNotEmpty() }
        }
        attendeeViewModel.loadAttendees(Request(Payload(request)), 2)
        // Registered once, after the first request. LiveData hands a newly added observer the
        // latest value, so an answer that came first is still delivered, and later calls don't
        // stack duplicate observers.
        if (!observersAttached) {
            observersAttached = true
            attendeeViewModel.attendees.observe(viewLifecycleOwner, ResponseObserver(this))
        }
    }

    /** Loads the next page (load more on scroll; DeferredAction 3). */
    fun refresh(showLoader: Boolean) {
        // Delegates unchanged; nothing is reset, so the request carries the current search, sort
        // and filters.
        loadAttendees(showLoader)
    }

    /** Reload for the search list (SurveyRefreshListener 1). */
    fun loadPeople(showLoader: Boolean) {
        loadAttendees(showLoader)
    }

    /** Reload after the "filtered only" box changes (l_2 22). */
    fun fetchPeople(showLoader: Boolean) {
        // The current rows are dropped first so the filtered answer doesn't mix with the old list;
        // the adapter is not notified here.
        attendeeList.clear()
        loadAttendees(showLoader)
    }

    /** Pull-to-refresh: the list starts again from page 0. */
    fun refreshList() {
        // Resets the page and the end flag, empties the rows and redraws the adapter at once, so
        // an empty list shows while the first page loads.
        currentPage = 0
        isLastPage = false
        attendeeList.clear()
        attendeeAdapter?.notifyDataSetChanged()
        loadAttendees(false)
    }

    /** Replaces the list with the attendees the host's own request returned. */
    fun updateList(data: Any?, clear: Boolean) {
        // Anything that isn't an AttendeeResponse, or one without attendees, leaves the list
        // untouched.
        val attendees = (data as? com.torritra.models.chat.AttendeeResponse)?.attendees ?: return
        // With clear true the rows are replaced; with false the new attendees are appended after
        // the existing ones.
        if (clear) attendeeList.clear()
        attendeeList.addAll(attendees)
        attendeeAdapter?.notifyDataSetChanged()
    }
}
