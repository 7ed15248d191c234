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
            idleUntil { detail.binding!!.tvContestInfo.text.toString() == "Post a photo of where you work from." }
            detail.binding!!.tvContestInfo.performClick()
            idleUntil { (contest.fragmentNavigator!!.currentFragment() as? ContestInfoFragment)?.contestDetailResponse != null }
            assertEquals(View.VISIBLE, contest.binding.actionIcon.visibility)
            contest.binding.actionIcon.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestBottomSheet.TAG)?.view != null }
            val info = contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestBottomSheet.TAG) as app.schedule.ContestBottomSheet
            assertEquals("photo-contest-rules.pdf", info.binding.tvFiles.text.toString())
            // The rules file opens at the contest's files on the server.
            info.binding.tvFiles.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(sheets.ContestAttachmentSheet.TAG)?.view != null }
            (contest.supportFragmentManager.findFragmentByTag(sheets.ContestAttachmentSheet.TAG) as sheets.ContestAttachmentSheet).binding.btnOpenAttachment.performClick()
            assertEquals(server.baseUrl() + "contest/1/photo-contest-rules.pdf", org.robolectric.Shadows.shadowOf(contest).nextStartedActivity.dataString)
            contest.onBackPressed()
            idleUntil { contest.fragmentNavigator!!.currentFragment() is ContestDetailFragment }
            assertEquals(View.GONE, contest.binding.actionIcon.visibility)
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
    fun anEntryIsCommentedAnsweredAndItsLikersListed() {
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

            // The count opens the entry with its comments; a tap on one answers it.
            rowWithText(feed, entry).findViewById<View>(R.id.tvComments)!!.performClick()
            idleUntil { (contest.fragmentNavigator!!.currentFragment() as? ContestDetailFragment2)?.binding?.rvResponses?.adapter?.itemCount == 1 }
            val detail = contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment2
            rowWithText(detail.binding.rvResponses, "Say hi to the cat!").findViewById<View>(R.id.tvComment)!!.performClick()
            idleUntil { detail.childFragmentManager.findFragmentByTag(sheets.ContestReplyDialog.TAG)?.view != null }
            val reply = detail.childFragmentManager.findFragmentByTag(sheets.ContestReplyDialog.TAG) as sheets.ContestReplyDialog
            reply.binding.etReply.setText("The cat says hi back.")
            reply.binding.btnSend.performClick()
            idleUntil { !reply.getProgressDialog().isShowing }
            // The server keeps it as the answer to that comment (the comment's thread).
            val commentId = (detail.binding.rvResponses.adapter as syvidex.ContestHost).items.single().id
            val thread = testsupport.appComponent().service(api.FeedService::class.java).getFeed(com.torritra.models.common.Request(
                com.torritra.models.common.Payload(com.torritra.models.feeds.FeedRequest(feedId = detail.contest?.id, commentId = commentId)))).blockingGet()
            org.junit.Assert.assertEquals(listOf("The cat says hi back."), thread.success!!.data!!.comments!!.map { it.comment })
        } finally {
            server.stop()
        }
    }
}
