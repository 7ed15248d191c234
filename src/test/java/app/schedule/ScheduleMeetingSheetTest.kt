package app.schedule

import app.callback.UserMeetingCallback
import com.torritra.hrtech.R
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
}
