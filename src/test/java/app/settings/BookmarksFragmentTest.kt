/*
 * Opens the Bookmarks entry of the profile menu through inProfileSection and checks each bookmark
 * tab's list against the server's data. The first test removes the single bookmarked booth with
 * its row's bookmark icon. The second finds the people tabs among BookmarksFragment's child
 * fragments and reads the attendee tab's list. It then switches to the speaker tab and removes its
 * only entry. Every check goes through idleUntil because lists fill and empty after asynchronous
 * server replies.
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

@RunWith(RobolectricTestRunner::class)
class BookmarksFragmentTest {

    @Test
    fun bookmarkedBoothIsListedAndRemoved() {
        inProfileSection(R.id.txtBookmarks) { _, activity ->
            val list = activity.findViewById<RecyclerView>(R.id.bookmarksList)!!
            idleUntil { rowTexts(list) == listOf("Acme HR Cloud") }
            list.getChildAt(0).findViewById<View>(R.id.ivBookmark)!!.performClick()
            // Both the adapter count and the visible rows must reach zero, so a row left on screen
            // after the data is cleared still fails the test.
            idleUntil { list.adapter!!.itemCount == 0 && rowTexts(list).isEmpty() }
        }
    }

    @Test
    fun bookmarkedPeopleAreListedByNameAndASpeakerRemoved() {
        inProfileSection(R.id.txtBookmarks) { _, activity ->
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            // The child fragments are collected once, right after tab 1 is selected, and the
            // speaker fragment is later looked up in that same list after tab 2 is selected.
            val people = activity.supportFragmentManager.fragments.first { it is BookmarksFragment }.childFragmentManager.fragments
                .filterIsInstance<BookMarksSpeakerDelegateTabFragment>()
            idleUntil { rowTexts(people.first { it.moduleType == "ATTENDEE" }.binding.shimmerBookmarks) == listOf("Mei Tan") }
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
            val speakers = people.first { it.moduleType == "SPEAKER" }
            val list = speakers.binding.shimmerBookmarks
            idleUntil { rowTexts(list) == listOf("Ravi Menon") }
            list.getChildAt(0).findViewById<View>(R.id.ivBookmark)!!.performClick()
            idleUntil { speakers.speakers.isEmpty() && rowTexts(list).isEmpty() }
        }
    }
}
