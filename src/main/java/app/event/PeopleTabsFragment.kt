/*
 * Shows people in a tabbed pager, with a speakers page backed by ResultsFragment and an attendees
 * page backed by PeopleListFragment, under a shared search bar, filter badge and sort and filter
 * buttons. Which pages exist, their titles and their default sort come from the host activity's
 * subsection lists. onViewCreated builds the pages, loads the attendee filter fields and profile
 * ids from the activity's stored state response, starts the first attendee fetch, and wires the
 * sponsor banner and the page listener. The page listener keeps tabIndex and the button visibility
 * in step with the visible page, and onClick uses tabIndex to decide which page fragment receives
 * a sheet's result. Sort and filter choices are written straight into the current page fragment's
 * fields, its paging counters are reset, and its load method is called; onCreateView must run
 * first because it creates the binding and the banner timer.
 */
package app.event

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.torritra.hrtech.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.FilterFields
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.common.Resource
import com.torritra.models.feeds.Tags
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.people.PeopleFilterViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import ads.SponsorAdController
import app.base.BaseActivity
import app.databinding.FragmentLayoutBinding
import app.drawable.RoundedBackgroundFactory
import app.schedule.AttendeeActionCallback
import app.schedule.FilterBottomSheet
import app.schedule.SortBottomSheet
import app.schedule.SpeakerProfileSheet
import app.timezone.TabFragmentAdapter
import colors.ColorUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

/**
 * Deprecation warnings are silenced for the whole class, which covers calls such as the Bundle get
 * operator used when reading arguments.
 */
@Suppress("DEPRECATION")
class PeopleTabsFragment : BaseTabFragment(), View.OnClickListener {

    /**
     * Used only as an argument to the sponsor banner setup; viewModels() scopes it to this
     * fragment.
     */
    private val stateCallViewModel: StateCallViewModel by viewModels()
    /**
     * Runs the attendee fetch that onViewCreated starts once; its attendeeListResponse LiveData
     * fills the attendees page.
     */
    private val attendeeViewModel: AttendeeViewModel by viewModels()
    /**
     * Assigned in onViewCreated. The click handlers and the attendee observer look up page
     * fragments through it, so they depend on onViewCreated having run.
     */
    private lateinit var pagerAdapter: TabFragmentAdapter
    /**
     * Inflated in onCreateView and used by every later view step.
     */
    lateinit var binding: FragmentLayoutBinding
    /**
     * 0 while the speakers page is showing and 1 for the attendees page, as set by the page
     * listener. onClick uses it to route sort results, and it is sent to search as SUB_PAGE.
     */
    private var tabIndex = 0
    /**
     * Count reported by the filter sheet and handed back to it on the next opening. It is reset to
     * 0 each time the view is created.
     */
    private var appliedFilterCount = 0
    /**
     * Copied from the ATTENDEES subsection of the state response. The first filter click
     * permanently removes its Interest and Industry entries, so later sheets never see them.
     */
    var filterFields = ArrayList<FilterFields>()
    /**
     * Profile ids gathered from the state response. The list is only appended to and never
     * cleared, which is why the loading block is guarded by profilesLoaded.
     */
    private var sidebarIds = ArrayList<String>()
    /**
     * Makes the state-response block in onViewCreated run only once per fragment instance, even if
     * the view is created again.
     */
    private var profilesLoaded = false
    /**
     * All collected profile ids joined with commas, e.g. ids a and b give "a,b"; it is empty when
     * the subsection shows no profiles.
     */
    private var sidebarId = ""
    /**
     * The first collected profile id, used as the sidebarId of the initial attendee request.
     */
    private var memberId = ""
    private val peopleFilterViewModel: PeopleFilterViewModel by viewModels()
    /**
     * Set from the filter sheet's third callback, which reads it from item 0 of the list it
     * receives; onClick clears it first.
     */
    private var filterId = ""
    /**
     * Filled from item 1 of the same callback list, so that list must hold at least two items.
     */
    private var filterFieldName = ""
    /**
     * Tags chosen in the filter sheet; they are copied into the attendees fragment when the filter
     * is applied.
     */
    private var selectedTags = ArrayList<String>()
    private var selectedCategories = ArrayList<String>()
    /**
     * Read from the "camefrom" argument. The value "ViewAllNavigationActivity" triggers the tab
     * jump and the profile sheet at the end of onViewCreated.
     */
    var cameFrom = ""
    /**
     * "Speaker" selects page 0; any other value selects page 1 when cameFrom matches.
     */
    var tabName = ""
    /**
     * An id that opens a speaker or attendee sheet when it is not empty.
     */
    var contextId = ""
    /**
     * Filter selections keyed by field, returned by the filter sheet. It is passed back to the
     * sheet when it reopens and to the attendees fragment when a filter is applied.
     */
    var tempFilterMap: HashMap<String, List<Tags>> = HashMap()
    /**
     * Default label for the attendees sort sheet. It is set to the DATE or NAME_ string when the
     * subsection sort order matches one of them, and stays empty otherwise.
     */
    private var sortLabel = ""
    /**
     * Created in onCreateView, handed to the sponsor banner in onViewCreated, and cancelled in
     * onPause.
     */
    private var refreshTimer: Timer? = null
    /**
     * Makes the two-page layout reset sortOrder to 0 only on the first visit to the attendees
     * page, so a sort chosen later survives swipes.
     */
    private var sortResetDone = false


