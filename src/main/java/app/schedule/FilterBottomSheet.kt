/*
 * Builds a tabbed filter sheet whose pages and apply behaviour are fixed in onViewCreated, by
 * comparing sourceName and serializableKey against the opening screens. setupTabs binds the pages
 * to the pager and sends every page change to selectTab, which fetches or pushes the values for
 * that page. applyFilters reads the isSelected flags of the Tags lists held here, following the
 * same branch order. It then calls the selection listeners and filterChangeListener, and dismisses
 * the sheet. clearFilters unticks everything and then applies. INSTANCE points at the live sheet
 * between onCreate and onDestroy.
 */
package app.schedule

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.event.PeopleTabsFragment
import app.event.ResultTarget
import app.torritra.response.ResponseCallback
import com.google.android.material.tabs.TabLayout
import com.torritra.enumeration.FeedType
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutBottomSheetDorteRexBinding
import com.torritra.models.FragmentWithTitle
import com.torritra.models.chat.FilterFields
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.people.FilterRequest
import com.torritra.viewmodels.people.PeopleFilterViewModel
import event.EndDateFragment
import event.getTimeWithoutSecond
import fragments.SessionFilterFragment
import app.timezone.TabFragmentAdapter
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.l_2

/**
 * The filter sheet of the people, room, lounge, session, booth and feed screens: a page of values
 * per filter, with clear and apply. [sourceName] names the opening screen (its simple class name),
 * which picks the pages and what apply hands back through the four listeners, in this order:
 * [trackSelectionListener] the values picked (people: the tag titles; rooms and lounge: the
 * organisation ids; sessions: the track ids), [speakerSelectionListener] the categories or speaker
 * ids, [tagSelectionListener] the people filter's id and field or the rooms' start and end (in
 * milliseconds, as text) or the session tag ids, and then [filterChangeListener] that the filter
 * changed.
 *
 * People (PeopleTabsFragment; arguments ATTENDEE_CATEGORY, ATTENDEE_CATEGORY_TAG, FILTER_ID,
 * APPLIED_FILTER_COUNT): a SessionFilterFragment page per field, whose values come from the people
 * filter call (ResponseCallback code 14 fills [filterTagList]); apply also tells
 * [peopleFilterListener] the picked tags by field and their count. Rooms and lounge (the
 * [serializableKey] argument, ROOM_ORGANISATION_SERIALIZABLE, holds the organisation tags;
 * ROOM_DATE_SERIALIZABLE the dates chosen before): an organisation page and an EndDateFragment page.
 * The agenda (ResultTarget): a page of tracks, speakers and tags, from [sessionFilterTracklist],
 * [sessionFilterSpeakerlist] and [sessionFilterTaglist], and an EndDateFragment page with the start
 * and end ([sessionDateTimes]); apply hands back the ids picked and keeps the start and end shown.
 * The feed (AppFragment; argument SelectedFilter): a page of the kinds of post (FeedType, its
 * filter); apply hands back the kinds ticked, the first also to [callback].
 */
