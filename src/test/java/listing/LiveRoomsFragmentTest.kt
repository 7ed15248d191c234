/*
 * Robolectric tests that drive the rooms tab against a stub server that each test starts, covering
 * the room list, filtering by organisation and by time window, and joining and leaving a room.
 * Every test opens home, taps ROOMS and waits for rows before acting. The openRoomsFilter helper
 * is shared: it waits for any earlier filter sheet to go, then opens a new one and waits for its
 * views.
 */
package listing

import adapters.RoomsAdapter
import android.widget.CheckBox
import app.event.ChatFragment
import app.schedule.FilterBottomSheet
import event.EndDateFragment
import fragments.SessionFilterFragment
import testsupport.layOut
import testsupport.remade
import bottomsheets.RoomDetailBottomSheet
import com.torritra.hrtech.R
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import adapters.LiveUsersAdapter
import api.RoomService
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.ui.activity.ViewAllNavigationActivity
import org.junit.After
import org.robolectric.Robolectric
import testsupport.appComponent
import testsupport.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.openHome
import testsupport.rowsOf
import testsupport.shownTexts
import testsupport.startServer
import testsupport.tapTab

@RunWith(RobolectricTestRunner::class)
class LiveRoomsFragmentTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and
     * startServer also resets the app's static holders.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun roomsTabListsTheUsersRoom() {
        val home = openHome(server)
        home.tapTab("ROOMS")
        idleUntil { home.rowsOf<RoomsAdapter>().isNotEmpty() }
        assertEquals(listOf("Analytics round table"), home.rowsOf<RoomsAdapter>().flatMap { shownTexts(it) })
    }

    @Test
    fun theRoomsFilterKeepsTheRoomsOfAnOrganisationAndOpenBetweenTwoTimes() {
        val home = openHome(server)
        home.tapTab("ROOMS")
        idleUntil { home.rowsOf<RoomsAdapter>().isNotEmpty() }
        val rooms = home.currentFragment as ChatFragment

        // No member of the room works at Harbour Bank: no rooms.
        val sheet = openRoomsFilter(rooms)
        val organisations = sheet.filterTabs[0].fragment as SessionFilterFragment
        // The organisations load asynchronously; a null adapter counts as zero until all five have
        // arrived.
        idleUntil { (organisations.categoryAdapter?.itemCount ?: 0) == 5 }
        // findViewHolderForAdapterPosition returns null for rows not laid out, so all five rows
        // must be bound before the !! below.
        val list = organisations.binding.rvFilterTags.layOut()
        (0 until 5).map { list.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox }
            .first { it.text == "Harbour Bank" }.isChecked = true
        sheet.layoutBottomSheetDorteRexBinding.btnApply.performClick()
        // Both conditions are checked, so an empty list seen while the reply is still on its way
        // is not taken as the result.
        idleUntil { rooms.messages.isEmpty() && rooms.getBinding().emptyView.visibility == android.view.View.VISIBLE }
        assertEquals(listOf("Harbour Bank"), rooms.selectedOrganisationIds)

        // Cleared, the room is back; between now and an hour from now (the room opens tomorrow) it is not.
        openRoomsFilter(rooms).layoutBottomSheetDorteRexBinding.btnClear.performClick()
        idleUntil { rooms.messages.map { it!!.name } == listOf("Analytics round table") }
        val dates = openRoomsFilter(rooms)
        val page = dates.filterTabs[1].fragment as EndDateFragment
        // A page the system makes again keeps its dates.
        assertEquals(page.selectedDates, page.remade().selectedDates)
        val now = System.currentTimeMillis()
        page.binding.edtStartTime.setText(now.toString())
        // 3_600_000 ms is one hour; both times are entered as epoch milliseconds.
        page.binding.edtEndTime.setText((now + 3_600_000L).toString())
        dates.layoutBottomSheetDorteRexBinding.btnApply.performClick()
        // The list is also empty while a request is in flight, so the wait holds until loading has
        // ended.
        idleUntil { rooms.messages.isEmpty() && !rooms.isLoading }
        assertEquals(2, rooms.selectedDates.size)
    }

    private fun openRoomsFilter(rooms: ChatFragment): FilterBottomSheet {
        val before = rooms.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG)
        // The old sheet must be detached first; otherwise the lookup by tag below could return it
        // again.
        idleUntil { before == null || !before.isAdded }
        idleUntil { rooms.getBinding().headerLayout.actionView.isEnabled }
        rooms.getBinding().headerLayout.actionView.performClick()
        var sheet: FilterBottomSheet? = null
        // A non-null view means the sheet's views exist, so callers can use its binding and tabs.
        idleUntil { sheet = rooms.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG) as FilterBottomSheet?; sheet !== before && sheet?.view != null }
        return sheet!!
    }

    @Test
    fun aRoomCardOpensItsDetailsThenTheUserJoinsSeesWhoIsLiveAndLeaves() {
        val home = openHome(server)
        home.tapTab("ROOMS")
        idleUntil { home.rowsOf<RoomsAdapter>().isNotEmpty() }
        home.rowsOf<RoomsAdapter>()[0].findViewById<android.view.View>(R.id.cardRoom)!!.performClick()
        var sheet: RoomDetailBottomSheet? = null
        idleUntil {
            sheet = home.supportFragmentManager.findFragmentByTag(RoomDetailBottomSheet.TAG) as? RoomDetailBottomSheet
            // A hidden progress bar means the room's details have arrived, not just that the
            // dialog opened.
            sheet?.dialog?.isShowing == true && sheet!!.binding.progressBar.visibility != android.view.View.VISIBLE
        }
        // The sheet shows in its own dialog window, so its texts are read from that window's decor
        // view.
        assertTrue(shownTexts(sheet!!.dialog!!.window!!.decorView).contains("Analytics round table"))
        sheet!!.binding.btnJoinRoom.performClick()
        val toRoom = nextStarted(home)
        val preferences = util.PreferenceStore.getInstance(home)!!
        // Joining stores this flag before the room screen is opened.
        assertEquals(true, preferences.getBoolean("isUserJoinedInRoom", false))

        // The room screen is built from the intent that the join started, so the test can drive it
        // directly.
        val room = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, toRoom).setup().get()
        val live = room.findViewById<RecyclerView>(R.id.rvLiveUsers)!!
        idleUntil { live.adapter is LiveUsersAdapter && live.childCount == 2 }
        assertEquals(listOf("Anna Schmidt", "Ravi Menon"), (0 until live.childCount).map { shownTexts(live.getChildAt(it)).first() })
        // The spectators can be hidden.
        room.findViewById<CompoundButton>(R.id.switchSpectators)!!.performClick()
        idleUntil { live.childCount == 1 }

        room.binding.txtLeave.performClick()
        idleUntil { room.isFinishing }
        // The default is true, so a missing key fails the check in the same way as a flag that is
        // still set.
        assertEquals(false, preferences.getBoolean("isUserJoinedInRoom", true))
        val request = JoinRoomRequest().also { it.roomId = "r-301" }
        // The server is asked directly, so the check shows that leaving reached it: only Ravi is
        // still live in r-301.
        val left = appComponent().service(RoomService::class.java).getLiveUsers(Request(Payload(request))).blockingGet()
        assertEquals(listOf("Ravi"), left.success!!.data!!.liveUserData!!.map { it.firstName })
    }
}
