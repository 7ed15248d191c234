/*
 * Hosts one section fragment in frameContainer, chosen by the LOAD_FRAGMENT extra through
 * fragmentFor, and passes it a fixed set of extras as its arguments; an unknown name closes the
 * screen at once. The "LOGGED_IN_USERS" mode shows no fragment. Instead it decodes the JSON map of
 * users by event id, drops the current event and shows a ScheduleSheet whose picks return through
 * saveLoggedInUser. showLoggedInUsers and saveLoggedInUser order the map's keys the same way, so a
 * sheet position maps back to the same user. For "ROOM", a Leave button sends a leave request and
 * closes the screen when the answer arrives.
 */
package com.torritra.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.base.ResponseObserver
import app.base.ViewAllNavigationListener
import app.event.ExhibitorFragment
import androidx.lifecycle.ViewModelProvider
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.viewmodels.room.RoomViewModel
import app.dorterex.DorteRexFragment
import app.event.HappeningNowFragment
import app.event.PeopleTabsFragment
import app.schedule.ScheduleSheet
import app.schedule2.SessionTabsFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityViewAllNavigationBinding
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.main.MainActivity
import config.EventConfig
import event.NoticeFragment
import fragments.LeaderboardListFragment
import util.PreferenceStore

/**
 * One section of the event on a screen of its own ("view all" from the Reception, a tab opened
 * from elsewhere): LOAD_FRAGMENT names the section, TITLE the toolbar text; CategoryList,
 * EVENT_SECTION_ID and EVENT_SUB_SECTION_ID are handed to the section's fragment. LOAD_FRAGMENT
 * "LOGGED_IN_USERS" instead lists the users logged in to other events (LOGGED_IN_USERS, JSON by
 * event id) and switches to the one picked.
 */
class ViewAllNavigationActivity : BaseActivity<ActivityViewAllNavigationBinding>(ViewAllNavigationActivity::class.java.simpleName) {


    /** The logged-in users' sheet, while it is shown. */
    var bottomSheetDialog: ScheduleSheet? = null

    /** The PEOPLE section's subsections, as MainActivity keeps them (PeopleTabsFragment reads them). */
    val subsectionMetaNames = ArrayList<String>()
    /**
     * Filled from the PEOPLE_NAME extra together with peopleLableList, so both hold the same
     * labels.
     */
    val subsectionLabels = ArrayList<String>()
    val subsectionSortOrders = ArrayList<String>()
    /**
     * peopleLableList and peopleMetaNameList repeat subsectionLabels and subsectionMetaNames entry
     * for entry.
     */
    val peopleLableList = ArrayList<String>()
    val peopleMetaNameList = ArrayList<String>()

    /**
     * The LOAD_FRAGMENT extra, or empty; fragmentFor maps an empty name to null, which leads to
     * finish().
     */
    var loadFragment: String = ""

