/*
 * Tests the session sheet that opens from an agenda row, under Robolectric against a stub server.
 * Before each test the main screen opens on the AGENDA tab. openSession reloads the agenda, waits
 * for its seven rows, taps the row with the given title and returns the sheet once its dialog is
 * showing. Each test then works the sheet's buttons and checks the started intent, the toast or
 * the sheet's agendaInfo. Where a change should persist, it checks what the server kept through
 * BriefcaseService or a reloaded agenda. Waits go through waitUntil inside assertTrue, so a
 * condition that never comes fails the test.
 */
package app.schedule

import adapters.AgendaAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.ResultTarget
import api.BriefcaseService
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.models.profile.BriefcaseNoteRequest
import testsupport.appComponent
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.waitUntil
import testsupport.layOut
import testsupport.openMainScreen
import testsupport.openTab
import testsupport.remade
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class SessionDetailSheetTest {

    private lateinit var server: StubServer
    /**
     * start sets both before each test. main is the activity whose fragment manager holds the
     * sheets and whose shadow records most started intents.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        server = startServer()
        main = openMainScreen(server)
        // Each test begins on the agenda tab, which agendaRows reads as main's current fragment.
        main.openTab("AGENDA")
    }

    @After
    fun stop() = server.stop()

    /** The agenda's rows, once loaded afresh. */
    private fun agendaRows(): AgendaAdapter {
        // The agenda fragment is reached through ResultTarget, whose submit reloads its list.
        val agenda = main.currentFragment as ResultTarget
        agenda.submit("", "NO")
        val rows = agenda.getBinding().rvSessions.adapter as AgendaAdapter
        // The list is ready only when the action view is enabled again and all 7 sessions are in.
        // Both conditions must hold before a row is tapped.
        assertTrue(waitUntil { agenda.getBinding().actionView.isEnabled && rows.itemCount == 7 })
        return rows
    }

    /** Taps the agenda's row of that title and gives the session sheet it opens. */
    private fun openSession(title: String): SessionDetailSheet {
        val rows = agendaRows()
        // layOut lays the list out so the holder for the row's position exists.
        val list = (main.currentFragment as ResultTarget).getBinding().rvSessions.layOut()
        // indexOfFirst gives the row's position in agendaList. A title that is not listed gives
        // -1, for which no holder is found.
        list.findViewHolderForAdapterPosition(rows.agendaList.indexOfFirst { it!!.title == title })!!.itemView.performClick()
        var sheet: SessionDetailSheet? = null
        // The sheet counts as open only once its dialog is showing, not merely once it is added.
        assertTrue(waitUntil { sheet = main.supportFragmentManager.findFragmentByTag(SessionDetailSheet.TAG) as SessionDetailSheet?; sheet?.dialog?.isShowing == true })
        return sheet!!
    }

    @Test
    fun aRowOpensTheSessionsDetailsWithItsFiles() {
        val sheet = openSession("Opening keynote: the future of HR")
        // The files area shows before its list is filled: wait for the session's one file.
        assertTrue(waitUntil { sheet.binding.filesLayout.visibility == View.VISIBLE && sheet.binding.filesRecyclerView.adapter?.itemCount == 1 })
        // The register button is hidden for this session.
        assertEquals(View.GONE, sheet.binding.txtRegister.visibility)

        // A sheet the system makes again shows the same session.
        sheet.dismiss()
        val again = sheet.remade()
        again.show(main.supportFragmentManager, SessionDetailSheet.TAG)
        assertTrue(waitUntil { again.binding.filesRecyclerView.adapter?.itemCount == 1 })
        // The title must come back on the remade sheet's agendaItem.
        assertEquals("Opening keynote: the future of HR", again.agendaItem!!.title)
    }

    @Test
    fun removingASessionFromMyScheduleReachesTheServer() {
        val sheet = openSession("Opening keynote: the future of HR")
        // isInMySchedule holds the strings "true" or "false", not a Boolean.
        assertEquals("true", sheet.agendaInfo!!.isInMySchedule)
        sheet.binding.frmAdd.performClick()
        // The toast appears at once on the click, before the server answers, so only the later
        // wait shows that the change landed.
        assertEquals(main.getString(R.string.AGENDA_REMOVED_FROM_CALENDAR), ShadowToast.getTextOfLatestToast())
        assertTrue(waitUntil { sheet.agendaInfo!!.isInMySchedule == "false" })
        sheet.dismiss()
        // The reloaded agenda, matched by agendaId 101, shows that the server kept the removal.
        assertEquals("false", agendaRows().agendaList.first { it!!.agendaId == 101 }!!.agendaInfo!!.isInMySchedule)
    }

    @Test
    fun registeringForASessionIsConfirmedAndKeptByTheServer() {
        val sheet = openSession("Workshop: structured interviews")
        assertEquals(main.getString(R.string.REGISTER), sheet.binding.txtRegister.text.toString())
        // The seat count, here 20, is formatted into the seats-left string.
        assertEquals(main.getString(R.string.COUNT_SEATS_LEFT, "20"), sheet.binding.txtRegistrationStatus.text.toString())
        sheet.binding.txtRegister.performClick()
        assertTrue(waitUntil { sheet.binding.txtRegistrationStatus.text == main.getString(R.string.REGISTRATION_CONFIRMED) })
        // The schedule button then waits for its own answer, not the registration's.
        sheet.binding.frmAdd.performClick()
        // The button is disabled straight after the tap and enabled again once its own answer
        // arrives.
        assertFalse(sheet.binding.frmAdd.isEnabled)
        assertTrue(waitUntil { sheet.binding.frmAdd.isEnabled })
        assertEquals("true", sheet.agendaInfo!!.isInMySchedule)
        sheet.dismiss()
        // After a reload, agenda 105's isRegistred reads YES on the server's copy.
        assertEquals("YES", agendaRows().agendaList.first { it!!.agendaId == 105 }!!.isRegistred)
    }

    @Test
    fun theCalendarButtonHandsTheSessionToTheCalendarApp() {
        val sheet = openSession("Hiring with AI: a panel")
        sheet.binding.frmCalendar.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The calendar app receives an edit intent whose extras use the calendar's key names.
        assertEquals(Intent.ACTION_EDIT, intent.action)
        assertEquals("Hiring with AI: a panel", intent.getStringExtra("title"))
        // A one-time event at the session's own times.
        assertEquals(sheet.agendaInfo!!.startTimeMilli!!.toLong(), intent.getLongExtra("beginTime", 0))
        assertEquals(sheet.agendaInfo!!.endTimeMilli!!.toLong(), intent.getLongExtra("endTime", 0))
        assertEquals(false, intent.getBooleanExtra("allDay", true))
        assertEquals(null, intent.getStringExtra("rrule"))
    }

    @Test
    fun anEndedSessionWithARecordingIsWatchedInTheSessionPlayer() {
        val sheet = openSession("Welcome coffee")
        // For an ended session with a recording, the join button is shown and labelled watch
        // instead.
        assertEquals(View.VISIBLE, sheet.binding.txtJoinSession.visibility)
        assertEquals(main.getString(R.string.WATCH_SESSION), sheet.binding.txtJoinSession.text.toString())
        sheet.binding.txtJoinSession.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, intent.component!!.className)
        // The only type difference from the live Vimeo case below is WATCH versus JOIN.
        assertEquals("WATCH", intent.getStringExtra("SESSION_TYPE"))
        assertEquals("VIMEO", intent.getStringExtra("SESSION_VIDEO_TYPE"))
        assertEquals("https://vimeo.com/76979871", intent.getStringExtra("SESSION_VIDEO_ID"))
    }

    @Test
    fun aLiveVimeoSessionIsJoinedInTheSessionPlayer() {
        val sheet = openSession("Live: recruiting on video")
        assertEquals(View.VISIBLE, sheet.binding.txtJoinSession.visibility)
        assertEquals(main.getString(R.string.JOIN_SESSION), sheet.binding.txtJoinSession.text.toString())
        sheet.binding.txtJoinSession.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("JOIN", intent.getStringExtra("SESSION_TYPE"))
        assertEquals("VIMEO", intent.getStringExtra("SESSION_VIDEO_TYPE"))
        assertEquals("https://vimeo.com/event/4401", intent.getStringExtra("SESSION_VIDEO_ID"))
    }

    @Test
    fun joiningALiveZoomWebinarOpensTheServersJoinLinkInACustomTab() {
        val sheet = openSession("Live: ask the recruiters (webinar)")
        assertEquals(main.getString(R.string.JOIN_SESSION), sheet.binding.txtJoinSession.text.toString())
        sheet.binding.txtJoinSession.performClick()
        var intent: Intent? = null
        // The join link comes from the server before the tab opens, so the test polls for the
        // started intent.
        assertTrue(waitUntil { intent = shadowOf(main).nextStartedActivity; intent != null })
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The intent is aimed at the Chrome package, and the link carries the user's name as
        // uname.
        assertEquals("com.android.chrome", intent!!.`package`)
        assertEquals("https://zoom.us/w/85012345678?uname=Anna+Schmidt", intent!!.dataString)
        // The sheet stays added while the tab opens.
        assertTrue(sheet.isAdded)
    }

    @Test
    fun aSessionNotYetStartedCountsDownAndOffersNoWatchButton() {
        val sheet = openSession("Hiring with AI: a panel")
        // isShown needs the view and all its parents visible. The countdown appears only after the
        // sheet shows.
        assertTrue(waitUntil { sheet.binding.txtTimeRemaining.isShown })
        assertEquals(View.GONE, sheet.binding.txtJoinSession.visibility)
    }

    @Test
    fun aNoteTakenOnASessionIsKeptInTheBriefcase() {
        val sheet = openSession("Hiring with AI: a panel")
        sheet.binding.frmNote.performClick()
        var note: NoteDialogFragment? = null
        // The note dialog is a child of the sheet, found by its tag on the sheet's child manager.
        assertTrue(waitUntil { note = sheet.childFragmentManager.findFragmentByTag(NoteDialogFragment.TAG) as NoteDialogFragment?; note?.view != null })
        note!!.binding.edtNote.setText("Ask about bias audits")
        note!!.binding.btnSaveNote.performClick()
        // The dialog removes itself once the note is saved, which marks the save as done.
        assertTrue(waitUntil { !note!!.isAdded })

        // The notes are read back for the AGENDA label, first page of 20. Each must pair the
        // session title with the note's text.
        val notes = appComponent().service(BriefcaseService::class.java)
            .fetchBriefcaseNotes(Request(Payload(BriefcaseNoteRequest(label = "AGENDA", pageSize = 20, page = 0))))
            .blockingGet().success!!.data!!.notes!!
        assertEquals(listOf("Hiring with AI: a panel" to "Ask about bias audits"), notes.map { it.title to it.notes })
    }

    /** Taps the menu of the session file's row and the action labelled label in the popup it shows. */
    private fun fileAction(sheet: SessionDetailSheet, label: Int) {
        // The files list's adapter is held in speakerAdapter, which stays null until the files
        // load.
        assertTrue(waitUntil { sheet.speakerAdapter != null })
        val files = sheet.speakerAdapter!!
        sheet.binding.filesRecyclerView.layOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMenu)!!.performClick()
        // The popup's content is a group of text actions. first() throws if no action's text
        // equals the label's string.
        val actions = files.fileActionsPopup!!.contentView as ViewGroup
        (0 until actions.childCount).map { actions.getChildAt(it) as TextView }.first { it.text == main.getString(label) }.performClick()
    }

    @Test
    fun aSessionsFileIsAddedToTheBriefcaseAndViewed() {
        val sheet = openSession("Opening keynote: the future of HR")
        fileAction(sheet, R.string.ADD_TO_BRIEFCASE)
        val briefcase = appComponent().service(BriefcaseService::class.java)
        assertTrue(waitUntil {
            // The briefcase is polled until it lists the file under its real_filename.
            briefcase.getBriefcaseFiles(Request(Payload(BriefcaseFileRequest(limit = 20, page = 0)))).blockingGet()
                .success!!.data!!.files!!.any { it.real_filename == "Keynote slides.pdf" }
        })

        fileAction(sheet, R.string.VIEW_FILE)
        // This intent is taken from the application's queue of started activities rather than from
        // main's.
        val view = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file opens in the Google Drive viewer, with the file's address appended as the url
        // parameter.
        assertTrue(view.dataString!!.startsWith("https://drive.google.com/viewerng/viewer?embedded=true&url="))
        assertTrue(view.dataString!!.endsWith("/keynote-slides.pdf"))

        // Opened again, the sheet offers to take the file out of the briefcase.
        sheet.dismiss()
        // A freshly opened sheet must offer removal. fileAction fails if that label is not in the
        // popup.
        fileAction(openSession("Opening keynote: the future of HR"), R.string.REMOVE_FROM_BRIEFCASE)
    }
}
