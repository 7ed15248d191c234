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
        val server = startServer()
        try {
            val main = openMainScreen(server)
            val ravi = "6501a1f0c2e4a1b2c3d4e502"
            var availability: UserMeetingResponse? = null
            main.fetchUserMeeting(ravi, object : UserMeetingCallback {
                override fun onUserMeeting(response: UserMeetingResponse?) { availability = response }
            })
            assertTrue(waitUntil { availability != null })
            val sheet = ScheduleMeetingSheet(availability!!, null, "Ravi Menon", ravi, false, SpeakerProfileSheet::class.java.simpleName)
            sheet.show(main.supportFragmentManager, ScheduleMeetingSheet.TAG)
            val binding = { sheet.layoutBottomSheetBinding }
            assertTrue(waitUntil { sheet.isAdded && binding().rvDates.adapter?.itemCount ?: 0 > 0 })
            binding().rvDates.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            binding().etMessage.setText("Hi")
            binding().txtSubmit.performClick()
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
            val profile = main.openSpeaker("Ravi Menon")
            assertTrue(waitUntil { profile.userMeeting != null })
            // The earliest slots to meet him: a tap on the first asks for it.
            val offered = profile.userMeeting!!.quickSlots!!.first()!!
            val slots = profile.layoutBottomSheetBinding.rvSlots.layOut()
            (slots.findViewHolderForAdapterPosition(0) as app.ui.SlotAdapter.SlotViewHolder).binding.txtSlot.performClick()
            var sheet: ScheduleMeetingSheet? = null
            assertTrue(waitUntil {
                sheet = main.supportFragmentManager.findFragmentByTag(ScheduleMeetingSheet.TAG) as ScheduleMeetingSheet?
                (sheet?.layoutBottomSheetBinding?.rvDates?.adapter?.itemCount ?: 0) > 0
            })
            val binding = sheet!!.layoutBottomSheetBinding
            // The slot's day offers that half hour.
            val days = binding.rvDates.adapter as DateSlotAdapter
            val day = days.dates.indexOfFirst { it.meetingOpenSlotsDate?.startTime == offered.meetingStartTimeMilli!!.toLong() }
            binding.rvDates.layOut().findViewHolderForAdapterPosition(day)!!.itemView.performClick()
            binding.etMessage.setText("Let us talk about the attrition model.")
            binding.txtSubmit.performClick()
            assertTrue(waitUntil { !sheet!!.isAdded })

            val meetings = appComponent().service(MeetingService::class.java)
                .getMeetings(Request(Payload(MeetingListRequest(1, 20)))).blockingGet().success!!.data!!.meetings!!.listitem
            val asked = meetings.single { it.status == "PENDING" }
            assertEquals(offered.meetingStartTimeMilli!!.toLong(), asked.meetingStartTime)
            assertEquals(offered.meetingEndTimeMilli!!.toLong(), asked.meetingEndTime)
        } finally {
            server.stop()
        }
    }
}
