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

    @Test
    fun deletingOnesOwnEntryTakesItOffTheFeed() {
        val server = startServer()
        try {
            val contest = openContest(server, "lena.fischer@example.com", "Home-office photo contest")
            val detail = contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment
            val feed = detail.binding!!.rvEntries
            val entry = "Standing desk and a very patient cat."
            rowWithText(feed, entry).findViewById<View>(R.id.ivMore)!!.performClick()
            val menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView as android.view.ViewGroup
            (0 until menu.childCount).map { menu.getChildAt(it) as android.widget.TextView }
                .first { it.text == detail.getString(R.string.DELETE) }.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.dialogs.ConfirmDialog.TAG) != null }
            testsupport.confirmDialog()
            idleUntil { runCatching { rowWithText(feed, entry); false }.getOrDefault(true) }
            rowWithText(feed, "Kitchen table, best light in the house.")
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCommentOnAnEntryIsCountedAndTheLikersAreListed() {
        val server = startServer()
        try {
            val contest = openContest(server, "anna.schmidt@example.com", "Home-office photo contest")
            val feed = (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.rvEntries
            val entry = "Standing desk and a very patient cat."
            // Who liked Lena's entry.
            rowWithText(feed, entry).findViewById<View>(R.id.tvLikes)!!.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestLikesBottomSheetFragment.TAG)?.view != null }
            val likers = contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestLikesBottomSheetFragment.TAG)!!.requireView()
            idleUntil { testsupport.shownTexts(likers).containsAll(listOf("Ravi Menon", "James Carter")) }
            (contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestLikesBottomSheetFragment.TAG) as androidx.fragment.app.DialogFragment).dismiss()

            // The entry's comment box opens the comment sheet; the posted comment is counted.
            rowWithText(feed, entry).findViewById<View>(R.id.tvAddComment)!!.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.CommentEditDialog.TAG)?.view != null }
            val sheet = contest.supportFragmentManager.findFragmentByTag(app.schedule.CommentEditDialog.TAG)!!.requireView()
            sheet.findViewById<android.widget.EditText>(R.id.etCommentText)!!.setText("Say hi to the cat!")
            sheet.findViewById<View>(R.id.btnPostComment)!!.performClick()
            idleUntil { runCatching { rowWithText(feed, entry).findViewById<android.widget.TextView>(R.id.tvComments)!!.text.toString() == "1 comment" }.getOrDefault(false) }
        } finally {
            server.stop()
        }
    }
}
