/*
 * These tests cover the search screen reached three ways: from the home toolbar for people, from a
 * session's poll list for polls, and with a booth category passed in the intent. Each test types
 * into the search field and polls with idleUntil until the results show the expected texts or the
 * fragment stops loading, then checks the loaded items. The server is stopped in finally, so a
 * failing wait still frees it.
 */
package com.torritra.ui.activity.search

import android.view.View
import app.event.CallbackTargetFive
import testsupport.openSessionPlayer
import android.widget.EditText
import com.torritra.hrtech.R
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import testsupport.withInternet
import testsupport.logIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.openHome
import testsupport.shownTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun searchFromTheHomeToolbarFindsPeopleByName() {
        val server = startServer()
        try {
            val home = openHome(server)
            home.findViewById<View>(R.id.imgSearch)!!.performClick()
            // The screen is built from the intent the toolbar button started, so whatever extras
            // the home screen passes reach it.
            val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            search.findViewById<EditText>(R.id.etSearch)!!.setText("len")
            idleUntil { "Lena Fischer" in shownTexts(search.findViewById(R.id.frameResults)!!) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPollSearchListsTheSessionsPollsWhoseQuestionHoldsTheWords() {
        val server = startServer()
        try {
            val player = openSessionPlayer(server, "Opening keynote: the future of HR")
            player.binding.txtPollsTab.performClick()
            val list = player.supportFragmentManager.findFragmentById(R.id.engagementContainer) as CallbackTargetFive
            list.binding.txtSearchPolls.performClick()
            // Built from the intent the poll list started, which leads the screen to the polls
            // fragment checked next.
            val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()
            val polls = search.pollsFragment!!
            search.findViewById<EditText>(R.id.etSearch)!!.setText("screening")
            // Waiting for the adapter as well as the end of loading keeps the test from reading
            // pollItems before the first result set arrives.
            idleUntil { polls.pollAdapter != null && !polls.isLoading }
            assertEquals(listOf("Do you use AI in screening today?"), polls.pollItems.map { it.pollQuestion })
            // Another's poll not yet published is not found.
            search.findViewById<EditText>(R.id.etSearch)!!.setText("workshop")
            // An empty pollItems alone cannot tell a finished search with no match from one not
            // yet run, so the visible empty view is required too.
            idleUntil { !polls.isLoading && polls.binding.emptyView.visibility == View.VISIBLE }
            assertEquals(emptyList<String>(), polls.pollItems.map { it.pollQuestion })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aBoothCategoryListsItsBoothsAndTypedWordsNarrowThem() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
                .putExtra("camefrom", "ExhibitorCategoryFragment").putExtra("EXHIBITOR CATEGORY", "HR Software")
            val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
            idleUntil { "Acme HR Cloud" in shownTexts(search.binding.rvBooths) }
            assertEquals("HR Software", search.binding.txtFilter.text.toString())
            // Typed words narrow the category's booths by name.
            search.binding.etSearch.setText("loop")
            idleUntil { search.booths.map { it!!.name } == listOf("LearnLoop") }
        } finally {
            server.stop()
        }
    }
}