    /**
     * Routes taps on the search field to onClick. It also gives the filter count badge a rounded
     * background built from the theme's primary color and primary font color, with the radius
     * taken from _500sdp.
     */
    private fun applyStyleColors() {
        binding.searchLayout.edtTxtSearch.setOnClickListener(this)
        binding.searchLayout.filterCountLayout.background = RoundedBackgroundFactory.create(
            ColorUtils.getThemeColor(
                requireContext(),
                getString(R.string.PRIMARY_COLOR)
            ),
            resources.getDimension(R.dimen._500sdp),
            0,
            ColorUtils.getThemeColor(requireContext(), getString(R.string.PRIMARY_FONT_COLOR)),
            1
        )
    }

    /**
     * Current speakers sort. Tab building sets it to 3 for a CATEGORY subsection sort order and to
     * 1 for NAME_; otherwise it stays 0 until the sort sheet changes it.
     */
    var sortOption = 0
    /**
     * Current attendees sort. It is set to 0 whenever tabs are built for an attendees page and on
     * the first visit to that page, and changed by the sort sheet.
     */
    var sortOrder = 0
    /**
     * Handles the filter button, the sort button and the search field. Before branching, it resets
     * the per-opening filter state and builds the argument bundle for the filter sheet.
     */
    override fun onClick(p0: View?) {
        selectedTags.clear()
        selectedCategories.clear()
        filterId = ""
        filterFieldName = ""

        // Because selectedTags and filterId were cleared just above, the bundle carries them as
        // empty for every opening.
        val args = Bundle()

        // Each labelled run block stops its forEach at the first field whose id matches, so at
        // most one Interest field and one Industry field are found.
        if (filterFields.isNotEmpty()) {
            var interest: FilterFields? = null
            var industry: FilterFields? = null
            run interestIndustryRemove@{
                filterFields.forEach {
                    if (it.id.equals("Interest")) {
                        interest = it
                        return@interestIndustryRemove
                    }
                }
            }

            run interestIndustryRemove2@{
                filterFields.forEach {
                    if (it.id.equals("Industry")) {
                        industry = it
                        return@interestIndustryRemove2
                    }
                }
            }

            // remove() deletes the first equal element from the shared filterFields list, so the
            // fields stay removed for every later opening.
            if (interest != null) filterFields.remove(interest)
            if (industry != null) filterFields.remove(industry)
        }

        args.putSerializable("ATTENDEE_CATEGORY", filterFields)
        args.putSerializable("ATTENDEE_CATEGORY_TAG", selectedTags)
        args.putSerializable("MEMBER_ID", memberId)
        args.putSerializable("FILTER_ID", filterId)
        args.putInt("APPLIED_FILTER_COUNT", appliedFilterCount)
        args.putSerializable("SIDEBAR_ID", sidebarId)

        // A view with no id, or a null view, falls through to the empty else branch.
        when (p0?.id) {
            R.id.imgFilter -> {
                // The lambdas are called positionally in this order: selected tags, selected
                // categories, the [filterId, fieldName] pair, then apply; the count listener and
                // the current map are passed by name.
                FilterBottomSheet(PeopleTabsFragment::class.java.simpleName, { tagSelectedList ->
                    selectedTags.clear()
                    selectedTags.addAll(tagSelectedList)
                }, { categorySelectedList ->
                    selectedCategories.clear()
                    // The old list is emptied, and then the field switches to the list the sheet
                    // supplied.
                    selectedCategories = categorySelectedList
                }, { categorySelectedList ->
                    filterId = categorySelectedList[0]
                    filterFieldName = categorySelectedList[1]
                }, {
                    if (pagerAdapter.count.toString().isNotEmpty()) {
                        // The filter button is visible only on the attendees page, so the current
                        // item is expected to be a PeopleListFragment; any other page would make
                        // this cast throw.
                        val fragment = pagerAdapter.getItem(binding.viewPager.currentItem) as PeopleListFragment
                        fragment.selectedCategories.clear()
                        fragment.selectedCategories.addAll(selectedCategories)
                        fragment.selectedTags.clear()
                        fragment.selectedTags.addAll(selectedTags)
                        // Resets paging so the reload starts from the first attendee page;
                        // attendee pages start at 0 here, while speaker pages are reset to 1.
                        fragment.currentPage = 0
                        fragment.loadedItemCount = 0
                        fragment.isLoading = false
                        fragment.isLastPage = false
                        fragment.tempFilterMap = tempFilterMap
                        fragment.attendeeList.clear()
                        // The true argument is passed for a filter reload, whereas the sort path
                        // below passes false.
                        fragment.loadAttendees(true)
                    }
                }, filterCountListener = { tempMap, appliedCount ->
                    tempFilterMap = tempMap
                    appliedFilterCount = appliedCount
                    if (appliedCount > 0) {
                        // The badge shows the number only when at least one filter is applied; a
                        // count of 0 hides it entirely.
                        binding.searchLayout.filterCountLayout.visibility = View.VISIBLE
                        binding.searchLayout.txtFilterCount.text = appliedFilterCount.toString()
                    } else {
                        binding.searchLayout.filterCountLayout.visibility = View.GONE
                    }
                }, tempFilterMap = tempFilterMap).apply {
                    // The bundle built above reaches the sheet as its arguments before show() is
                    // called.
                    this.arguments = args
                }.show(
                    this@PeopleTabsFragment.childFragmentManager,
                    FilterBottomSheet.TAG
                )

                // Disables the button for 200 ms so a quick second tap cannot open a second sheet
                // on top of the first.
                binding.searchLayout.imgFilter.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ binding.searchLayout.imgFilter.isEnabled = true }, 200)
            }

