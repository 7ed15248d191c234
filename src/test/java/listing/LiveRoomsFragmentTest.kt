package listing

import adapters.RoomsAdapter
import bottomsheets.RoomDetailBottomSheet
import com.torritra.hrtech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.homeIdleUntil
import testsupport.openHome
import testsupport.rowsOf
import testsupport.homeTexts
import testsupport.startServer
import testsupport.tapTab

@RunWith(RobolectricTestRunner::class)
class LiveRoomsFragmentTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun roomsTabListsTheUsersRoom() {
        val home = openHome(server)
        home.tapTab("ROOMS")
        homeIdleUntil { home.rowsOf<RoomsAdapter>().isNotEmpty() }
        assertEquals(listOf("Analytics round table"), home.rowsOf<RoomsAdapter>().flatMap { homeTexts(it) })
    }

    @Test
    fun aRoomCardOpensItsDetails() {
        val home = openHome(server)
        home.tapTab("ROOMS")
        homeIdleUntil { home.rowsOf<RoomsAdapter>().isNotEmpty() }
        home.rowsOf<RoomsAdapter>()[0].findViewById<android.view.View>(R.id.cardRoom)!!.performClick()
        var sheet: RoomDetailBottomSheet? = null
        homeIdleUntil {
            sheet = home.supportFragmentManager.findFragmentByTag(RoomDetailBottomSheet.TAG) as? RoomDetailBottomSheet
            sheet?.dialog?.isShowing == true && sheet!!.binding.progressBar.visibility != android.view.View.VISIBLE
        }
        assertTrue(homeTexts(sheet!!.dialog!!.window!!.decorView).contains("Analytics round table"))
    }
}
