package app.schedule2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.openMainScreen
import testsupport.openTab
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class MeetingFragmentTest {

    @Test
    fun theMeetingsTabListsTheUsersMeetings() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("MEETINGS")
            val page = main.currentFragment as MeetingFragment
            assertTrue(idleUntil { page.meetingList.isNotEmpty() })
            assertEquals(1, page.binding.meetingList.adapter!!.itemCount)
            assertEquals("ACCEPTED", page.meetingList[0].status)
            assertTrue(page.binding.contentLayout.isShown)
        } finally {
            server.stop()
        }
    }
}