            R.id.edtTxtSearch -> {
                // Passes the current page and profile ids to search. The activity's subsection
                // names and labels are added only when the host is one of the two known
                // activities.
                val i = Intent(context, SearchActivity::class.java)
                i.putExtra("camefrom", PeopleTabsFragment::class.java.simpleName)
                i.putExtra("SUB_PAGE", tabIndex)
                i.putExtra("MEMBER_ID", memberId)
                i.putExtra("SIDEBAR_ID", sidebarId)

                when {
                    requireActivity() is MainActivity -> {
                        i.putExtra(
                            "PEOPLE_LIST",
                            (activity as MainActivity).subsectionMetaNames
                        )
                        i.putExtra(
                            "PEOPLE_NAME",
                            (activity as MainActivity).subsectionLabels
                        )
                    }
                    requireActivity() is ViewAllNavigationActivity -> {
                        i.putExtra(
                            "PEOPLE_LIST",
                            (activity as ViewAllNavigationActivity).subsectionMetaNames
                        )
                        i.putExtra(
                            "PEOPLE_NAME",
                            (activity as ViewAllNavigationActivity).subsectionLabels
                        )
                    }
                }

                startActivity(i)
            }
            R.id.imgSort -> {
                // Opens the sheet on the value matching the visible page: sortOrder for attendees,
                // sortOption for speakers.
                val currentIndex = if (tabIndex == 1) sortOrder else sortOption

                SortBottomSheet(
                    PeopleTabsFragment::class.java.simpleName,
                    currentIndex.toString(),
                    { sortCallBack ->
                        if (tabIndex == 0) {
                            // tabIndex is read again when the callback fires, so the result goes
                            // to whichever page is visible at that moment.
                            sortOption = sortCallBack
                            val fragment =
                                pagerAdapter.getItem(binding.viewPager.currentItem) as ResultsFragment
                            // The current item is expected to be a ResultsFragment on the speakers
                            // page; the fields below reset its paging before the reload.
                            fragment.sortBy = sortOption
                            // reset so it reloads fresh data
                            fragment.currentPage = 1
                            fragment.loadedItemCount = 0
                            fragment.isLoading = false
                            fragment.isLastPage = false

                            // show the category strip only for sort options other than 0, 1 and 2
                            if (sortOption != 0 && sortOption != 1 && sortOption != 2) {
                                // If nothing is selected yet, all categories with a non-empty id
                                // are preselected, so e.g. sortOption 3 with categories [x, "", y]
                                // selects x and y.
                                if (fragment.selectedCategoryIds.isEmpty()) {
                                    for (i in fragment.categoryList.indices) {
                                        if (fragment.categoryList[i].id.isNullOrEmpty()) continue
                                        else fragment.selectedCategoryIds.add(fragment.categoryList[i].id)
                                    }
                                }
                                fragment.binding?.categoryScrollView?.visibility = View.VISIBLE
                            } else {
                                fragment.binding?.categoryScrollView?.visibility = View.GONE
                            }

                            // The reload uses the sortBy value and paging fields set just above,
                            // so they must be assigned before this call.
                            fragment.loadSpeakers()
                        } else {
                            // Attendee sorting mirrors the filter reset: paging counters go back
                            // to page 0 before loadAttendees(false) runs.
                            sortOrder = sortCallBack
                            // attendees tab
                            val fragment =
                                pagerAdapter.getItem(binding.viewPager.currentItem) as PeopleListFragment
                            fragment.sortOrder = sortOrder
                            fragment.currentPage = 0
                            fragment.loadedItemCount = 0
                            fragment.isLoading = false
                            fragment.isLastPage = false
                            fragment.loadAttendees(false)
                        }
                    },
                    tabIndex,
                    sortLabel
                ).show(
                    childFragmentManager,
                    SortBottomSheet.TAG
                )

                // Same 200 ms lockout as the filter button, against opening duplicate sort sheets.
                binding.searchLayout.imgSort.isEnabled = false

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.searchLayout.imgSort.isEnabled = true
                }, 200)
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and no attach; the fragment framework adds the returned root to
        // the container.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_layout,
            null,
            false
        )

        // Clears the badge count carried over from a previous view of this instance.
        appliedFilterCount = 0
        // A new timer for each created view; onViewCreated hands it to the sponsor banner.
        refreshTimer = Timer()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the banner's scheduled work while the fragment is paused.
        refreshTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A key is read only if present; its value must be a String, or getString returns null and
        // the !! throws.
        arguments?.let {
            if (it["camefrom"] != null) {
                cameFrom = it.getString("camefrom")!!
            }
            if (it["TAB"] != null) {
                tabName = it.getString("TAB")!!
            }
            if (it["CONTEXT_ID"] != null) {
                contextId = it.getString("CONTEXT_ID")!!
            }
        }

        // Collects the titled pages in display order. The speakers page is always added before the
        // attendees page, so the attendees page, when present, ends up last.
        val tabArrayList = ArrayList<FragmentWithTitle>()

        // Both host branches share the same logic and read the same fields; a host of any other
        // type gets no pages.
        when {
            requireActivity() is MainActivity -> {
                // With exactly two subsections, the speakers page comes first and the attendees
                // page second, whatever order the activity lists them in.
                if ((activity as MainActivity).subsectionMetaNames.size == 2) {
                    var tab1Title = ""
                    var tab2Title = ""

                    // subsectionSortOrders is indexed in parallel with subsectionMetaNames; when
                    // it is non-empty, it must be at least as long, or the index throws.
                    for (i in 0 until (activity as MainActivity).subsectionMetaNames.size) {
                        if ((activity as MainActivity).subsectionMetaNames[i] == "SPEAKERS") {
                            tab1Title = (activity as MainActivity).peopleLableList[i]
                            // A sort order matching neither CATEGORY nor NAME_ leaves sortOption
                            // at its current value.
                            if ((activity as MainActivity).subsectionSortOrders.isNotEmpty()) {
                                if ((activity as MainActivity).subsectionSortOrders[i] == context?.getString(
                                        R.string.CATEGORY
                                    )
                                ) {
                                    sortOption = 3
                                } else if ((activity as MainActivity).subsectionSortOrders[i] == context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortOption = 1
                                }
                            }
                        } else if ((activity as MainActivity).subsectionMetaNames[i] == "ATTENDEES") {
                            // A subsection matching neither name leaves its title empty, but both
                            // pages are still added.
                            tab2Title = (activity as MainActivity).peopleLableList[i]
                            sortOrder = 0

                            if ((activity as MainActivity).subsectionSortOrders.isNotEmpty()) {
                                if ((activity as MainActivity).subsectionSortOrders[i] == context?.getString(
                                        R.string.DATE
                                    )
                                ) {
                                    sortLabel = getString(R.string.DATE)
                                } else if ((activity as MainActivity).subsectionSortOrders[i] == context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortLabel = getString(R.string.NAME_)
                                }
                            }
                        }
                    }

                    // The speakers page is added as a new ResultsFragment with no arguments.
                    tabArrayList.add(
                        FragmentWithTitle(
                            tab1Title,
                            ResultsFragment()
                        )
                    )

                    // The attendees page gets arg_id 1 in its arguments; this holds in every
                    // branch that builds that page.
                    val fragment2 = PeopleListFragment().apply {
                        arguments = Bundle().apply {
                            putInt("arg_id", 1)
                        }
                    }

                    tabArrayList.add(
                        FragmentWithTitle(
                            tab2Title,
                            fragment2
                        )
                    )
                } else {
                    // With other subsection counts, at most one page is built. Its kind is decided
                    // by the first entry of peopleMetaNameList, and its title and sort by index 0
                    // of the parallel lists.
                    if ((activity as MainActivity).subsectionMetaNames.isNotEmpty()) {
                        if ((activity as MainActivity).peopleMetaNameList[0] == "SPEAKERS") {
                            if ((activity as MainActivity).subsectionSortOrders.isNotEmpty()) {
                                if ((activity as MainActivity).subsectionSortOrders[0] == context?.getString(
                                        R.string.CATEGORY
                                    )
                                ) {
                                    sortOption = 3
                                } else if ((activity as MainActivity).subsectionSortOrders[0] == context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortOption = 1
                                }
                            }

                            tabArrayList.add(
                                FragmentWithTitle(
                                    (activity as MainActivity).peopleLableList[0],
                                    ResultsFragment()
                                )
                            )
                        }

                        // The first entry cannot match both names, so this block and the speakers
                        // block above never both add a page.
                        if ((activity as MainActivity).peopleMetaNameList[0] == "ATTENDEES") {

                            if ((activity as MainActivity).subsectionSortOrders.isNotEmpty()) {
                                if ((activity as MainActivity).subsectionSortOrders[0] == context?.getString(
                                        R.string.DATE
                                    )
                                ) {
                                    sortLabel = getString(R.string.DATE)
                                } else if ((activity as MainActivity).subsectionSortOrders[0] == context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortLabel = getString(R.string.NAME_)
                                }
                            }

                            sortOrder = 0

                            val fragment = PeopleListFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("arg_id", 1)
                                }
                            }

                            tabArrayList.add(
                                FragmentWithTitle(
                                    (activity as MainActivity).peopleLableList[0],
                                    fragment
                                )
                            )
                        }
                    }
                }
            }
            requireActivity() is ViewAllNavigationActivity -> {
                // Here tab1Title holds the attendees label and tab2Title the speakers label, but
                // the pages are still added speakers first, so the order matches the MainActivity
                // branch.
                if ((activity as ViewAllNavigationActivity).subsectionMetaNames.size == 2) {

                    var tab1Title = ""
                    var tab2Title = ""

                    for (i in 0 until (activity as ViewAllNavigationActivity).subsectionMetaNames.size) {
                        if ((activity as ViewAllNavigationActivity).subsectionMetaNames[i] == "ATTENDEES") {
                            sortOrder = 0

                            if ((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty ()) {
                                if ((activity as ViewAllNavigationActivity).subsectionSortOrders[i] == context?.getString(R.string.DATE)) {
                                    sortLabel = getString(R.string.DATE)
                                } else if ((activity as ViewAllNavigationActivity).subsectionSortOrders[i] == context?.getString(R.string.NAME_)) {
                                    sortLabel = getString(R.string.NAME_)
                                }
                            }

                            tab1Title = (activity as ViewAllNavigationActivity).peopleLableList[i]
                        }

                        // This check reads peopleMetaNameList at the same index as
                        // subsectionMetaNames, so both lists must be at least that long.
                        if ((activity as ViewAllNavigationActivity).peopleMetaNameList[i] == "SPEAKERS") {
                            if ((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty ()) {
                                if ((activity as ViewAllNavigationActivity).subsectionSortOrders[i] == context?.getString(R.string.CATEGORY)) {
                                    sortOption = 3
                                } else if ((activity as ViewAllNavigationActivity).subsectionSortOrders[i] == context?.getString(R.string.NAME_)) {
                                    sortOption = 1
                                }
                            }

                            tab2Title = (activity as ViewAllNavigationActivity).peopleLableList[i]
                        }
                    }

                    // The speakers page uses tab2Title in this branch.
                    tabArrayList.add(
                        FragmentWithTitle(
                            tab2Title,
                            ResultsFragment()
                        )
                    )

                    val fragment2 = PeopleListFragment().apply {
                        arguments = Bundle().apply {
                            putInt("arg_id", 1)
                        }
                    }

                    tabArrayList.add(
                        FragmentWithTitle(
                            tab1Title,
                            fragment2
                        )
                    )
                } else {
                    if ((activity as ViewAllNavigationActivity).subsectionMetaNames.isNotEmpty()) {
                        // This mirrors the single-page MainActivity branch, using the
                        // ViewAllNavigationActivity lists.
                        if ((activity as ViewAllNavigationActivity).peopleMetaNameList[0] == "SPEAKERS") {
                            if ((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty()) {
                                if ((activity as ViewAllNavigationActivity).subsectionSortOrders[0] == context?.getString(R.string.CATEGORY)) {
                                    sortOption = 3
                                } else if ((activity as ViewAllNavigationActivity).subsectionSortOrders[0] == context?.getString(R.string.NAME_)) {
                                    sortOption = 1
                                }
                            }

                            tabArrayList.add(
                                FragmentWithTitle(
                                    (activity as ViewAllNavigationActivity).peopleLableList[0],
                                    ResultsFragment()
                                )
                            )
                        }

                        if ((activity as ViewAllNavigationActivity).peopleMetaNameList[0] == "ATTENDEES") {

                            if ((activity as ViewAllNavigationActivity).subsectionSortOrders.isNotEmpty()) {
                                if ((activity as ViewAllNavigationActivity).subsectionSortOrders[0] == context?.getString(R.string.DATE)) {
                                    sortLabel = getString(R.string.DATE)
                                } else if ((activity as ViewAllNavigationActivity).subsectionSortOrders[0] == context?.getString(R.string.NAME_)) {
                                    sortLabel = getString(R.string.NAME_)
                                }
                            }

                            sortOrder = 0

                            val fragment = PeopleListFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("arg_id", 1)
                                }
                            }

                            tabArrayList.add(
                                FragmentWithTitle(
                                    (activity as ViewAllNavigationActivity).peopleLableList[0],
                                    fragment
                                )
                            )
                        }
                    }
                }
            }
        }

        // All pages are built before the adapter is created, so its page count is fixed for this
        // view.
        pagerAdapter = TabFragmentAdapter(
            childFragmentManager,
            tabArrayList
        )

        with(binding) {
            viewPager.adapter = pagerAdapter
            // The tabs take their titles from the adapter, and each title is then copied into a
            // custom text view.
            tabLayout.setupWithViewPager(viewPager)

            val adapter = viewPager.adapter!!

            val c = adapter.count

            if (c > 0) {
                // select() is called on each tab in turn, so the last tab ends up selected.
                for (i in 0 until c) {
                    val tabTextview = layoutInflater.inflate(
                        R.layout.tab_custom_textview,
                        null
                    )
                    val tittle = tabTextview.findViewById<View>(R.id.tab_tittle) as TextView
                    val tittleText = tabLayout.getTabAt(i)?.text
                    tittle.text = tittleText
                    tabLayout.getTabAt(i)?.customView=tittle
                    tabLayout.getTabAt(i)?.select()
                }
            }
        }

        // Set before the work starts, so the block runs once per fragment instance even though
        // sidebarIds is only ever appended to.
        if (!profilesLoaded) {
            profilesLoaded = true

            // The stored state response exists only on BaseActivity hosts; with no response, no
            // filter fields, ids or attendee fetch are set up.
            if (requireActivity() is BaseActivity<*>) {
                val response =  (requireActivity() as BaseActivity<*>).stateCallResponse
                if (response != null) {
                // Takes the subsections of the first web tab whose section meta name is PEOPLE;
                // nulls along the chain give no subsections and skip the block.
                val eventSubsections =
                    response.webTab?.firstOrNull { webTab -> webTab?.eventSectionMetaName == "PEOPLE" }?.eventSubsections

                if (!eventSubsections.isNullOrEmpty()) {
                    // ArrayList(it) copies the list, so the later Interest and Industry removals
                    // do not touch the response's own list.
                    eventSubsections.firstOrNull { it?.eventSubectionMetaName == "ATTENDEES" }?.filterFields?.let { filterFields = ArrayList(it) }

                    // Profiles are used only when the ATTENDEES subsection has
                    // segregateProfileIntoTabs equal to "1"; otherwise the else branch clears both
                    // ids.
                    val showProfiles =
                        eventSubsections.firstOrNull { eventSubsectionsItem ->
                            eventSubsectionsItem?.eventSubectionMetaName == "ATTENDEES" &&
                                    eventSubsectionsItem?.segregateProfileIntoTabs == "1"
                        }?.showProfile

                    if (!showProfiles.isNullOrEmpty()) {

                        // Null items and null mongodbId values are skipped, so sidebarIds can be
                        // shorter than showProfiles.
                        for (i in 0 until showProfiles.size) {
                            showProfiles[i]?.mongodbId?.let { sidebarIds.add(it) }
                        }

                        if (sidebarIds.isNotEmpty()) {
                            sidebarId = sidebarIds.joinToString(",")
                            memberId = sidebarIds[0]
                        }

                    } else {
                        sidebarId = ""
                        memberId = ""
                    }

                    // The request filters by memberId, the first profile id, not by the
                    // comma-joined list. It starts with an empty search.
                    val attendeeRequest = AttendeeRequest().apply {
                        sidebarId = this@PeopleTabsFragment.memberId
                        search = ""
                        // sortOrder was set while building the pages above, so this fetch uses
                        // that value.
                        sort = this@PeopleTabsFragment.sortOrder
                    }

                    val payload = Payload(attendeeRequest)
                    val request = Request(payload)

                    attendeeViewModel.fetchAttendeeList(request, 2)
                    attendeeViewModel.attendeeListResponse.removeObservers(this)

                    // Observed with the view's lifecycle, so updates stop when the view is
                    // destroyed. Loading and failure states are ignored.
                    attendeeViewModel.attendeeListResponse.observe(viewLifecycleOwner) { resource ->
                        when (resource?.state) {
                            Resource.State.LOADING -> {

                            }

                            // The attendees page, when present, is always the last page. Only
                            // the two-page layout puts the attendees page at position 1.
                            Resource.State.SUCCESS -> {
                                (pagerAdapter.getItem(pagerAdapter.count - 1) as? PeopleListFragment)?.updateList(
                                    resource.data,
                                    true
                                )
                            }

                            Resource.State.FAILED -> {

                            }

                            else -> {}
                        }
                    }

                    attendeeViewModel.attendeeListState.observe(viewLifecycleOwner) { }
                }
                }
            }
        }

        // The banner is tied to the PEOPLE section and uses the timer created in onCreateView,
        // which onPause cancels.
        SponsorAdController().setupBanner(
            viewLifecycleOwner,
            stateCallViewModel,
            requireActivity(),
            requireContext(),
            "PEOPLE",
            binding.sponsorAdBanner.viewpagersponsoredBanner,
            refreshTimer
        )

        // Only page changes drive tabIndex and the sort and filter visibility, so their state
        // before the first callback is whatever the layout defines.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The page kind and icon visibility are set here, and for the page picked in onPageSelected.
            // This callback fires many times during a swipe, so each branch only assigns
            // values and is safe to repeat.
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                when {
                    requireActivity() is MainActivity -> {
                        // In the two-page layout, page 0 is always speakers and any other position
                        // counts as attendees.
                        if ((activity as MainActivity).subsectionMetaNames.size == 2) {
                            if (p0 == 0) {
                                tabIndex = 0
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.GONE
                            } else {
                                // sortResetDone makes this reset happen only on the first visit;
                                // later sort choices are kept.
                                if (!sortResetDone) {
                                    sortResetDone = true
                                    sortOrder = 0
                                }
                                tabIndex = 1
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.VISIBLE
                            }
                        } else {
                            // In single-page layouts, the page kind comes from the first
                            // subsection name instead of the position.
                            if ((activity as MainActivity).subsectionMetaNames[0] == "SPEAKERS") {
                                tabIndex = 0
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.GONE
                            }

                            // Unlike the two-page case, this resets sortOrder on every call, not
                            // only on the first one.
                            if ((activity as MainActivity).subsectionMetaNames[0] == "ATTENDEES") {
                                sortOrder = 0
                                tabIndex = 1
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.VISIBLE
                            }
                        }
                    }

                    requireActivity() is ViewAllNavigationActivity -> {
                        // This branch repeats the MainActivity rules using the
                        // ViewAllNavigationActivity lists.
                        if ((activity as ViewAllNavigationActivity).subsectionMetaNames.size == 2) {
                            if (p0 == 0) {
                                tabIndex = 0
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.GONE
                            } else {
                                if (!sortResetDone) {
                                    sortResetDone = true
                                    sortOrder = 0
                                }
                                tabIndex = 1
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.VISIBLE
                            }
                        } else {
                            if ((activity as ViewAllNavigationActivity).subsectionMetaNames[0] == "SPEAKERS") {
                                tabIndex = 0
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.GONE
                            }

                            if ((activity as ViewAllNavigationActivity).subsectionMetaNames[0] == "ATTENDEES") {
                                sortOrder = 0
                                tabIndex = 1
                                binding.searchLayout.imgSort.visibility = View.VISIBLE
                                binding.searchLayout.imgFilter.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            // A zero offset lets a programmatic page change run the same state update as a swipe.
            override fun onPageSelected(p0: Int) {
                onPageScrolled(p0, 0f, 0)

            }

            override fun onPageScrollStateChanged(p0: Int) {

            }
        })

        // Must run after the binding exists; it also registers the search field's click listener.
        applyStyleColors()
        binding.searchLayout.edtTxtSearch.setText("")
        // Not focusable, but still clickable, so a tap reaches onClick and opens SearchActivity
        // instead of the keyboard.
        binding.searchLayout.edtTxtSearch.isFocusable = false
        binding.searchLayout.edtTxtSearch.isFocusableInTouchMode = false
        binding.searchLayout.edtTxtSearch.isEnabled = true
        binding.searchLayout.edtTxtSearch.isClickable = true
        // The filter and sort buttons share onClick, which tells them apart by view id.
        binding.searchLayout.imgFilter.setOnClickListener(this)
        binding.searchLayout.imgSort.setOnClickListener(this)

        // Runs after the page listener is attached, so setting currentItem also updates tabIndex
        // and the buttons.
        if (cameFrom == "ViewAllNavigationActivity") {
            if (tabName == "Speaker") {
                // Page 0 is the speakers page in the two-page layout; any other tab name targets
                // page 1.
                binding.viewPager.currentItem = 0
            } else {
                binding.viewPager.currentItem = 1
            }

            // The profile sheets open on the activity's fragment manager, not on this fragment's
            // child manager.
            if (contextId.isNotEmpty()) {
                if (tabName == "Speaker") {
                    val speakerProfileSheet = SpeakerProfileSheet(contextId, "", 0) { _, _ ->

                    }
                    // prepareToShow() is called on the sheet class before show(), and the attendee
                    // sheet follows the same order.
                    SpeakerProfileSheet.prepareToShow()
                    speakerProfileSheet.show(requireActivity().supportFragmentManager, SpeakerProfileSheet.TAG)
                } else {
                    // The attendee sheet receives the context id under the AttendeeId key.
                    val args = Bundle()
                    args.putString("AttendeeId", contextId)
                    val attendeeActionBottomSheet =
                        AttendeeActionCallback(
                            0,
                            PeopleTabsFragment::class.java.simpleName,
                            { _, _ ->

                            }
                        )
                    attendeeActionBottomSheet.arguments = args
                    AttendeeActionCallback.prepareToShow()
                    attendeeActionBottomSheet.show(
                        requireActivity().supportFragmentManager,
                        AttendeeActionCallback.TAG
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
