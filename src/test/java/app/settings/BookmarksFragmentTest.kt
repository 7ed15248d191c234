/*
 * Checks the bookmarks screen of the profile section under Robolectric: bookmarked entries appear
 * in their lists and leave them when their bookmark icon is tapped. Each test opens the section
 * through inProfileSection, then polls with idleUntil until the stub server's data reaches the
 * rows, because loading is asynchronous. The second test selects tabs, reaches the tab fragments
 * through the bookmarks fragment's child fragment manager, and tells them apart by their
 * moduleType.
 */
package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.rowTexts
import testsupport.inProfileSection
import testsupport.pull
import testsupport.remade

@RunWith(RobolectricTestRunner::class)
class BookmarksFragmentTest {

    @Test
    fun bookmarkedBoothIsListedAndRemoved() {
        inProfileSection(R.id.txtBookmarks) { _, activity ->
            val list = activity.findViewById<RecyclerView>(R.id.bookmarksList)!!
            idleUntil { rowTexts(list) == listOf("Acme HR Cloud") }
            // Tapping the bookmark icon on the only booth row removes the bookmark, so the test
            // waits for both the adapter count and the shown rows to reach zero.
            list.getChildAt(0).findViewById<View>(R.id.ivBookmark)!!.performClick()
            idleUntil { list.adapter!!.itemCount == 0 && rowTexts(list).isEmpty() }
        }
    }

    @Test
    fun bookmarkedPeopleAreListedByNameAndASpeakerRemoved() {
        inProfileSection(R.id.txtBookmarks) { _, activity ->
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            // This list is read once, before tab 2 is selected, so the SPEAKER tab fragment must
            // already be among these children; otherwise the first lookup below throws.
            val people = activity.supportFragmentManager.fragments.first { it is BookmarksFragment }.childFragmentManager.fragments
                .filterIsInstance<BookMarksSpeakerDelegateTabFragment>()
            val attendees = people.first { it.moduleType == "ATTENDEE" }
            idleUntil { rowTexts(attendees.binding.shimmerBookmarks) == listOf("Mei Tan") }
            // A pull empties the list at once: the row shown stands for no item until page 1 fills it again.
            attendees.binding.refreshLayout.pull()
            val rows = attendees.binding.shimmerBookmarks
            assertEquals(RecyclerView.NO_POSITION, rows.getChildAdapterPosition(rows.getChildAt(0)))
            idleUntil { rowTexts(attendees.binding.shimmerBookmarks) == listOf("Mei Tan") }
            // A tab the system makes again keeps its list.
            assertEquals("ATTENDEE", attendees.remade().moduleType)
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
            val speakers = people.first { it.moduleType == "SPEAKER" }
            val list = speakers.binding.shimmerBookmarks
            idleUntil { rowTexts(list) == listOf("Ravi Menon") }
            list.getChildAt(0).findViewById<View>(R.id.ivBookmark)!!.performClick()
            // Removal is checked in the fragment's speakers list and in the shown rows, so a list
            // emptied in only one of the two still fails.
            idleUntil { speakers.speakers.isEmpty() && rowTexts(list).isEmpty() }
        }
    }
}
