package app.contest.ui

import android.view.View
import com.torritra.hrtech.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.idleUntil
import testsupport.openContest
import testsupport.rowWithText
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ContestDetailFragmentTest {

    @Test
    fun likingAnEntryCountsTheLike() {
        val server = startServer()
        try {
            val contest = openContest(server, "anna.schmidt@example.com", "Home-office photo contest")
            val feed = (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.rvEntries
            val entry = "Kitchen table, best light in the house."
            rowWithText(feed, entry).findViewById<View>(R.id.ivLike)!!.performClick()
            idleUntil { runCatching { rowWithText(feed, entry).findViewById<android.widget.TextView>(R.id.tvLikes)!!.text.toString() == "1 like" }.getOrDefault(false) }
        } finally {
            server.stop()
        }
    }
}
