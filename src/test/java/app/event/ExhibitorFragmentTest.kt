/*
 * Checks room moderation under Robolectric against a stub server. A user logs in, opens the ROOMS
 * tab on the home screen, joins the first room from its sheet, and lands on the room activity,
 * whose live users list is then read and tapped. Tapping a live user shows a popup with a single
 * moderation action for the host, and no popup for anyone else. The server's state is then
 * confirmed by calling UserInteractionService or RoomService directly and blocking on the answer.
 */
package app.event

import adapters.LiveUsersAdapter
import adapters.RoomsAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.UserInteractionService
import bottomsheets.RoomDetailBottomSheet
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.ui.activity.ViewAllNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.appComponent
import testsupport.idleUntil
import testsupport.logInWithCode
import testsupport.nextStarted
import testsupport.openHome
import testsupport.rowsOf
import testsupport.shownTexts
import testsupport.startServer
import testsupport.tapTab
import testsupport.remade
import testsupport.waitUntil

/** Moderating a room (F6): its host, from the room's live users. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorFragmentTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts its own server here, and
     * stop shuts it down afterwards.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    /** Logs [email] in (on the code screen, which keeps the user), joins the room of the ROOMS tab from its sheet and gives its page once its live users have come. */
    private fun joinRoom(email: String): ViewAllNavigationActivity {
        logInWithCode(server, email)
        val home = openHome(server, email)
        home.tapTab("ROOMS")
        idleUntil { home.rowsOf<RoomsAdapter>().isNotEmpty() }
        // The first room in the ROOMS list is the one joined.
        home.rowsOf<RoomsAdapter>()[0].findViewById<View>(R.id.cardRoom)!!.performClick()
        var sheet: RoomDetailBottomSheet? = null
        idleUntil {
            sheet = home.supportFragmentManager.findFragmentByTag(RoomDetailBottomSheet.TAG) as? RoomDetailBottomSheet
            sheet?.dialog?.isShowing == true
        }
        sheet!!.binding.btnJoinRoom.performClick()
        // Joining only asks for the room activity to start. The test therefore builds that
        // activity from the intent the home screen started and runs it through setup until it is
        // resumed.
        val room = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, nextStarted(home)).setup().get()
        idleUntil { room.findViewById<RecyclerView>(R.id.rvLiveUsers)!!.adapter is LiveUsersAdapter }
        return room
    }

    private fun liveNames(room: ViewAllNavigationActivity): List<String> {
        val live = room.findViewById<RecyclerView>(R.id.rvLiveUsers)!!
        // Measuring and laying the list out at a fixed 1000 by 2000 size makes it create its rows.
        // Without this step childCount can stay 0.
        live.measure(0, 0); live.layout(0, 0, 1000, 2000)
        // The first shown text in each row is the user's name.
        return (0 until live.childCount).map { shownTexts(live.getChildAt(it)).first() }
    }

    private fun tapLiveUser(room: ViewAllNavigationActivity, name: String) {
        val live = room.findViewById<RecyclerView>(R.id.rvLiveUsers)!!
        (0 until live.childCount).map { live.getChildAt(it) }.first { shownTexts(it).first() == name }.performClick()
    }

    /**
     * The popup's content view is taken as the one action's TextView. The result is null when no
     * popup has been shown.
     */
    private fun latestPopupAction(): TextView? =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView as TextView?

    @Test
    fun theHostTurnsOffAPresentersAudioAndVideoAndBansASpectatorWhoMayNotJoinAgain() {
        val room = joinRoom("lena.fischer@example.com")
        assertEquals(listOf("Lena Fischer", "James Carter", "Mei Tan"), liveNames(room))

        tapLiveUser(room, "James Carter")
        // On a presenter, the host's one action is turning off audio and video.
        assertEquals("Turn off audio and video", latestPopupAction()!!.text.toString())
        latestPopupAction()!!.performClick()
        // The server keeps it: asked again, it says so; the presenter stays in the room.
        val request = UserInteractionRequest().also { it.setRoomId("r-302"); it.setTargetId("6501a1f0c2e4a1b2c3d4e504") }
        val service = appComponent().service(UserInteractionService::class.java)
        // waitUntil repeats the call until the server answers that the media is already off. That
        // answer can only come once the first action has been stored.
        assertTrue(waitUntil {
            service.interact(Request(Payload(request)), "ROOM_OFF_AV_BY_MODERATOR").blockingGet().error?.message ==
                "That user's audio and video are already off."
        })
        assertEquals(listOf("Lena Fischer", "James Carter", "Mei Tan"), liveNames(room))

        tapLiveUser(room, "Mei Tan")
        // On a spectator, the host's action is Ban, and the banned user then drops out of the live
        // list.
        assertEquals("Ban", latestPopupAction()!!.text.toString())
        latestPopupAction()!!.performClick()
        assertTrue(waitUntil { liveNames(room) == listOf("Lena Fischer", "James Carter") })

        // The banned spectator may not join again.
        openHome(server, "mei.tan@example.com")
        val join = com.torritra.models.joinroom.JoinRoomRequest().also { it.roomId = "r-302" }
        val answer = appComponent().service(api.RoomService::class.java).validateJoinRoom(Request(Payload(join))).blockingGet()
        // The refusal names the room the user was removed from.
        assertEquals("The host removed you from Hiring clinic.", answer.error?.message)
    }

    @Test
    fun theHostsMoreActionsShowRaisedHandsAndBannedSpectators() {
        val room = joinRoom("lena.fischer@example.com")
        room.findViewById<View>(R.id.txtMoreActions)!!.performClick()
        var sheet: app.schedule.UserActionBottomSheet? = null
        idleUntil {
            // The sheet is a child of the room's current ExhibitorFragment, not of the activity.
            sheet = (room.currentFragment as ExhibitorFragment).childFragmentManager
                .findFragmentByTag(app.schedule.UserActionBottomSheet.TAG) as app.schedule.UserActionBottomSheet?
            sheet?.dialog?.isShowing == true
        }
        val texts = shownTexts(sheet!!.dialog!!.window!!.decorView)
        // The banned spectators row starts with its label and may carry more text after it, which
        // is why startsWith is used.
        assertTrue(texts.toString(), "Raised hands" in texts && texts.any { it.startsWith("Banned spectators") })
        sheet!!.layoutBottomSheetBinding.imgClose.performClick()
        idleUntil { sheet!!.dialog?.isShowing != true }
        // A sheet the system makes again shows the same rows.
        val again = sheet!!.remade().apply { show((room.currentFragment as ExhibitorFragment).childFragmentManager, "again") }
        idleUntil { again.dialog?.isShowing == true }
        assertTrue("Raised hands" in shownTexts(again.dialog!!.window!!.decorView))
    }

    @Test
    fun onlyTheHostMayModerate() {
        val room = joinRoom("mei.tan@example.com")
        // For a spectator the more-actions button is gone, and tapping a live user shows no popup
        // at all.
        assertEquals(View.GONE, room.findViewById<View>(R.id.txtMoreActions)!!.visibility)
        tapLiveUser(room, "James Carter")
        assertNull(latestPopupAction())
        // Asked directly, the server refuses a ban from anyone but the room's host.
        val request = UserInteractionRequest().also { it.setRoomId("r-302"); it.setTargetId("6501a1f0c2e4a1b2c3d4e505"); it.setAction("YES") }
        val answer = appComponent().service(UserInteractionService::class.java).interact(Request(Payload(request)), "ROOM_BAN_USER").blockingGet()
        assertEquals("Only the room's host can do that.", answer.error?.message)
    }
}
