/*
 * Robolectric tests of a contest's detail screen inside the contest navigation activity, each
 * against its own test server that is stopped in `finally`. `openContest` signs in as the given
 * user and opens the named contest. The tests then tap views in the entries feed and check what
 * the screen shows next. They cover liking an entry, opening the contest information and its rules
 * file from the description, deleting one's own entry through a popup menu and a confirm dialog,
 * and commenting, replying and deleting on the comment screen. Rows are found by their text
 * through `rowWithText`, and the waits treat a failing lookup as the row being absent.
 */
package app.contest.ui

import android.view.View
import com.torritra.hrtech.R
import contest.ContestInfoFragment
import org.junit.Assert.assertEquals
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
            // `runCatching` turns a missing row or view into false, so the wait keeps polling
            // while the feed rebinds after the like.
            idleUntil { runCatching { rowWithText(feed, entry).findViewById<android.widget.TextView>(R.id.tvLikes)!!.text.toString() == "1 like" }.getOrDefault(false) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun theDescriptionOpensTheContestsInformationAndItsRulesFile() {
        val server = startServer()
        try {
            val contest = openContest(server, "anna.schmidt@example.com", "Home-office photo contest")
            val detail = contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment
            // No entry's comment box used yet: the toolbar's action icon has nothing to act on.
            assertEquals(View.GONE, contest.binding.actionIcon.visibility)
            // The description text comes from the server, so it is awaited before the tap.
            idleUntil { detail.binding!!.tvContestInfo.text.toString() == "Post a photo of where you work from." }
            detail.binding!!.tvContestInfo.performClick()
            // The information screen counts as ready once its `contestDetailResponse` is set. Only
            // then is the action icon expected to show.
            idleUntil { (contest.fragmentNavigator!!.currentFragment() as? ContestInfoFragment)?.contestDetailResponse != null }
            assertEquals(View.VISIBLE, contest.binding.actionIcon.visibility)
            contest.binding.actionIcon.performClick()
            // The sheet is found by tag, and a non-null view means it has been created.
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestBottomSheet.TAG)?.view != null }
            val info = contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestBottomSheet.TAG) as app.schedule.ContestBottomSheet
            assertEquals("photo-contest-rules.pdf", info.binding.tvFiles.text.toString())
            // The rules file opens at the contest's files on the server.
            info.binding.tvFiles.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(sheets.ContestAttachmentSheet.TAG)?.view != null }
            (contest.supportFragmentManager.findFragmentByTag(sheets.ContestAttachmentSheet.TAG) as sheets.ContestAttachmentSheet).binding.btnOpenAttachment.performClick()
            // The expected link is built from the test server's base URL plus the contest's files
            // path, so it follows whichever server this test started.
            assertEquals(server.baseUrl() + "contest/1/photo-contest-rules.pdf", org.robolectric.Shadows.shadowOf(contest).nextStartedActivity.dataString)
            contest.onBackPressed()
            idleUntil { contest.fragmentNavigator!!.currentFragment() is ContestDetailFragment }
            // Leaving the information screen is expected to hide the icon again.
            assertEquals(View.GONE, contest.binding.actionIcon.visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun deletingOnesOwnEntryTakesItOffTheFeed() {
        val server = startServer()
        try {
            // Opened as a second user, whose own entry is the one deleted below.
            val contest = openContest(server, "lena.fischer@example.com", "Home-office photo contest")
            val detail = contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment
            val feed = detail.binding!!.rvEntries
            val entry = "Standing desk and a very patient cat."
            rowWithText(feed, entry).findViewById<View>(R.id.ivMore)!!.performClick()
            // The menu is the last popup window the application showed. Its item is matched by the
            // DELETE string rather than by position.
            val menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView as android.view.ViewGroup
            (0 until menu.childCount).map { menu.getChildAt(it) as android.widget.TextView }
                .first { it.text == detail.getString(R.string.DELETE) }.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.dialogs.ConfirmDialog.TAG) != null }
            // The confirm dialog is accepted through the shared helper. The entry is expected to
            // leave the feed only after this step.
            testsupport.confirmDialog()
            // The wait inverts `rowWithText`: while the row is still found the block returns
            // false, and the failure thrown once the row is gone becomes true.
            idleUntil { runCatching { rowWithText(feed, entry); false }.getOrDefault(true) }
            // The other entry must still be present, which shows that only the chosen row was
            // removed; `rowWithText` fails the test otherwise.
            rowWithText(feed, "Kitchen table, best light in the house.")
        } finally {
            server.stop()
        }
    }

    @Test
    fun anEntryIsCommentedAnsweredAndItsLikersListed() {
        val server = startServer()
        try {
            val contest = openContest(server, "anna.schmidt@example.com", "Home-office photo contest")
            // As the log-in screen keeps the user: the comments then know which are one's own.
            util.PreferenceStore.getInstance(contest)!!.putString("LoggedInUserData",
                com.google.gson.Gson().toJson(com.torritra.models.login.LoginResponse(id = "6501a1f0c2e4a1b2c3d4e501")))
            val feed = (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.rvEntries
            val entry = "Standing desk and a very patient cat."
            // Who liked Lena's entry.
            rowWithText(feed, entry).findViewById<View>(R.id.tvLikes)!!.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestLikesBottomSheetFragment.TAG)?.view != null }
            val likers = contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestLikesBottomSheetFragment.TAG)!!.requireView()
            // `containsAll` lets other names appear on the sheet too.
            idleUntil { testsupport.shownTexts(likers).containsAll(listOf("Ravi Menon", "James Carter")) }
            (contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestLikesBottomSheetFragment.TAG) as androidx.fragment.app.DialogFragment).dismiss()

            // The entry's comment box opens the comment sheet (and gives the toolbar's icon that entry); the posted comment is counted.
            rowWithText(feed, entry).findViewById<View>(R.id.tvAddComment)!!.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.CommentEditDialog.TAG)?.view != null }
            assertEquals(View.VISIBLE, contest.binding.actionIcon.visibility)
            val sheet = contest.supportFragmentManager.findFragmentByTag(app.schedule.CommentEditDialog.TAG)!!.requireView()
            sheet.findViewById<android.widget.EditText>(R.id.etCommentText)!!.setText("Say hi to the cat!")
            sheet.findViewById<View>(R.id.btnPostComment)!!.performClick()
            // The count reaches 2 because the entry already had one comment, the one that shows
            // first on the comment screen below.
            idleUntil { runCatching { rowWithText(feed, entry).findViewById<android.widget.TextView>(R.id.tvComments)!!.text.toString() == "2 comments" }.getOrDefault(false) }

            // The count opens the entry with its comments; only one's own offers Delete; a tap on one answers it.
            rowWithText(feed, entry).findViewById<View>(R.id.tvComments)!!.performClick()
            // The comment screen is waited on until its list holds both comments.
            idleUntil { (contest.fragmentNavigator!!.currentFragment() as? ContestDetailFragment2)?.binding?.rvResponses?.adapter?.itemCount == 2 }
            val detail = contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment2
            val comments = detail.binding.rvResponses
            assertEquals(View.GONE, rowWithText(comments, "He sits in on every call.").findViewById<View>(R.id.ivSelfMore)!!.visibility)
            assertEquals(View.VISIBLE, rowWithText(comments, "Say hi to the cat!").findViewById<View>(R.id.ivSelfMore)!!.visibility)
            rowWithText(comments, "Say hi to the cat!").findViewById<View>(R.id.tvComment)!!.performClick()
            // The reply dialog lives in the detail fragment's child fragment manager, not the
            // activity's, so it is looked up there.
            idleUntil { detail.childFragmentManager.findFragmentByTag(sheets.ContestReplyDialog.TAG)?.view != null }
            val reply = detail.childFragmentManager.findFragmentByTag(sheets.ContestReplyDialog.TAG) as sheets.ContestReplyDialog
            reply.binding.etReply.setText("The cat says hi back.")
            reply.binding.btnSend.performClick()
            // The sheet closes and the reply shows under the comment it answers.
            idleUntil { detail.childFragmentManager.findFragmentByTag(sheets.ContestReplyDialog.TAG) == null }
            // The adapter is read as ContestHost so that its items can be compared directly. The
            // reply is expected right after the comment it answers.
            val host = comments.adapter as syvidex.ContestHost
            idleUntil { host.items.map { it.comment } == listOf("He sits in on every call.", "Say hi to the cat!", "The cat says hi back.") }

            // Deleting one's comment takes its reply with it, on the server and on screen.
            rowWithText(comments, "Say hi to the cat!").findViewById<View>(R.id.ivSelfMore)!!.performClick()
            // The comment's own menu item is found by id in the latest popup window.
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
                .contentView.findViewById<View>(R.id.tvDelete)!!.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.dialogs.ConfirmDialog.TAG) != null }
            testsupport.confirmDialog()
            // Only the other comment stays, so the reply went with its parent.
            idleUntil { host.items.map { it.comment } == listOf("He sits in on every call.") }
        } finally {
            server.stop()
        }
    }
}
