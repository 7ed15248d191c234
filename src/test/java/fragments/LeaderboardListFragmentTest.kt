/*
 * Opens the leaderboard tab for a logged-in user and checks the top name, the user's own row with
 * its suffix, and the user's points. It then taps the points info and checks that the rewards
 * activity it starts lists points. Robolectric only records started activities, so the intent is
 * taken from the main activity's shadow and the activity is built from it by hand.
 */
package fragments

import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.openMainTab
import testsupport.shownTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class LeaderboardListFragmentTest {

    @Test
    fun leaderboardTabShowsThePodiumMyRankAndThePointsPerActivity() {
        val server = startServer()
        try {
            val main = openMainTab(server, "anna.schmidt@example.com", "LEADERBOARD")
            val board = main.currentFragment as LeaderboardListFragment
            val binding = board.fragmentLayoutBinding
            // Both names fill in after the leaderboard loads, so the wait covers the top entry and
            // the user's own row.
            idleUntil { binding.tvFirstUserName.text.isNotEmpty() && binding.tvCurrentUserName.text.isNotEmpty() }
            assertEquals("Ravi Menon", binding.tvFirstUserName.text.toString())
            assertEquals("Anna Schmidt (Me)", binding.tvCurrentUserName.text.toString())
            assertEquals("40 pts", binding.tvCurrentUserPoints.text.toString())

            binding.tvPointsInfo.performClick()
            // nextStartedActivity returns the intent the points tap started, which is checked by
            // class name before use.
            val next = shadowOf(main).nextStartedActivity
            assertEquals(LeadearboardPointsRewardActivity::class.java.name, next.component!!.className)
            val points = Robolectric.buildActivity(LeadearboardPointsRewardActivity::class.java, next).setup().get()
            idleUntil { (points.getBinding().rvPoints.adapter?.itemCount ?: 0) > 0 }
            // The list gets a fixed layout by hand, so its rows exist as views that shownTexts can
            // read.
            points.getBinding().rvPoints.layout(0, 0, 1000, 4000)
            // A row counts if it shows a points label or a bare number.
            assertTrue(shownTexts(points.window.decorView).any { it.contains("pts") || it.matches(Regex("\\d+")) })
        } finally {
            server.stop()
        }
    }
}
