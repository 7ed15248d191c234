/*
 * Drives the Meetings tab end to end under Robolectric, against a server that each test starts and
 * then stops in a finally block, so a failed assertion still releases it. The first test checks
 * that the list holds one accepted meeting. It then taps that row to open ContestTypeHolder and
 * checks that joining starts VideoCallActivity with the counterpart's name in the CALL_NAME extra.
 * The second test opens the same meeting and moves it through MeetingSlotBottomSheet. It then
 * checks the new start, the unchanged length and the new status. Every screen change is polled
 * with waitUntil because fragments and their data arrive asynchronously.
 */
package app.schedule2

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import bottomsheets.MeetingSlotBottomSheet
import com.torritra.utils.CalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import utils.TimeZoneProvider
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
            // waitUntil returns whether its condition came true, so wrapping it in assertTrue
            // turns a timeout into a clear failure instead of letting the next line index an empty
            // list.
            assertTrue(waitUntil { page.meetingList.isNotEmpty() })
            assertEquals(1, page.binding.meetingList.adapter!!.itemCount)
            assertEquals("ACCEPTED", page.meetingList[0].status)
            assertTrue(page.binding.contentLayout.isShown)

            // layOut is called first so the RecyclerView has bound its rows; otherwise
            // findViewHolderForAdapterPosition(0) has no holder to return and the !! throws.
            page.binding.meetingList.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(waitUntil { main.currentFragment is ContestTypeHolder })
            val meeting = main.currentFragment as ContestTypeHolder
            assertTrue(waitUntil { meeting.binding != null })
            assertEquals("Lena Fischer", meeting.binding!!.tvMeetingWith.text.toString())
            meeting.binding!!.btnJoinMeeting.performClick()
            // The polling lambda stores the started intent in next as a side effect, because the
            // join click may start the activity only after later main-thread work.
            var next: Intent? = null
            assertTrue(waitUntil { next = shadowOf(main).nextStartedActivity; next != null })
            assertEquals(VideoCallActivity::class.java.name, next!!.component!!.className)
            assertEquals("Lena Fischer", next!!.getStringExtra("CALL_NAME"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aMeetingIsMovedToASlotPickedInTheSlotSheet() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("MEETINGS")
            val page = main.currentFragment as MeetingFragment
            assertTrue(waitUntil { page.meetingList.isNotEmpty() })
            page.binding.meetingList.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(waitUntil { (main.currentFragment as? ContestTypeHolder)?.binding != null })
            val meeting = main.currentFragment as ContestTypeHolder
            // The length is captured before rescheduling so the end can be checked to move with
            // the start, e.g. a 30-minute meeting moved to 10:30 must end at 11:00.
            val length = meeting.listSchedule!!.meetingEndTime!! - meeting.listSchedule!!.meetingStartTime!!

            meeting.binding!!.btnReschedule.performClick()
            var sheet: MeetingSlotBottomSheet? = null
            assertTrue(waitUntil { sheet = meeting.childFragmentManager.findFragmentByTag(MeetingSlotBottomSheet.TAG) as MeetingSlotBottomSheet?; sheet?.view != null })
            // Tomorrow at 10:30 AM, as the calendar shows it.
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            val calendar = sheet!!.layoutBottomSheetBinding.calendarView as CalendarView
            // When tomorrow is in a later month than the one the calendar shows (today is the
            // month's last day), the third child of the calendar's first row is clicked, which the
            // test relies on to show the next month before the day is searched.
            if (tomorrow.get(Calendar.MONTH) != calendar.calendar.get(Calendar.MONTH)) {
                ((calendar.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
            }
            // The calendar's second child holds one TextView per day, and the first cell whose
            // text equals tomorrow's day number (e.g. "5" for the 5th) is tapped.
            val days = calendar.getChildAt(1) as ViewGroup
            (0 until days.childCount).map { days.getChildAt(it) as TextView }
                .first { it.text == tomorrow.get(Calendar.DAY_OF_MONTH).toString() }.performClick()
            // The time is entered as a 12-hour value with the meridiem chosen separately, so 10,
            // 30 and AM together mean 10:30 in the morning.
            sheet!!.layoutBottomSheetBinding.npHour.value = 10
            sheet!!.layoutBottomSheetBinding.npMinute.value = 30
            sheet!!.layoutBottomSheetBinding.rgMeridiem.check(com.torritra.hrtech.R.id.rbAm)
            sheet!!.layoutBottomSheetBinding.btnConfirmSlot.performClick()

            // The expected start is built in the app's zone from TimeZoneProvider, and the date
            // part is formatted in that same zone. Tomorrow's "yyyy-MM-dd" plus " 10:30 AM" is
            // parsed to epoch milliseconds, so it matches what the sheet should send.
            val format = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH)
            format.timeZone = TimeZoneProvider.getTimeZone(main)
            val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = format.timeZone }
            val start = format.parse(dayFormat.format(tomorrow.time) + " 10:30 AM")!!.time
            // Waiting on the start first lets the server's reply arrive; once it does, the end
            // must equal start plus the captured length and the status must be PENDING.
            assertTrue(waitUntil { meeting.listSchedule!!.meetingStartTime == start })
            assertEquals(start + length, meeting.listSchedule!!.meetingEndTime)
            assertEquals("PENDING", meeting.listSchedule!!.status)
        } finally {
            server.stop()
        }
    }
}
