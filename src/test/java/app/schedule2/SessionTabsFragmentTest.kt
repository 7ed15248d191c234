/*
 * Checks that the Agenda tab's mySchedule button opens SessionTabsFragment, with pages titled
 * Meetings and Sessions in that order. It also checks that the Sessions page lists the user's two
 * sessions in the order the server returns them. The server started for the test is stopped in
 * finally even when an assertion fails.
 */
package app.schedule2

import adapters.ScheduleAdapter
import app.event.ResultTarget
import app.timezone.TabFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.openMainScreen
import testsupport.openTab
import testsupport.startServer
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class SessionTabsFragmentTest {

    @Test
    fun myScheduleFromTheAgendaShowsTheUsersMeetingsAndSessions() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            main.openTab("AGENDA")
            (main.currentFragment as ResultTarget).getBinding().mySchedule.performClick()
            assertTrue(waitUntil { (main.currentFragment as? SessionTabsFragment)?.view != null })
            val tabs = main.currentFragment as SessionTabsFragment
            val pages = tabs.binding.viewPager.adapter as TabFragmentAdapter
            assertEquals(listOf("Meetings", "Sessions"), pages.fragments.map { it.title })

            // The pager is moved to index 1 so the Sessions page is the one shown, and its
            // fragment's adapter is then polled for, because it is created only after the page's
            // data loads.
            tabs.binding.viewPager.currentItem = 1
            val mine = pages.fragments[1].fragment as MySessionFragment
            assertTrue(waitUntil { mine.adapter != null })
            val rows = mine.adapter as ScheduleAdapter
            assertEquals(listOf("Opening keynote: the future of HR", "Hiring with AI: a panel"), rows.sessions.map { it.title })
        } finally {
            server.stop()
        }
    }
}
