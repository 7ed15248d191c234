/*
 * Checks the meeting-request sheet against a stub server that each test starts and stops itself.
 * The first test builds the sheet directly from availability that the main screen fetches through
 * a callback, and checks that it opens ready and rejects a message that is too short. The second
 * reaches the sheet as a user would, from a slot on a speaker's profile. It then reads the
 * server's meeting list to confirm the request was stored with that slot's start and end.
 * waitUntil reports whether its condition came true, so every wait is asserted.
 */
package app.schedule

import app.callback.UserMeetingCallback
import api.MeetingService
import app.timezone.DateSlotAdapter
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingListRequest
import testsupport.appComponent
import testsupport.openHome
import testsupport.openSpeaker
import com.torritra.models.usermeeting.UserMeetingResponse
import org.junit.Assert.assertEquals
import utils.TimeZoneProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitUntil
import testsupport.layOut
import testsupport.openMainScreen
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ScheduleMeetingSheetTest {

    @Test
    fun theMeetingSheetOffersTheDaysAndRefusesAShortMessage() {
        // Started here rather than in a setup method; finally stops it even when an assertion
        // fails.
        val server = startServer()
        try {
            val main = openMainScreen(server)
            val ravi = "6501a1f0c2e4a1b2c3d4e502"
            var availability: UserMeetingResponse? = null
            // The availability comes back through a callback, so the test copies it out and polls
            // until it is set.
            main.fetchUserMeeting(ravi, object : UserMeetingCallback {
                override fun onUserMeeting(response: UserMeetingResponse?) { availability = response }
            })
            assertTrue(waitUntil { availability != null })
            val sheet = ScheduleMeetingSheet(availability!!, null, "Ravi Menon", ravi, false, SpeakerProfileSheet::class.java.simpleName)
            sheet.show(main.supportFragmentManager, ScheduleMeetingSheet.TAG)
            // A lambda, so the binding is read on each use, after the sheet's view has been
            // created.
            val binding = { sheet.layoutBottomSheetBinding }
            // `?: 0 > 0` parses as (count ?: 0) > 0, so a missing adapter counts as no days.
            assertTrue(waitUntil { sheet.isAdded && binding().rvDates.adapter?.itemCount ?: 0 > 0 })
            // The sheet opens ready for a message: its content shown and its button live.
            assertEquals(android.view.View.VISIBLE, binding().layoutContent.visibility)
            assertTrue(binding().txtSubmit.isEnabled)
            // layOut() gives the list a layout so that its view holders exist; the first day is
            // tapped.
            binding().rvDates.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            binding().etMessage.setText("Hi")
            binding().txtSubmit.performClick()
            // "Hi" is two characters, too short: the error appears on tilMessage and the sheet
            // stays open.
            assertEquals(main.getString(R.string.INVALID_REASON_LENGTH), binding().tilMessage.error)
            assertTrue(sheet.isAdded)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aMeetingIsAskedForInAHalfHourTheServerOffers() {
        val server = startServer()
        try {
            // James is in New York, six hours behind the event: the days are his.
            val main = openHome(server, "james.carter@example.com")
            // Opens the speaker's profile sheet from the home screen.
            val profile = main.openSpeaker("Ravi Menon")
            assertTrue(waitUntil { profile.userMeeting != null })
            // The earliest slots to meet him, each row saying when in his zone: a tap on the
            // second (a later day) opens the sheet on that slot's day.
            val offered = profile.userMeeting!!.quickSlots!![1]!!
            val slots = profile.layoutBottomSheetBinding.rvSlots.layOut()
            val row = (slots.findViewHolderForAdapterPosition(1) as app.ui.SlotAdapter.SlotViewHolder).binding.txtSlot
            // Formats times in the zone TimeZoneProvider gives for the screen, as the row is
            // expected to show them.
            val shown = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).apply { timeZone = TimeZoneProvider.getTimeZone(main) }
            assertEquals(shown.format(Date(offered.meetingStartTimeMilli!!.toLong())), row.text.toString())
            // Tapping the slot row opens the meeting sheet on that slot's day.
            row.performClick()
            var sheet: ScheduleMeetingSheet? = null
            assertTrue(waitUntil {
                // The sheet is assigned inside the condition, so the last lookup is kept for the
                // steps below.
                sheet = main.supportFragmentManager.findFragmentByTag(ScheduleMeetingSheet.TAG) as ScheduleMeetingSheet?
                (sheet?.layoutBottomSheetBinding?.rvDates?.adapter?.itemCount ?: 0) > 0
            })
            val binding = sheet!!.layoutBottomSheetBinding
            val days = binding.rvDates.layOut().adapter as DateSlotAdapter
            // single also asserts that exactly one day is selected; that day's open slots must
            // start at the offered slot's start.
            assertTrue(waitUntil { days.dates.single { it.isSelected }.meetingOpenSlotsDate?.startTime == offered.meetingStartTimeMilli!!.toLong() })
            binding.etMessage.setText("Let us talk about the attrition model.")
            binding.txtSubmit.performClick()
            // The sheet closes once the request is accepted.
            assertTrue(waitUntil { !sheet!!.isAdded })

            // Reads the first page of up to 20 meetings straight from the server's service.
            val meetings = appComponent().service(MeetingService::class.java)
                .getMeetings(Request(Payload(MeetingListRequest(1, 20)))).blockingGet().success!!.data!!.meetings!!.listitem
            // The only pending meeting is the one just requested; single fails if there is none or
            // more than one.
            val asked = meetings.single { it.status == "PENDING" }
            assertEquals(offered.meetingStartTimeMilli!!.toLong(), asked.meetingStartTime)
            assertEquals(offered.meetingEndTimeMilli!!.toLong(), asked.meetingEndTime)
        } finally {
            server.stop()
        }
    }
}
