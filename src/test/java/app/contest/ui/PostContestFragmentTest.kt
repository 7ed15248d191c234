/*
 * Robolectric tests of posting to a contest from the contest navigation activity, each against its
 * own test server. The first test posts a text response, likes it and takes the like back, and
 * lists its likers. It then comments twice, deleting the response on the server between the two
 * comments, so the second is refused and a snackbar gives the reason. The second test grants
 * storage permission, answers the gallery pick with a small file and waits for the upload, then
 * checks the uploaded bytes on the server before posting. Both tests return to the detail screen
 * and find the new entry in its feed by its text.
 */
package app.contest.ui

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.torritra.hrtech.R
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
            // The input has spaces around it, and the feed is later searched for the trimmed text,
            // so the test expects the response to be posted trimmed.
            post.binding!!.commentInput.setText("  Meetings about meetings.  ")
            // The post is sent from the activity's action button, not from a button inside the
            // fragment.
            contest.binding.actionButton.performClick()

            idleUntil { contest.fragmentNavigator!!.currentFragment() is ContestDetailFragment }
            val feed = (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.rvEntries
            val response = "Meetings about meetings."
            idleUntil { runCatching { rowWithText(feed, response) }.isSuccess }
            assertTrue(feed.adapter!!.itemCount >= 1)

            // The response is liked, and a second tap takes the like back.
            fun shows(id: Int, text: String) = runCatching { rowWithText(feed, response).findViewById<android.widget.TextView>(id)!!.text.toString() == text }.getOrDefault(false)
            rowWithText(feed, response).findViewById<android.view.View>(R.id.ivLike)!!.performClick()
            idleUntil { shows(R.id.tvLikes, "1 like") }
            rowWithText(feed, response).findViewById<android.view.View>(R.id.tvLikes)!!.performClick()
            idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.ContestLikesBottomSheetFragment.TAG)?.view
                ?.let { "Anna Schmidt" in testsupport.shownTexts(it) } == true }
            // A second tap on the like takes it back, so the label returns to 0 in its plural
            // form.
            rowWithText(feed, response).findViewById<android.view.View>(R.id.ivLike)!!.performClick()
            idleUntil { shows(R.id.tvLikes, "0 likes") }

            // A comment on the response is counted; one the server refuses (the response is gone) says why.
            fun comment(text: String) {
                rowWithText(feed, response).findViewById<android.view.View>(R.id.tvAddComment)!!.performClick()
                idleUntil { contest.supportFragmentManager.findFragmentByTag(app.schedule.CommentEditDialog.TAG)?.view != null }
                val sheet = contest.supportFragmentManager.findFragmentByTag(app.schedule.CommentEditDialog.TAG)!!.requireView()
                sheet.findViewById<android.widget.EditText>(R.id.etCommentText)!!.setText(text)
                sheet.findViewById<android.view.View>(R.id.btnPostComment)!!.performClick()
            }
            comment("Hear, hear.")
            idleUntil { shows(R.id.tvComments, "1 comment") }
            // The id read from the detail fragment's `contestItem` is sent as the `feedId` to
            // delete, and the refusal message quotes it.
            val id = (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).contestItem!!.id
            // The delete goes straight to the service from the test's app component, bypassing the
            // screen. `blockingGet` waits for it to finish before the next comment is sent.
            testsupport.appComponent().service(api.ContestService::class.java).action("delete",
                com.torritra.models.common.Request(com.torritra.models.common.Payload(com.torritra.models.contest.ContestRequest().apply { feedId = id }))).blockingGet()
            comment("Still true.")
            // The snackbar's text view is found by the Material library's id.
            idleUntil { contest.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                "There is no comment $id on this post." }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPhotoEntryIsUploadedAndPosted() {
        val server = startServer()
        try {
            val contest = openContest(server, "anna.schmidt@example.com", "Home-office photo contest")
            (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.btnParticipate.performClick()
            idleUntil { contest.fragmentNavigator!!.currentFragment() is PostContestFragment }
            val post = contest.fragmentNavigator!!.currentFragment() as PostContestFragment

            // The gallery button asks for the picture; the picked file comes back to the form.
            org.robolectric.Shadows.shadowOf(contest.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            post.binding!!.btnGallery.performClick()
            // The picker request is taken from the recorded activities-for-result and answered
            // with `receiveResult` below.
            val pick = org.robolectric.Shadows.shadowOf(contest).nextStartedActivityForResult
            // A four-byte file in the cache directory is returned as the picked picture.
            val picture = java.io.File(contest.cacheDir, "desk.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
            org.robolectric.Shadows.shadowOf(contest).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                android.content.Intent().setData(android.net.Uri.fromFile(picture)))
            // The action button stays off while the upload runs, so nothing can be posted before a
            // file name is known.
            assertFalse(contest.binding.actionButton.isEnabled)
            idleUntil { post.mediaFileName != null }
            // The file is on the server under the name handed out, and the entry names it.
            assertArrayEquals(byteArrayOf(1, 2, 3, 4), server.upload(post.mediaFileName))
            assertTrue(contest.binding.actionButton.isEnabled)

            post.binding!!.commentInput.setText("My desk by the window.")
            contest.binding.actionButton.performClick()
            idleUntil { contest.fragmentNavigator!!.currentFragment() is ContestDetailFragment }
            val feed = (contest.fragmentNavigator!!.currentFragment() as ContestDetailFragment).binding!!.rvEntries
            idleUntil { runCatching { rowWithText(feed, "My desk by the window.") }.isSuccess }
        } finally {
            server.stop()
        }
    }
}
