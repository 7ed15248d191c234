/*
 * Builds the event home from two answers. The navigation answer goes to NavigateResponseObserver
 * (mode 1). The state call answer, routed through handleStateCallResult, reaches showStateCall,
 * which rebuilds the header, the tab list and the people lists on every call. showStateCall puts
 * the first four tabs on the bar and the rest in a bottom sheet behind a "More" cell. Tab
 * fragments are created once with the activity and swapped in by loadFragment, which records
 * currentFragment and hides the sheet. Rx work lives in disposables, which are cleared in
 * onDestroy.
 */
package com.torritra.ui.activity.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.motion.widget.z_2
import app.base.BaseActivity
import app.base.ClickActionListener
import app.callback.CallbackDispatcher
import app.dorterex.DorteRexFragment
import app.event.FragmentInjectable
import app.event.HappeningNowFragment
import app.event.ResultTarget
import app.event.PeopleTabsFragment
import app.feed.FeedFragment
import app.navigate.NavigateResponseObserver
import app.schedule2.MeetingFragment
import app.torritra.response.ResponseCallback
import app.viewmodel.dispatch.ResultDispatcher
import bindings.ActivityMainBinding
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.l_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.hrtech.R
import com.torritra.models.TabsModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.navigate.Profile
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.navigation.LiveStatusViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.google.gson.Gson
import com.torritra.models.user.LoggedInUserDetails
import config.EventConfig
import util.PreferenceStore
import contest.ContestListFragment
import fragments.LeaderboardListFragment
import fragments.LoungeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The event home: loads the navigation call and the state call, shows the event's header
 * and its tabs (the state call's webTab sections), and swaps the selected tab's fragment into
 * frameContainer. Tabs beyond the bar's first four open from a bottom sheet. The toolbar opens
 * search, notifications and the profile menu; the event header opens the description dialog.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(MainActivity::class.java.simpleName) {


    /**
     * Both view models use the default factory only, unlike the log-in screens.
     */
    val navigationCallViewModel: NavigationCallViewModel by viewModels()
    val liveStatusViewModel: LiveStatusViewModel by viewModels()

    /** The last navigation answer, stored by NavigateResponseObserver before it reads it back. */
    @JvmField
    var navigateCallResponse: NavigateCallResponse? = null

    /** The user's profile from the navigation answer. */
    @JvmField
    var profile: Profile? = null

    /** The result code under which OnBoardingActivity answers. */
    @JvmField
    val loginRequestCode = 102

    /**
     * Set in onCreate; hideBottomSheet and onBackPressed check isInitialized before touching it.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /** The PEOPLE section's subsections, in the server's order (PeopleTabsFragment reads them). */
    val subsectionMetaNames = ArrayList<String>()
    /**
     * showStateCall fills this with the same meta names as subsectionMetaNames, and the profile
     * button passes it as PEOPLE_NAME.
     */
    val subsectionLabels = ArrayList<String>()
    val subsectionSortOrders = ArrayList<String>()
    /**
     * This list and peopleMetaNameList receive the same PEOPLE meta names in showStateCall.
     */
    val peopleLableList = ArrayList<String>()
    val peopleMetaNameList = ArrayList<String>()

    /**
     * Rebuilt on every state call; its order decides which tabs go to the bar and which go to the
     * sheet.
     */
    val tabs = ArrayList<TabsModel>()

    /**
     * Each tab's fragment is one instance for the activity's life and is reused on every switch;
     * loungeFragment starts null, and loadFragment ignores null.
     */
    var receptionFragment: Fragment = FragmentInjectable()
    var agendaFragment: Fragment = ResultTarget()
    var engageFragment: Fragment = ContestListFragment()
    var loungeFragment: Fragment? = null
    var dorteRexFragment: Fragment = DorteRexFragment()
    var roomsFragment: Fragment = app.event.ChatFragment()
    var peopleFragment: Fragment = PeopleTabsFragment()
    var leaderboardFragment: Fragment = LeaderboardListFragment()
    var happeningNowFragment: Fragment = HappeningNowFragment()
    var meetingsFragment: Fragment = MeetingFragment()
    var eventFeedFragment: Fragment = callbacks.AppFragment()

    /** The fragment now in frameContainer. */
    var currentFragment: Fragment? = null

    /** Set while the user leaves a lounge table, so the lounge tab is not reloaded meanwhile. */
    private var leavingLounge = false

    /**
     * Holds the navigation error subscription and the live-status request; onDestroy clears it.
     */
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // isHideable is set first, because the behaviour accepts STATE_HIDDEN only when it is
        // hideable.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // The tab bar scrolls horizontally; the sheet's list of remaining tabs is vertical.
        binding.tabsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.moreTabsRecyclerView.layoutManager = LinearLayoutManager(this)

        binding.toolbarLayout.imgSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java).putExtra("camefrom", TAG))
        }
        binding.toolbarLayout.imgNotification.setOnClickListener {
            startActivity(
                Intent(this, ViewAllNavigationActivity::class.java)
                    .putExtra("LOAD_FRAGMENT", "NOTIFICATIONS")
                    .putExtra("TITLE", getString(R.string.NOTIFICATIONS))
            )
        }
        binding.toolbarLayout.imgProfile.setOnClickListener {
            // Both lists stay empty until the first state call answer has filled them.
            startActivity(Intent(this, ProfileSectionsActivity::class.java)
                .putExtra("PEOPLE_LIST", subsectionMetaNames).putExtra("PEOPLE_NAME", subsectionLabels))
        }

        showEventSwitch()

        // The state call's answer (mode 0) builds the header and the tabs; the navigation answer
        // (mode 1) stores the profile and partner data, then fetches the state call.
        stateCallViewModel.stateCallResponse.observe(this, NavigateResponseObserver(this, true, 0))
        navigationCallViewModel.navigateResponse.observe(this, NavigateResponseObserver(this, false, 1))
        // Errors come as an Rx stream rather than LiveData, so the subscription is added to
        // disposables to end with the activity.
        disposables.add(navigationCallViewModel.error.subscribe(ResponseCallback(this)::onChanged))
        navigationCallViewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        // The progress bar stays up until hideLoading runs, for example from
        // handleStateCallResult.
        showLoading()
        navigationCallViewModel.fetchNavigation()
        fetchLiveStatus()
    }

    /**
     * Where the user is logged in to other events too (the users kept per event at each
     * log-in and sign-up), "Switch event" lists them; picking one switches the app to it.
     */
    fun showEventSwitch() {
        // A missing value reads as "". Gson returns null for empty input, which falls back to an
        // empty map.
        val json = PreferenceStore.getInstance(this)?.getString("MultiEventLoggedInUsersData", "") ?: ""
        val users: HashMap<Int, LoggedInUserDetails> =
            Gson().fromJson(json, app.util.SnackbarHelper.LoggedInUsersTypeToken().type) ?: HashMap()
        val switchEvent = binding.toolbarLayout.txtSwitchEvent
        // For example, with keys 12 and 40 and a current event of 12, the link shows because 40
        // differs; with only 12, it hides.
        switchEvent.visibility = if (users.keys.any { it != EventConfig.getEventId() }) View.VISIBLE else View.GONE
        switchEvent.setOnClickListener {
            startActivity(
                Intent(this, ViewAllNavigationActivity::class.java)
                    .putExtra("LOAD_FRAGMENT", "LOGGED_IN_USERS")
                    .putExtra("TITLE", getString(R.string.SWITCH_EVENT))
                    .putExtra("LOGGED_IN_USERS", json)
            )
        }
    }

    /** Asks the state call again; the answer reaches handleStateCallResult. */
    fun fetchStateCall(skipOnboarding: Boolean) {
        // The view model's first argument is the negation, so skipOnboarding true passes false.
        stateCallViewModel.getStateCall(!skipOnboarding, EventConfig.getEventId(), Request(Payload(StateCallRequest())))
    }

    /** Which sessions are live now; failures show SOMETHING_WENT_WRONG. */
    fun fetchLiveStatus() {
        // ResultDispatcher receives the success value and CallbackDispatcher the error, following
        // RxJava's (onSuccess, onError) order.
        disposables.add(
            liveStatusViewModel.liveStatusUseCase(Request(Payload<Any>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(liveStatusViewModel), CallbackDispatcher(this))
        )
    }

    /**
     * Gives code outside the class access to the inherited binding.
     */
    fun requireBinding(): ActivityMainBinding = binding

    /** Shows fragment in frameContainer, in place of the current one. */
    fun loadFragment(fragment: Fragment?) {
        // Returning early on null keeps currentFragment and the sheet unchanged, for example while
        // loungeFragment is unset.
        if (fragment == null) return
        hideBottomSheet()
        currentFragment = fragment
        // replace removes the previous fragment. commitAllowingStateLoss lets the swap happen even
        // after the state is saved, at the risk that the change is not restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The "Embed Your App" tab: the organiser's web app (the section's link), opened in the
     * browser; a tab without an http(s) link opens nothing.
     */
    fun openEmbeddedApp(model: TabsModel) {
        val url = model.link?.takeIf { it.startsWith("http") } ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun hideBottomSheet() {
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun dismissProgressDialog() = hideLoading()

    /** The optimised build's name for hideLoading, as the list fragments' observers call it. */
    fun z() = hideLoading()

    fun setLeavingLounge(leaving: Boolean) {
        // Only changes the flag; the lounge tab's own code sets it and reads it back through
        // isLeavingLounge.
        leavingLounge = leaving
    }

    fun isLeavingLounge(): Boolean = leavingLounge

    /** Called once the event description dialog is on screen. */
    fun onDescriptionDialogShown() {
        hideBottomSheet()
    }

    /** The state call's answer: header, description dialog, tabs and the people subsections. */
    fun showStateCall(response: StateCallResponse) {
        // The answer is kept in the inherited stateCallResponse before any view is filled.
        stateCallResponse = response
        binding.tvEventName.text = response.eventName ?: ""
        // The start time arrives as a string; a missing or non-numeric value leaves the date
        // empty.
        binding.tvEventDate.text = response.eventSettings?.getStartTimeMilli()?.toLongOrNull()?.let {
            java.text.DateFormat.getDateInstance().format(java.util.Date(it))
        } ?: ""
        binding.eventHeader.setOnClickListener(ClickActionListener(this, binding, response.eventSettings))

        // Every list is cleared first, so a repeated state call rebuilds the tabs instead of
        // appending duplicates.
        subsectionMetaNames.clear(); subsectionLabels.clear(); subsectionSortOrders.clear()
        peopleLableList.clear(); peopleMetaNameList.clear()
        tabs.clear()
        response.webTab?.forEach { section ->
            val name = section.eventSectionMetaName ?: return@forEach
            tabs.add(TabsModel(tabOrignalName = name, link = section.link))
            // Only the PEOPLE section adds subsections; a subsection without a meta name is
            // skipped.
            if (name == "PEOPLE") {
                section.eventSubsections?.forEach { sub ->
                    val meta = sub.eventSubectionMetaName ?: return@forEach
                    subsectionMetaNames.add(meta)
                    subsectionLabels.add(meta)
                    peopleMetaNameList.add(meta)
                    peopleLableList.add(meta)
                }
            }
        }
        // For example, six tabs give four on the bar plus a "More" cell and two in the sheet; four
        // tabs give no "More" cell and an empty sheet list.
        val barTabs = tabs.take(4)
        val moreTabs = tabs.drop(4)
        binding.tabsRecyclerView.adapter = TabsAdapter(barTabs, moreTabs.isNotEmpty())
        binding.moreTabsRecyclerView.adapter = TabsAdapter(moreTabs, false)
        // A tab opens automatically only while nothing is shown, so a later state call keeps the
        // user's current tab. RECEPTION is preferred, otherwise the first tab opens.
        if (currentFragment == null && tabs.isNotEmpty()) {
            val first = tabs.firstOrNull { it.tabOrignalName == "RECEPTION" } ?: tabs[0]
            z_2(first, this).run()
        }
    }

    /** The tab bar and the bottom sheet's list: a tap runs the tab dispatcher for that tab. */
    inner class TabsAdapter(val items: List<TabsModel>, val withMore: Boolean) :
        RecyclerView.Adapter<TabsAdapter.TabViewHolder>() {

        inner class TabViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            /**
             * The root of simple_list_item_1 is a TextView, so the cast holds.
             */
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            // Side by side in the bar: each tab as wide as its label.
            if (parent === binding.tabsRecyclerView) view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            return TabViewHolder(view)
        }

        /**
         * One extra cell for "More" when the adapter was built with withMore.
         */
        override fun getItemCount(): Int = items.size + if (withMore) 1 else 0

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            // Only that extra cell has position items.size, so it exists only when withMore is
            // true.
            if (position == items.size) {
                holder.label.text = getString(R.string.MORE)
                // Opens the bottom sheet with the remaining tabs.
                holder.label.setOnClickListener {
                    // STATE_COLLAPSED brings the hidden sheet into view.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    d_2(this@MainActivity).onClick(it)
                }
                return
            }
            val tab = items[position]
            holder.label.text = tab.tabOrignalName
            holder.label.setOnClickListener { z_2(tab, this@MainActivity).run() }
        }
    }

    override fun onBackPressed() {
        // While the sheet shows, Back closes it instead of leaving the screen.
        if (::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            l_2(this).onClick(binding.bottomSheet)
            hideBottomSheet()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The dialog is dismissed so its window does not stay attached to a finished activity.
        descDialog?.dismiss()
        // Clearing disposes the navigation error subscription and any live-status request still
        // running.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Sent as "camefrom" when search opens.
         */
        val TAG: String = MainActivity::class.java.simpleName

        /**
         * The state call's answer for the main screen: an error shows its message; an answer
         * builds the header and the tabs. With skipOnboarding unset, the navigation call is asked
         * again so the onboarding check runs on fresh data.
         */
        @JvmStatic
        fun handleStateCallResult(activity: MainActivity, skipOnboarding: Boolean, response: CommonResponse<*>?) {
            // The loader is hidden first, so it also goes when the response is null or an error.
            activity.hideLoading()
            if (response == null) return
            val error = response.error
            // An error is shown, and the header and tabs are left as they were.
            if (error != null) {
                ResponseCallback(activity).onChanged(error)
                return
            }
            // A success whose data is not a StateCallResponse changes nothing.
            val data = response.success?.data as? StateCallResponse ?: return
            activity.showStateCall(data)
            // Only when skipOnboarding is false is the navigation call asked again.
            if (!skipOnboarding) {
                activity.navigationCallViewModel.fetchNavigation()
            }
        }
    }

    /** The lounge page's name for [hideLoading], as its answers arrive. */
    fun hideLoader() = hideLoading()

    /**
     * Before a page's filter sheet opens over the main screen (the chat page's organisation
     * filter): the screen's loader goes; the page reloads itself when the filter is applied.
     */
    fun refreshFilters() = hideLoading()
}
