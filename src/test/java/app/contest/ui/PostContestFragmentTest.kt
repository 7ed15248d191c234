package app.contest.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.openContest
import testsupport.rowWithText
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class PostContestFragmentTest {

    @Test
    fun aResponseIsPostedAndShowsInTheContestsFeed() {
        val server = startServer()
        try {
            val contest = openContest(server, "anna.schmidt@example.com", "What should HR stop doing?")
            val detail = contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment
            detail.binding!!.btnParticipate.performClick()
            idleUntil { contest.fragmentNavigator!!.currentFragment() is PostContestFragment }
            val post = contest.fragmentNavigator!!.currentFragment() as PostContestFragment
            post.binding!!.commentInput.setText("  Annual reviews nobody reads.  ")
            contest.binding.actionButton.performClick()

            idleUntil { contest.fragmentNavigator!!.currentFragment() is ContestDetailFragment }
            val feed = (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.rvEntries
            idleUntil { runCatching { rowWithText(feed, "Annual reviews nobody reads.") }.isSuccess }
            assertTrue(feed.adapter!!.itemCount >= 1)
        } finally {
            server.stop()
        }
    }
}
