/*
 * A Robolectric test of the ENGAGE tab's contest list against a test server. It waits for the list
 * adapter, filters by the QUIZ tag and taps a quiz. Robolectric records a started activity instead
 * of launching it, so the test builds the contest navigation activity from that recorded intent.
 * It ends on the quiz's entries feed and its hidden participate button.
 */
package app.contest.ui

import com.torritra.ui.activity.ContestNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.openMainTab
import testsupport.rowWithText
import testsupport.shownTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ContestListFragmentTest {

    @Test
    fun engageTabListsContestsFiltersByTypeAndOpensOne() {
        val server = startServer()
        try {
            val main = openMainTab(server, "anna.schmidt@example.com", "ENGAGE")
            val list = main.currentFragment as ContestListFragment
            val binding = list.fragmentLayoutBinding
            idleUntil { binding.contestList.adapter is contestadapters.ContestListAdapter }
            // The unfiltered list must hold a non-quiz contest first, so the filter can be seen to
            // narrow the list.
            rowWithText(binding.contestList, "Home-office photo contest")

            rowWithText(binding.tagList, main.getString(com.torritra.hrtech.R.string.QUIZ)).performClick()
            // The wait checks every listed type as a set, so a single non-quiz contest left in the
            // list keeps it waiting.
            idleUntil { (binding.contestList.adapter as contestadapters.ContestListAdapter).contestList.map { it.contestType }.toSet() == setOf("QUIZ") }
            rowWithText(binding.contestList, "History of work quiz").performClick()

            val next = shadowOf(main).nextStartedActivity
            assertEquals(ContestNavigationActivity::class.java.name, next.component!!.className)
            val contest = Robolectric.buildActivity(ContestNavigationActivity::class.java, next).setup().get()
            // Passes a longer limit of 5_000 to the wait, because the detail screen loads from the
            // server after setup.
            idleUntil(5_000) { contest.fragmentNavigator?.currentFragment() is ContestDetailFragment }
            assertTrue(shownTexts(contest.window.decorView).contains("History of work quiz"))
            // The contest's entries feed.
            val detail = contest.fragmentNavigator?.currentFragment() as ContestDetailFragment
            // Exactly one entry is expected, the ended quiz's score row.
            idleUntil { detail.binding?.rvEntries?.adapter?.itemCount == 1 }
            rowWithText(detail.binding!!.rvEntries, "Score 9 of 10")
            // The quiz has ended: there is no taking part any more.
            assertEquals(android.view.View.GONE, detail.binding!!.btnParticipate.visibility)
        } finally {
            server.stop()
        }
    }
}