    /**
     * Built on first use, so only the ROOM branch ever creates it.
     */
    private val roomViewModel: RoomViewModel by lazy { ViewModelProvider(this)[RoomViewModel::class.java] }
    /**
     * The hosted fragment, kept so refreshFilters can rebuild it; it stays null in the
     * logged-in-users mode.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_all_navigation)
        binding.imgBack.setImageResource(R.drawable.ic_back_toolbar)
        binding.imgBack.setOnClickListener { finish() }

        // Missing extras read as an empty Bundle, so every lookup below falls back to its default.
        val extras = intent.extras ?: Bundle()
        binding.txtTitle.text = extras.getString("TITLE") ?: ""
        loadFragment = extras.getString("LOAD_FRAGMENT") ?: ""
        extras.getStringArrayList("PEOPLE_LIST")?.let { subsectionMetaNames.addAll(it); peopleMetaNameList.addAll(it) }
        extras.getStringArrayList("PEOPLE_NAME")?.let { subsectionLabels.addAll(it); peopleLableList.addAll(it) }

        if (loadFragment == "LOGGED_IN_USERS") {
            val json = extras.getString("LOGGED_IN_USERS") ?: "{}"
            // Gson turns the JSON object's string keys into Int keys; a null result becomes an
            // empty map.
            val users: HashMap<Int, LoggedInUserDetails> =
                Gson().fromJson(json, object : TypeToken<HashMap<Int, LoggedInUserDetails>>() {}.type) ?: HashMap()
            // The event that is already open is not offered as a switch target.
            users.remove(EventConfig.getEventId())
            showLoggedInUsers(users)
            // The return skips fragment setup and leaves frameContainer empty behind the sheet.
            return
        }

        // run returns from onCreate after finish(), so an unknown LOAD_FRAGMENT never reaches the
        // transaction.
        val fragment = fragmentFor(loadFragment) ?: run { finish(); return }
        fragment.arguments = Bundle().apply {
            putString("camefrom", extras.getString("camefrom"))
            // A missing category list is passed on as empty. The two section ids below are copied
            // only when their extra is an Int, so otherwise the fragment has no such key.
            putStringArrayList("CategoryList", extras.getStringArrayList("CategoryList") ?: ArrayList())
            (extras.getSerializable("EVENT_SECTION_ID") as? Int)?.let { putInt("EVENT_SECTION_ID", it) }
            (extras.getSerializable("EVENT_SUB_SECTION_ID") as? Int)?.let { putInt("EVENT_SUB_SECTION_ID", it) }
            putString("ROOM_ID", extras.getString("ROOM_ID"))
            putString("ROOM_TYPE", extras.getString("ROOM_TYPE"))
            putBoolean("IS_HOST", extras.getBoolean("IS_HOST"))
            putString("EXHIBITOR CATEGORY", extras.getString("EXHIBITOR CATEGORY"))
        }
        // A joined room: "Leave" leaves it (ResponseObserver kind 0 forgets the joined room) and closes.
        if (loadFragment == "ROOM") {
            binding.txtLeave.visibility = View.VISIBLE
            // Registered before any leave request can be sent; every answer is handled by
            // ResponseObserver first and then closes the screen.
            roomViewModel.leaveRoomResult.observe(this) { response ->
                ResponseObserver(this).onChanged(response)
                finish()
            }
            binding.txtLeave.setOnClickListener {
                val request = JoinRoomRequest()
                request.roomId = extras.getString("ROOM_ID")
                roomViewModel.leaveRoom(Request(Payload(request)))
            }
        }
        currentFragment = fragment
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // that the change may not survive a restore.
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, fragment).commitAllowingStateLoss()
    }

    private fun fragmentFor(name: String): Fragment? = when (name) {
        "VIRTUAL_BOOTH" -> DorteRexFragment()
        "PEOPLE" -> PeopleTabsFragment()
        "AGENDA" -> SessionTabsFragment()
        "HAPPENING_NOW" -> HappeningNowFragment()
        "LEADERBOARD" -> LeaderboardListFragment()
        "NOTIFICATIONS" -> NoticeFragment()
        "ROOM" -> ExhibitorFragment()
        "ROOMS" -> listing.LiveRoomsFragment()
        "EXHIBITOR_CATEGORY" -> app.exhibitors.ExhibitorCategoryFragment()
        else -> null
    }

    /** Lists the other events logged into, each by its name; picking one switches the app to that event. */
    fun showLoggedInUsers(users: HashMap<Int, LoggedInUserDetails>) {
        // Keys are sorted so the label order matches the lookup in saveLoggedInUser; an empty or
        // null eventName shows the id instead, so key 42 with eventName "" is listed as "42".
        val labels = users.keys.sorted().map { key -> users[key]?.eventName?.ifEmpty { null } ?: key.toString() }
        // The listener holds the same users map that saveLoggedInUser needs to turn a position
        // back into a user.
        val sheet = ScheduleSheet.newInstance(labels, ViewAllNavigationListener(this, users))
        bottomSheetDialog = sheet
        sheet.show(supportFragmentManager, ScheduleSheet.TAG)
    }

    /**
     * Makes the user at position (in event-id order) the current one: its event and access token
     * are stored, and the event home starts afresh.
     */
    fun saveLoggedInUser(position: Int, users: HashMap<Int, LoggedInUserDetails>, activity: ViewAllNavigationActivity) {
        // An out-of-range position returns without any change, for example position 3 when there
        // are three users.
        val key = users.keys.sorted().getOrNull(position) ?: return
        val user = users[key] ?: return
        // A user without an eventId falls back to its map key.
        val eventId = user.eventId ?: key
        EventConfig.saveEventId(activity, eventId)
        PreferenceStore.getInstance(activity)?.saveString("AccessToken", user.accessToken)
        bottomSheetDialog?.dismiss()
        // CLEAR_TASK together with NEW_TASK drops every activity of the old event, so Back cannot
        // return to it.
        activity.startActivity(
            Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity.finish()
    }

    /** Asks the shown section to reload with its filters (the chat list's organisation filter). */
    fun refreshFilters() {
        currentFragment?.let {
            // Detaching and reattaching the same fragment destroys and recreates its view, which
            // runs its view setup again.
            supportFragmentManager.beginTransaction().detach(it).attach(it).commitAllowingStateLoss()
        }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Sends the base class's dismiss call to the same progress-bar hide.
     */
    override fun dismissProgressDialog() = hideLoading()

    /** The optimised build's name for hideLoading, as the list fragments' observers call it. */
    fun z() = hideLoading()
}
