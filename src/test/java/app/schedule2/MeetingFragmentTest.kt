package app.schedule2

import android.content.Intent
import app.meeting.ContestTypeHolder
import com.torritra.ui.activity.videocall.VideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitUntil
import testsupport.layOut
import testsupport.openMainScreen
import testsupport.openTab
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class MeetingFragmentTest {

    @Test
    fun theMeetingsTabListsTheUsersMeetingsAndOneIsJoined() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("MEETINGS")
            val page = main.currentFragment as MeetingFragment
            assertTrue(waitUntil { page.meetingList.isNotEmpty() })
            assertEquals(1, page.binding.meetingList.adapter!!.itemCount)
            assertEquals("ACCEPTED", page.meetingList[0].status)
            assertTrue(page.binding.contentLayout.isShown)

            page.binding.meetingList.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(waitUntil { main.currentFragment is ContestTypeHolder })
            val meeting = main.currentFragment as ContestTypeHolder
            assertTrue(waitUntil { meeting.binding != null })
            meeting.binding!!.btnJoinMeeting.performClick()
            var next: Intent? = null
            assertTrue(waitUntil { next = shadowOf(main).nextStartedActivity; next != null })
            assertEquals(VideoCallActivity::class.java.name, next!!.component!!.className)
        } finally {
            server.stop()
        }
    }
}