class FilterBottomSheet(
    val sourceName: String = "",
    val trackSelectionListener: TrackSelectionListener = TrackSelectionListener {},
    val speakerSelectionListener: SelectionListener = SelectionListener {},
    val tagSelectionListener: SelectionListener = SelectionListener {},
    val filterChangeListener: FilterChangeListener = FilterChangeListener {},
    val serializableKey: String = "",
    filterCountListener: PeopleFilterListener? = null,
    tempFilterMap: HashMap<String, List<Tags>>? = null
) : BaseBottomSheetFragment() {

    /**
     * The default-argument constructor in the shape Java callers name it: the eight values, the
     * mask of the defaulted ones (64: filterCountListener, 128: tempFilterMap; both null by
     * default) and an unused marker.
     */
    constructor(
        sourceName: String, trackSelectionListener: TrackSelectionListener,
        speakerSelectionListener: SelectionListener, tagSelectionListener: SelectionListener,
        filterChangeListener: FilterChangeListener, serializableKey: String,
        filterCountListener: PeopleFilterListener?, tempFilterMap: HashMap<String, List<Tags>>?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        sourceName, trackSelectionListener, speakerSelectionListener, tagSelectionListener,
        filterChangeListener, serializableKey, filterCountListener, tempFilterMap
    )

    /**
     * For openers that hand plain functions (the booth filter's ExhibitorFilterPagerSheet): the
     * same four listeners, in the same order.
     */
    constructor(
        sourceName: String,
        onTracks: (ArrayList<String>) -> Unit,
        onSpeakers: (ArrayList<String>) -> Unit,
        onTags: (ArrayList<String>) -> Unit,
        onChanged: () -> Unit
    ) : this(
        sourceName, TrackSelectionListener(onTracks), SelectionListener(onSpeakers),
        SelectionListener(onTags), FilterChangeListener(onChanged)
    )

    /** Told the values picked (track ids, organisation ids, people tag titles). */
    fun interface TrackSelectionListener {
        // Each apply passes a new list. In the people and rooms branches it is built on the spot;
        // in the last branch it is selectedTrackIds itself.
        fun onTracksChanged(selected: ArrayList<String>)
    }

    /** Told the values picked on the second and third kinds of page. */
    fun interface SelectionListener {
        fun onSelectionChanged(selected: ArrayList<String>)
    }

    /** Told that the filter was applied or cleared. */
    fun interface FilterChangeListener {
        fun onFilterChanged()
    }

    /** Told the people filter's picked tags by field and how many there are. */
    fun interface PeopleFilterListener {
        /**
         * appliedCount is the number of picked tags across all fields, not the number of fields;
         * clearing sends an empty map and 0.
         */
        fun onPeopleFiltersApplied(filters: HashMap<String, List<Tags>>, appliedCount: Int)
    }

    /** Clears the people filter's picks on the pages shown. */
    fun interface PeopleFilterSelection {
        /**
         * Called through peopleFilterAdapter; the default defined below unticks the current people
         * page.
         */
        fun resetSelection()
    }

    /** Told the feed filter picked (the feed screen's sheet). */
    fun interface FeedFilterCallback {
        /**
         * Called only when at least one value in the first list is ticked, and only if the opener
         * set callback.
         */
        fun onFeedFilterSelected(filter: String)
    }

    // A missing listener becomes a no-op, so apply and clear can call it without a null check.
    val peopleFilterListener: PeopleFilterListener = filterCountListener ?: PeopleFilterListener { _, _ -> }

    /** The feed screen's callback, set by its opener. */
    var callback: FeedFilterCallback? = null

    lateinit var layoutBottomSheetDorteRexBinding: LayoutBottomSheetDorteRexBinding

    /** The sheet's tabs and pages (the binding's tabLayoutFilter and filterViewPager). */
    val tabLayout: TabLayout get() = layoutBottomSheetDorteRexBinding.tabLayoutFilter
    // Both getters read the lateinit binding, so they throw if read before onCreateView.
    val viewPager: ViewPager get() = layoutBottomSheetDorteRexBinding.filterViewPager

    // Scoped to this sheet; only the people branch observes it or calls it.
    private val peopleFilterViewModel: PeopleFilterViewModel by viewModels()

    /** The pages, in tab order; [fragmentList] is the same list. */
    val filterTabs = ArrayList<FragmentWithTitle>()
    val fragmentList: ArrayList<FragmentWithTitle> get() = filterTabs
    // Rebuilt over filterTabs by every call to setupTabs.
    var pagerAdapter: TabFragmentAdapter? = null
    // The page last selected; the people branch of apply uses it to name the current field.
    var selectedTabPosition = 0

    /** The count badge of each tab. */
    val tabCounters = ArrayList<TextView>()
    // Starts from the APPLIED_FILTER_COUNT argument, is replaced in the feed and booth branches,
    // and is reset to 0 by clear.
    var appliedFilterCount = 0
    var firstTabFilterCount = 0
    var secondTabFilterCount = 0
    var filterCountText = "0"

    // People filter
    var filterFieldList = ArrayList<FilterFields>()
    /** The people filter's fields, one page each ([filterFieldList] under the name l_2 uses). */
    val peopleFilterFields: ArrayList<FilterFields> get() = filterFieldList
    // Starts as the map passed in, or a new empty one. Apply replaces it with a new map, but clear
    // empties whichever map it holds at that moment, which may still be the caller's own.
    var selectedTagsMap: HashMap<String, List<Tags>>? = tempFilterMap ?: HashMap()
    // The same map object as selectedTagsMap at construction; apply points both at the same new
    // map.
    var peopleFilters: HashMap<String, List<Tags>>? = selectedTagsMap
    // Unticks every loaded tag of the current page and pushes the list back to that page if it is
    // attached.
    var peopleFilterAdapter: PeopleFilterSelection? = PeopleFilterSelection {
        filterTagList.forEach { it.isSelected = false }
        (filterTabs.getOrNull(selectedTabPosition)?.fragment as? SessionFilterFragment)
            ?.takeIf { it.isAdded }?.updateTags(filterTagList)
    }
    var peopleFilterTagList = ArrayList<String>()
    val filterTitleList = ArrayList<String>()
    val filterTagList = ArrayList<Tags>()
    var isFilterApplied = false
    // Read from FILTER_ID; when it is empty, apply uses the current field's id in its place.
    var filterId = ""
    var totalPages = 0

    // Rooms and lounge
    val organisationTags = ArrayList<Tags>()
    // Rooms and lounge: starts with the dates passed in (plain strings, or Tags titles); after
    // apply it holds the picked start and end as millisecond text.
    val timeFilters = ArrayList<String>()

    // Sessions
    val sessionFilterTracklist = ArrayList<Tags>()
    val sessionFilterSpeakerlist = ArrayList<Tags>()
    val sessionFilterTaglist = ArrayList<Tags>()
    /** The agenda's start and end as the date page shows them ("" for none); apply keeps what it holds. */
    val sessionDateTimes = arrayListOf("", "")
    // Replaced by new lists on every apply, and the same list objects are handed to the listeners.
    var selectedTrackIds = ArrayList<String>()
    var selectedSpeakerIds = ArrayList<String>()
    var selectedTagIds = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on create and cleared on destroy only if it still points here, so a newer sheet
        // opened in between is not wiped.
        INSTANCE = this
    }

    override fun onDestroy() {
        super.onDestroy()
        if (INSTANCE === this) INSTANCE = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetDorteRexBinding = LayoutBottomSheetDorteRexBinding.inflate(inflater, container, false)
        return layoutBottomSheetDorteRexBinding.root
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments behave like an empty bundle: the counts are 0 and every list is empty.
        val args = arguments ?: Bundle()
        appliedFilterCount = args.getInt("APPLIED_FILTER_COUNT", 0)
        // Cleared so that a rebuilt view does not add its pages a second time.
        filterTabs.clear()
        // Branch order matters: a people source wins even when serializableKey is set, and
        // serializableKey wins over the feed and agenda names.
        if (sourceName == PeopleTabsFragment::class.java.simpleName) {
            // A missing or wrongly typed argument gives no fields, and so no pages.
            filterFieldList = (args.getSerializable("ATTENDEE_CATEGORY") as? ArrayList<FilterFields>) ?: ArrayList()
            filterId = (args.getSerializable("FILTER_ID") as? String).orEmpty()
            for (field in filterFieldList) {
                val page = SessionFilterFragment()
                // Every page receives the whole field list, not only its own field.
                page.arguments = Bundle().apply { putSerializable("ATTENDEE_CATEGORY", filterFieldList) }
                // The tab title is the field's id.
                filterTabs.add(FragmentWithTitle(field.id, page))
            }
            // Observed with the fragment as the lifecycle owner, so the observer lives until the
            // sheet is destroyed, not just as long as its view.
            peopleFilterViewModel.peopleFilterResponse.observe(this, ResponseCallback(this))
        } else if (serializableKey.isNotEmpty()) {
            (args.getSerializable(serializableKey) as? ArrayList<Tags>)?.let { organisationTags.addAll(it) }
            (args.getSerializable("ROOM_DATE_SERIALIZABLE") as? ArrayList<*>)?.forEach { date ->
                when (date) {
                    is String -> timeFilters.add(date)
                    is Tags -> date.title?.let { timeFilters.add(it) }
                }
            }
            // Two pages: organisations at index 0 and dates at index 1; selectTab and applyFilters
            // rely on those positions.
            val organisationPage = SessionFilterFragment()
            filterTabs.add(FragmentWithTitle(getString(R.string.ORGANISATION), organisationPage))
            // The date page receives a copy of the dates passed in.
            filterTabs.add(FragmentWithTitle(getString(R.string.DATE), EndDateFragment(ArrayList(timeFilters))))
        } else if (sourceName == FEED) {
            // The feed (e_2 kind 21): a page of the kinds of post, the one it is filtered by (SelectedFilter) ticked.
            val opened = args.getString("SelectedFilter")
            // One entry per FeedType except HEADER, ticked when its name equals the SelectedFilter
            // argument. The type's name fills both the first and third constructor values.
            FeedType.values().filter { it != FeedType.HEADER }.forEach { sessionFilterTracklist.add(Tags(it.name, it.name == opened, it.name)) }
            // One filter counts as applied if the feed was already filtered, otherwise none.
            appliedFilterCount = if (opened == null) 0 else 1
            filterTabs.add(FragmentWithTitle(getString(R.string.CATEGORY), SessionFilterFragment()))
        } else if (sourceName == ResultTarget.TAG) {
            // The agenda: a page each of tracks, speakers and tags (sessionFilterTracklist, ...).
            listOf(R.string.sc_session_tracks, R.string.SPEAKERS, R.string.TAGS).forEach {
                // Pages 0 to 2 match the tracks, speakers and tags lists by index in
                // showSessionValues. The date page is index 3, which clear and apply look up
                // directly.
                filterTabs.add(FragmentWithTitle(getString(it), SessionFilterFragment()))
            }
            // and the start and end, whose pickers (l_2 kind 25, d_2 kind 23) keep to the event's days.
            val datePage = EndDateFragment(ArrayList())
            filterTabs.add(FragmentWithTitle(getString(R.string.DATE), datePage))
            // The date page's fields exist only once its view is created. The saved start and end
            // and the picker listeners are therefore set from this callback, each time that view
            // is created.
            childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    if (f !== datePage) return
                    // sessionDateTimes always holds two entries, since it is only filled in place
                    // and never resized.
                    datePage.binding.edtStartTime.setText(sessionDateTimes.getOrNull(0))
                    datePage.binding.edtEndTime.setText(sessionDateTimes.getOrNull(1))
                    datePage.binding.edtStartTime.setOnClickListener(l_2(datePage))
                    datePage.binding.edtEndTime.setOnClickListener(d_2(datePage))
                }
            }, false)
        }
        // Checked apart from the chain above, so the booth values are added on top of anything an
        // earlier branch set up. The argument keys contain spaces exactly as written.
        if (sourceName == exhibitors.ExhibitorFilterPagerSheet::class.java.simpleName) {
            // The booths' filter (e_2 kind 23): what its page ticked, the categories as the first
            // list and the tags as the second, which apply hands to its category and tag callbacks.
            val categories = (args.getSerializable("EXHIBITOR CATEGORY") as? ArrayList<String>).orEmpty()
            val categoryNames = args.getStringArrayList("EXHIBITOR CATEGORY_NAME").orEmpty()
            val tags = (args.getSerializable("EXHIBITOR TAG") as? ArrayList<String>).orEmpty()
            val tagNames = args.getStringArrayList("EXHIBITOR TAG NAME").orEmpty()
            // Every passed category and tag arrives ticked. Names pair with ids by index, and a
            // missing name gives null.
            categories.forEachIndexed { i, id -> sessionFilterTracklist.add(Tags(categoryNames.getOrNull(i), true, id)) }
            tags.forEachIndexed { i, id -> sessionFilterSpeakerlist.add(Tags(tagNames.getOrNull(i), true, id)) }
            // Example: 2 categories and 3 tags show 5 applied.
            appliedFilterCount = categories.size + tags.size
        }
        // All pages must be in filterTabs before this runs, since the adapter and the tab counters
        // are built from it.
        setupTabs(layoutBottomSheetDorteRexBinding.filterViewPager, layoutBottomSheetDorteRexBinding.tabLayoutFilter)
        showAppliedCount()
        layoutBottomSheetDorteRexBinding.btnClear.setOnClickListener { clearFilters() }
        layoutBottomSheetDorteRexBinding.btnApply.setOnClickListener { applyFilters() }
        // Tab 0 is selected explicitly because the pager's listener reports changes only, not the
        // page it opens on.
        if (filterTabs.isNotEmpty()) selectTab(0)
    }

    /** Puts the pages into [pager] with a tab each in [tabs], and follows the selected page. */
    fun setupTabs(pager: ViewPager, tabs: TabLayout) {
        // The child fragment manager makes the pages belong to this sheet, so they go away with
        // it.
        pagerAdapter = TabFragmentAdapter(childFragmentManager, filterTabs)
        pager.adapter = pagerAdapter
        // Keeps every page alive at once, so ticks on a page survive swiping away from it and the
        // date page keeps its view for apply.
        pager.offscreenPageLimit = maxOf(1, filterTabs.size)
        tabs.setupWithViewPager(pager)
        tabCounters.clear()
        // One counter per tab created by setupWithViewPager, hidden and showing 0.
        for (i in 0 until tabs.tabCount) {
            val counter = TextView(requireContext()).apply {
                text = "0"
                visibility = View.GONE
            }
            tabCounters.add(counter)
        }
        // Old listeners are removed first, so calling setupTabs again does not make one page
        // change run selectTab twice.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
    }

    /** The first page's values again (after its filter was cleared). */
    fun reloadFirstTab() {
        // With no pages this does nothing.
        if (filterTabs.isNotEmpty()) selectTab(0)
    }

    /** The second page's values again (after its filter was cleared). */
    fun reloadSecondTab() {
        // Needs at least two pages; otherwise nothing happens.
        if (filterTabs.size > 1) selectTab(1)
    }

    /** The sheet's dialog (callers dismiss the sheet through it). */
    fun getSheetDialog(): Dialog = requireDialog()

    // Dispatches with the same source checks as onViewCreated. People pages fetch from the server,
    // agenda and feed pages show lists held here, and the rooms organisation page shows
    // organisationTags. The rooms date page and other sources need nothing.
    private fun selectTab(position: Int) {
        selectedTabPosition = position
        if (sourceName == PeopleTabsFragment::class.java.simpleName) {
            // the page's field's values arrive through ResponseCallback code 14
            filterTitleList.clear()
            filterTagList.clear()
            isFilterApplied = false
            val field = filterFieldList.getOrNull(position)
            // A null defaultFieldName, or no field at this position, sends null; only an empty
            // name falls back to fieldName.
            peopleFilterViewModel.fetchPeople(true, Request(Payload(FilterRequest(field?.defaultFieldName?.ifEmpty { field.fieldName }))))
        } else if (sourceName == ResultTarget.TAG || sourceName == FEED) {
            showSessionValues(position)
        } else if (serializableKey.isNotEmpty() && position == 0) {
            // If the page is not attached yet, as on the first open, the update is tried once more
            // on the pager's next message-queue turn. If the page is still not attached then, the
            // update is dropped.
            val page = filterTabs[0].fragment as? SessionFilterFragment
            if (page != null && page.isAdded) page.updateTags(organisationTags)
            else layoutBottomSheetDorteRexBinding.filterViewPager.post {
                (filterTabs.getOrNull(0)?.fragment as? SessionFilterFragment)?.takeIf { it.isAdded }?.let {
                    it.setProgressVisibility(View.GONE)
                    it.updateTags(organisationTags)
                }
            }
        }
    }

    /** The agenda's page at position shows its values: the tracks, the speakers or the tags. */
    private fun showSessionValues(position: Int) {
        // Positions past 2, such as the agenda's date page, return without any change.
        val values = listOf(sessionFilterTracklist, sessionFilterSpeakerlist, sessionFilterTaglist).getOrNull(position) ?: return
        val show = { page: SessionFilterFragment -> page.setProgressVisibility(View.GONE); page.updateTags(values) }
        val page = filterTabs.getOrNull(position)?.fragment as? SessionFilterFragment
        if (page != null && page.isAdded) show(page)
        else layoutBottomSheetDorteRexBinding.filterViewPager.post {
            (filterTabs.getOrNull(position)?.fragment as? SessionFilterFragment)?.takeIf { it.isAdded }?.let(show)
        }
    }

    private fun showAppliedCount() {
        // Example: a count of 3 shows "3" followed by a space and the APPLIED string.
        filterCountText = appliedFilterCount.toString()
        layoutBottomSheetDorteRexBinding.appliedCountText.text =
            appliedFilterCount.toString() + " " + getString(R.string.APPLIED)
    }

    // Unticks every list whatever the source, empties the dates and the people map, then runs
    // apply, so the listeners get empty selections and the sheet closes.
    private fun clearFilters() {
        filterTagList.forEach { it.isSelected = false }
        organisationTags.forEach { it.isSelected = false }
        sessionFilterTracklist.forEach { it.isSelected = false }
        sessionFilterSpeakerlist.forEach { it.isSelected = false }
        sessionFilterTaglist.forEach { it.isSelected = false }
        sessionDateTimes.fill("")
        (filterTabs.getOrNull(3)?.fragment as? EndDateFragment)?.takeIf { it.view != null }?.let { it.binding.edtStartTime.setText(""); it.binding.edtEndTime.setText("") }
        timeFilters.clear()
        selectedTagsMap?.clear()
        appliedFilterCount = 0
        showAppliedCount()
        if (sourceName == PeopleTabsFragment::class.java.simpleName) {
            // The people listener is called twice on clear: here, and again in apply, where the
            // map is also empty because every tag was unticked.
            peopleFilterListener.onPeopleFiltersApplied(HashMap(), 0)
        }
        applyFilters()
    }

    // Picks its branch in the same order as onViewCreated; every source that is neither people nor
    // rooms, including the feed and the booths, takes the last branch. Listeners are called in the
    // order track, speaker, tag, then filterChangeListener, and the sheet always closes.
    private fun applyFilters() {
        if (sourceName == PeopleTabsFragment::class.java.simpleName) {
            val picked = filterTagList.filter { it.isSelected }
            val byField = HashMap<String, List<Tags>>()
            // Grouped by each tag's defaultFieldName, with a null one under "". Two tags of field
            // A and one of field B give {A: 2 tags, B: 1 tag} and a count of 3.
            picked.groupBy { it.defaultFieldName.orEmpty() }.forEach { (field, tags) -> byField[field] = tags }
            selectedTagsMap = byField
            peopleFilters = byField
            val field = filterFieldList.getOrNull(selectedTabPosition)?.id.orEmpty()
            trackSelectionListener.onTracksChanged(ArrayList(picked.mapNotNull { it.title }))
            speakerSelectionListener.onSelectionChanged(ArrayList(byField.keys))
            // Sends the filter id and the field id, with the field id standing in for an empty
            // filter id.
            tagSelectionListener.onSelectionChanged(arrayListOf(filterId.ifEmpty { field }, field))
            peopleFilterListener.onPeopleFiltersApplied(byField, picked.size)
        } else if (serializableKey.isNotEmpty()) {
            trackSelectionListener.onTracksChanged(ArrayList(organisationTags.filter { it.isSelected }.mapNotNull { it.id }))
            speakerSelectionListener.onSelectionChanged(ArrayList())
            val datePage = filterTabs.getOrNull(1)?.fragment as? EndDateFragment
            val dates = ArrayList<String>()
            if (datePage != null && datePage.view != null) {
                // Both fields go through getTimeWithoutSecond, and a result of 0 or less is left
                // out. An empty start with a set end therefore sends a one-item list holding only
                // the end.
                val start = getTimeWithoutSecond(datePage.binding.edtStartTime.text?.toString())
                val end = getTimeWithoutSecond(datePage.binding.edtEndTime.text?.toString())
                if (start > 0L) dates.add(start.toString())
                if (end > 0L) dates.add(end.toString())
            }
            // From here on timeFilters holds millisecond text instead of the incoming date
            // strings.
            timeFilters.clear()
            timeFilters.addAll(dates)
            tagSelectionListener.onSelectionChanged(dates)
        } else {
            // Tags without an id are dropped from the ids sent.
            selectedTrackIds = ArrayList(sessionFilterTracklist.filter { it.isSelected }.mapNotNull { it.id })
            selectedSpeakerIds = ArrayList(sessionFilterSpeakerlist.filter { it.isSelected }.mapNotNull { it.id })
            selectedTagIds = ArrayList(sessionFilterTaglist.filter { it.isSelected }.mapNotNull { it.id })
            (filterTabs.getOrNull(3)?.fragment as? EndDateFragment)?.takeIf { it.view != null }?.let {
                sessionDateTimes[0] = it.binding.edtStartTime.text?.toString().orEmpty()
                sessionDateTimes[1] = it.binding.edtEndTime.text?.toString().orEmpty()
            }
            trackSelectionListener.onTracksChanged(selectedTrackIds)
            speakerSelectionListener.onSelectionChanged(selectedSpeakerIds)
            tagSelectionListener.onSelectionChanged(selectedTagIds)
            // callback stays null unless the opener set it, so other sources skip this call.
            selectedTrackIds.firstOrNull()?.let { callback?.onFeedFilterSelected(it) }
        }
        filterChangeListener.onFilterChanged()
        // Dismissed only after every listener has run.
        dismiss()
    }

    companion object {
        const val TAG = "FilterBottomSheet"

        /** The feed screen's name, as its opener (e_2 kind 21) gives it. */
        private val FEED = callbacks.AppFragment::class.java.simpleName

        /** The filter sheet now open, if any. */
        @JvmField
        var INSTANCE: FilterBottomSheet? = null
    }

    /**
     * The default-argument constructor as the lounge's and the chat page's openers name it:
     * the eight values and the mask of the defaulted ones (192: filterCountListener and
     * tempFilterMap, both null), without the marker.
     */
    constructor(
        sourceName: String, trackSelectionListener: TrackSelectionListener,
        speakerSelectionListener: SelectionListener, tagSelectionListener: SelectionListener,
        filterChangeListener: FilterChangeListener, serializableKey: String,
        filterCountListener: PeopleFilterListener?, tempFilterMap: HashMap<String, List<Tags>>?,
        defaultsMask: Int
    ) : this(
        sourceName, trackSelectionListener, speakerSelectionListener, tagSelectionListener,
        filterChangeListener, serializableKey, filterCountListener, tempFilterMap, defaultsMask, null
    )
}
