/*
 * Tests the people tab, a view pager of an attendees page and a speakers page under
 * PeopleTabsFragment, with sort, filter and search in a shared search layout. attendeesPage opens
 * the main screen on the attendees page, logged in as a given user. Further tests cover
 * recommendations and the attendee sheet, which bookmarks and takes notes. serverCall posts
 * straight to the server with the stored access token, so tests can check what the server kept and
 * not only what the UI shows.
 */
package app.event

import android.widget.TextView
import app.bindings.LayoutBottomSheetBinding
import android.widget.CheckBox
import app.schedule.AttendeeActionCallback
import app.schedule.FilterBottomSheet
import fragments.SessionFilterFragment
import app.schedule.NoteDialogFragment
import app.schedule.SortBottomSheet
import com.torritra.ui.activity.search.SearchActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.layOut
import testsupport.openMainTab
import testsupport.rowWithText
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class PeopleTabsFragmentTest {
    /**
     * A new server per test instance, shut down after each test by stop.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun attendeesPage(): Pair<com.torritra.ui.activity.main.MainActivity, PeopleListFragment> =
        testsupport.openAttendeesPage(server, "anna.schmidt@example.com")

    @Test
    fun peopleTabListsTheAttendeesAndSortsThem() {
        val (main, page) = attendeesPage()
        val names = page.attendeeList.map { "${it.firstName} ${it.lastName}" }
        // The attendees arrive in ascending order of full name.
        assertEquals(names.sorted(), names)
        rowWithText(page.binding.rvPeople, "James Carter")

        // Sort Z-A from the sort sheet: the list comes back reversed.
        val tabs = main.currentFragment as PeopleTabsFragment
        tabs.binding.searchLayout.imgSort.performClick()
        idleUntil { tabs.childFragmentManager.findFragmentByTag(SortBottomSheet.TAG) != null }
        (tabs.childFragmentManager.findFragmentByTag(SortBottomSheet.TAG) as SortBottomSheet).binding.rbName.performClick()
        // The list is compared with the names read before the sort, reversed, so the same people
        // must come back in the opposite order.
        idleUntil { page.attendeeList.map { "${it.firstName} ${it.lastName}" } == names.sortedDescending() }

        // The search field opens the search screen for the attendees page.
        tabs.binding.searchLayout.edtTxtSearch.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        // The SUB_PAGE extra tells the search screen which page it serves; the -1 default makes a
        // missing extra fail the assertion.
        assertEquals(1, next.getIntExtra("SUB_PAGE", -1))
    }

    @Test
    fun theSpeakersPageSortsByNameAfterTheAttendeesPage() {
        val main = openMainTab(server, "anna.schmidt@example.com", "PEOPLE")
        val tabs = main.currentFragment as PeopleTabsFragment
        // single() fails unless the tab holds exactly one speakers page.
        val speakers = tabs.childFragmentManager.fragments.filterIsInstance<ResultsFragment>().single()
        idleUntil { speakers.speakerList.map { it.name } == listOf("Ravi Menon", "Mei Tan") }
        // From the attendees page (where the tab opens) to the speakers: the sort sheet offers the speakers' sorts.
        tabs.binding.viewPager.currentItem = 1
        tabs.binding.viewPager.currentItem = 0
        tabs.binding.searchLayout.imgSort.performClick()
        idleUntil { (tabs.childFragmentManager.findFragmentByTag(SortBottomSheet.TAG) as SortBottomSheet?)?.view != null }
        val sheet = tabs.childFragmentManager.findFragmentByTag(SortBottomSheet.TAG) as SortBottomSheet
        // The category sort is offered on the sheet opened after the pager moves to item 1 and
        // back to 0.
        assertEquals(android.view.View.VISIBLE, sheet.binding.rbCategory.visibility)
        sheet.binding.rbName.performClick()
        idleUntil { speakers.speakerList.map { it.name } == listOf("Mei Tan", "Ravi Menon") }
        // The name sort leaves the speakers in ascending order, and the tab records the chosen
        // sort as option 1.
        assertEquals(1, tabs.sortOption)
    }

    @Test
    fun theFilterSheetNarrowsTheAttendeesToAnOrganisation() {
        val (main, page) = attendeesPage()
        val tabs = main.currentFragment as PeopleTabsFragment
        tabs.binding.searchLayout.imgFilter.performClick()
        var sheet: FilterBottomSheet? = null
        idleUntil { sheet = tabs.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG) as FilterBottomSheet?; sheet?.view != null }
        // A page per field of the event's attendee filter, the first listing the attendees' organisations.
        assertEquals(listOf("Organisation", "Designation", "Country"), sheet!!.filterTabs.map { it.title })
        val organisations = sheet!!.filterTabs[0].fragment as SessionFilterFragment
        // The wait ends only when all five organisations are loaded, so every position looked up
        // next has a holder.
        idleUntil { (organisations.categoryAdapter?.itemCount ?: 0) == 5 }
        val list = organisations.binding.rvFilterTags.layOut()
        (0 until 5).map { list.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox }
            .first { it.text == "Bluefield Staffing" }.isChecked = true
        sheet!!.layoutBottomSheetDorteRexBinding.btnApply.performClick()
        idleUntil { page.attendeeList.map { "${it.firstName} ${it.lastName}" } == listOf("James Carter") }
        // The filter count shows how many tags are checked, one here.
        assertEquals("1", tabs.binding.searchLayout.txtFilterCount.text.toString())
    }

    @Test
    fun theAttendeesPageRecommendsPeopleWhoShareAnInterest() {
        val (_, page) = attendeesPage()
        // Exactly one person is recommended.
        idleUntil { page.binding.rvRecommendations.adapter?.itemCount == 1 }
        // Anna and Mei share AI; nobody else shares an interest with Anna.
        rowWithText(page.binding.rvRecommendations, "Mei Tan")
        assertEquals(listOf("AI"), page.membersList.single().groups)
    }

    @Test
    fun tappingAnAttendeeShowsTheirProfileAndBookmarksThem() {
        val (main, page) = attendeesPage()
        rowWithText(page.binding.rvPeople, "James Carter").performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag(AttendeeActionCallback.TAG) != null }
        val sheet = main.supportFragmentManager.findFragmentByTag(AttendeeActionCallback.TAG) as AttendeeActionCallback
        val binding: LayoutBottomSheetBinding = sheet.layoutBottomSheetBinding
        idleUntil { binding.tvName.text.isNotEmpty() }
        assertEquals("James Carter", binding.tvName.text.toString())
        assertTrue((binding.tvDesignation as TextView).text.contains("Bluefield Staffing"))

        // The bookmark icon keeps the attendee among the user's bookmarks on the server and shows it.
        fun icon(sheet: AttendeeActionCallback) = sheet.layoutBottomSheetBinding.ivBookmark.drawable?.let { shadowOf(it).createdFromResId }
        binding.ivBookmark.performClick()
        // The icon changes right away on the tap and is asserted without waiting, while the
        // server's copy of the bookmark is polled below.
        assertEquals(com.torritra.hrtech.R.drawable.ic_bookmark_selected, icon(sheet))
        val james = page.attendeeList.first { it.firstName == "James" }.userId!!
        // The raw body of the user's attendee bookmarks is searched for the attendee's user id.
        idleUntil { serverCall("bookmarks", """{"moduleType":"ATTENDEE"}""").contains(james) }
        // Opened again, the sheet starts bookmarked, and a tap takes the bookmark off.
        sheet.dismiss()
        rowWithText(page.binding.rvPeople, "James Carter").performClick()
        var again: AttendeeActionCallback? = null
        // An identity check against the dismissed sheet ensures the new sheet instance is used,
        // not the old one that the tag may still find.
        idleUntil { again = main.supportFragmentManager.findFragmentByTag(AttendeeActionCallback.TAG) as AttendeeActionCallback?; again !== sheet && again?.view != null }
        idleUntil { icon(again!!) == com.torritra.hrtech.R.drawable.ic_bookmark_selected }
        again!!.layoutBottomSheetBinding.ivBookmark.performClick()
        assertEquals(com.torritra.hrtech.R.drawable.ic_bookmark, icon(again!!))
        idleUntil { !serverCall("bookmarks", """{"moduleType":"ATTENDEE"}""").contains(james) }
    }

    @Test
    fun aNoteOnAnAttendeeIsKeptAmongTheUsersNotes() {
        val (main, page) = attendeesPage()
        rowWithText(page.binding.rvPeople, "James Carter").performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag(AttendeeActionCallback.TAG) != null }
        val sheet = main.supportFragmentManager.findFragmentByTag(AttendeeActionCallback.TAG) as AttendeeActionCallback
        sheet.layoutBottomSheetBinding.btnAttendeeNote.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag(NoteDialogFragment.TAG) != null }
        val note = main.supportFragmentManager.findFragmentByTag(NoteDialogFragment.TAG) as NoteDialogFragment
        assertEquals("ATTENDEE", note.type)
        // An empty note is not sent.
        note.binding.btnSaveNote.performClick()
        // The dialog staying added shows the empty save was refused before anything closed it.
        assertTrue(note.isAdded)
        note.binding.edtNote.setText("Ask about the graduate programme")
        note.binding.btnSaveNote.performClick()
        idleUntil { !note.isAdded }
        val notes = serverCall("briefcase/notes", """{"label":"ATTENDEE"}""")
        // The notes body is the failure message; the note must carry both its text and the
        // attendee's name.
        assertTrue(notes, notes.contains("Ask about the graduate programme") && notes.contains("James Carter"))
    }

    private fun serverCall(path: String, data: String): String {
        // The token is read at each call, so the request runs under whatever login the app stored
        // last; a missing token becomes an empty header.
        val token = util.PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication())!!.getString("AccessToken", "")
        // data is spliced into the body raw, so it must already be valid JSON.
        val body = """{"payload":{"data":$data}}""".toRequestBody("application/json".toMediaType())
        val call = okhttp3.Request.Builder().url(server.baseUrl() + path).header("Authorization", token ?: "").post(body).build()
        // use closes the response after its body is read into a string.
        return okhttp3.OkHttpClient().newCall(call).execute().use { it.body!!.string() }
    }
}
