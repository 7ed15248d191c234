/*
 * Tests the speaker profile sheet opened from the home screen against a stub server. Each test
 * opens the same speaker through openSpeaker, taps one control, and checks the sheet's views, the
 * intent it starts, or what the server kept: bookmarks, briefcase notes and analytics events.
 * idleUntil runs until its condition holds. The server is stopped after every test.
 */
package app.schedule

import android.view.View
import api.BriefcaseService
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseNoteRequest
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torritra.hrtech.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.appComponent
import testsupport.idleUntil
import testsupport.layOut
import testsupport.openHome
import testsupport.openSpeaker
import testsupport.shownTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class SpeakerProfileSheetTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aSpeakerRowOpensTheProfileWithBioAndSessions() {
        val home = openHome(server)
        val sheet = home.openSpeaker("Ravi Menon")
        // Texts are read from the dialog's window, where the sheet is drawn.
        val texts = shownTexts(sheet.dialog!!.window!!.decorView)
        assertTrue(texts.containsAll(listOf("Ravi Menon", "Keynote", "Sessions for Ravi Menon")))
        assertTrue(texts.any { it.startsWith("Chief People Officer at Northwind Labs") })
        // The speaker's sessions show and a tap opens the session.
        val sessions = sheet.layoutBottomSheetBinding.rvAgendas.layOut()
        assertEquals(listOf("Opening keynote: the future of HR", "People analytics in practice"),
            (0 until 2).map { shownTexts(sessions.findViewHolderForAdapterPosition(it)!!.itemView).first() })
        sessions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 101 is the opening keynote's agenda id, so the tap opened that session.
        idleUntil { (home.supportFragmentManager.findFragmentByTag(SessionDetailSheet.TAG) as SessionDetailSheet?)?.agendaId == 101 }
    }

    @Test
    fun anothersProfileShowsItsActionsAndOnesOwnHidesThem() {
        // Each action on Ravi's profile is seen and has art: an image, a backdrop or both (his quick
        // slots stand in for the set-up-meeting button, which the sheet hides when there are some)
        val b = openHome(server).openSpeaker("Ravi Menon").layoutBottomSheetBinding
        for (control in listOf(b.imgClose, b.btnBookmark, b.btnNote, b.btnChat)) {
            assertTrue(control.isShown && control.width > 0 && control.height > 0)
            // Controls that are not ImageViews fall back to the bookmark image's drawable.
            assertTrue(control.background != null || (control as? android.widget.ImageView ?: b.imgBookmark).drawable != null)
        }
        // On his own profile, Ravi has none of them
        val own = openHome(server, "ravi.menon@example.com").openSpeaker("Ravi Menon").layoutBottomSheetBinding
        // btnSetupMeeting is checked too, since the owner cannot book a meeting with himself.
        assertTrue(listOf(own.btnBookmark, own.btnNote, own.btnChat, own.btnSetupMeeting).none { it.isShown })
    }

    @Test
    fun bookmarkStaysOnTheServerAndATapAgainRemovesIt() {
        // Anna has bookmarked Ravi Menon (profile-data.json): a tap removes it, on the server too
        val home = openHome(server)
        val sheet = home.openSpeaker("Ravi Menon")
        // The seeded data starts with the speaker bookmarked.
        assertEquals(true, sheet.peopleDetailResponse!!.isBookmark)
        // createdFromResId gives the drawable resource now set on the bookmark image.
        fun icon() = shadowOf(sheet.layoutBottomSheetBinding.imgBookmark.drawable).createdFromResId
        sheet.layoutBottomSheetBinding.btnBookmark.performClick()
        // After the tap the icon changes to ic_bookmark.
        idleUntil { icon() == R.drawable.ic_bookmark }
        sheet.dismiss()
        val again = home.openSpeaker("Ravi Menon")
        // The reopened profile reads the bookmark as removed, so the server kept the change.
        assertEquals(false, again.peopleDetailResponse!!.isBookmark)
        again.layoutBottomSheetBinding.btnBookmark.performClick()
        // A second tap sets the bookmark again.
        idleUntil { again.peopleDetailResponse!!.isBookmark == true }
    }

    @Test
    fun chatOpensAConversationWithTheSpeaker() {
        val home = openHome(server)
        val sheet = home.openSpeaker("Ravi Menon")
        sheet.layoutBottomSheetBinding.btnChat.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals("com.torritra.ui.activity.chat.NewChatActivity", next.component!!.className)
        // The chat is opened for the speaker's user id, not for the profile's id.
        assertEquals(sheet.peopleDetailResponse!!.userIdOfSpeaker, next.getStringExtra("TARGET_ID"))
    }

    @Test
    fun setUpAMeetingOpensTheSlotsSheet() {
        val home = openHome(server)
        val sheet = home.openSpeaker("Ravi Menon")
        idleUntil { sheet.userMeeting != null }
        // The last of the earliest slots is "view more", to pick a day.
        val slots = sheet.layoutBottomSheetBinding.rvSlots.layOut()
        (slots.findViewHolderForAdapterPosition(slots.adapter!!.itemCount - 1) as app.ui.SlotAdapter.SlotViewHolder).binding.txtSlot.performClick()
        // Passes once the meeting sheet's dialog is showing.
        idleUntil { (home.supportFragmentManager.findFragmentByTag(ScheduleMeetingSheet.TAG) as? DialogFragment)?.dialog?.isShowing == true }
    }

    @Test
    fun aSpeakersFileGoesToTheBriefcase() {
        val home = openHome(server)
        val files = home.openSpeaker("Ravi Menon").layoutBottomSheetBinding.rvFiles
        idleUntil { files.adapter?.itemCount == 1 }
        // The user scrolls down to the files.
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        files.layout(0, 0, 1080, 400)
        val row = files.getChildAt(0)!!
        assertEquals("Culture keynote slides", row.findViewById<TextView>(R.id.txtFileName)!!.text.toString())
        row.findViewById<View>(R.id.imgBriefcase)!!.performClick()
        idleUntil {
            // The confirmation is a snackbar on the home window, matched by its full text.
            home.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                "Culture keynote slides is added to your briefcase."
        }
    }

    @Test
    fun aNoteOnTheSpeakerIsKeptAmongTheSpeakerNotes() {
        val home = openHome(server)
        home.openSpeaker("Ravi Menon").layoutBottomSheetBinding.btnNote.performClick()
        var note: NoteDialogFragment? = null
        idleUntil { note = home.supportFragmentManager.findFragmentByTag(NoteDialogFragment.TAG) as NoteDialogFragment?; note?.view != null }
        note!!.binding.edtNote.setText("Ask about the people analytics team")
        note!!.binding.btnSaveNote.performClick()
        idleUntil { !note!!.isAdded }
        val notes = appComponent().service(BriefcaseService::class.java)
            .fetchBriefcaseNotes(Request(Payload(BriefcaseNoteRequest(label = "SPEAKER", pageSize = 20, page = 0))))
            .blockingGet().success!!.data!!.notes!!
        // The note is stored under the SPEAKER label and titled with the speaker's name.
        assertTrue(notes.any { it.notes == "Ask about the people analytics team" && it.title == "Ravi Menon" })
    }

    @Test
    fun aTappedSocialLinkIsCountedByThePlatformsAnalytics() {
        val home = openHome(server)
        val sheet = home.openSpeaker("Ravi Menon")
        assertEquals(View.VISIBLE, sheet.layoutBottomSheetBinding.flLinkedin.visibility)
        sheet.layoutBottomSheetBinding.flLinkedin.performClick()
        // The social link opens as a view intent carrying the profile address.
        assertEquals("https://www.linkedin.com/in/ravi-menon-example", shadowOf(home).nextStartedActivity.dataString)
        idleUntil { server.analyticsOf("anna.schmidt@example.com").isNotEmpty() }
        // single asserts that the tap recorded exactly one analytics event for the user.
        val event = server.analyticsOf("anna.schmidt@example.com").single()
        assertEquals("SOCIAL_LINK", event["ACTION"])
        assertEquals("SPEAKER", event["TYPE"])
        // TYPE_ID is compared as the string the server recorded.
        assertEquals("8801", event["TYPE_ID"])
        assertEquals("LINKEDIN", event["SOCIAL_ACCOUNT"])
    }
}
