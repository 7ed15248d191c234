/*
 * Tests the post detail screen against a stub server, with a user logged in before each test:
 * liking, the likers sheet, taking a like back, and sending and deleting a comment. openPost reads
 * the feed through FeedViewModel and opens FeedDetailActivity with that post as an extra, so the
 * screen starts from the server's current like state. waitFor's lambda yields null until the
 * expected value appears, and waitFor returns that first non-null value, as the sheet and dialog
 * assignments show.
 */
package com.torritra.ui.activity.feed

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialogs.ConfirmDialog
import app.schedule.ContestLikesBottomSheetFragment
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.viewmodels.feed.FeedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.appComponent
import testsupport.await
import testsupport.withInternet
import testsupport.logIn
import testsupport.startServer
import testsupport.texts
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class FeedDetailActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
        withInternet()
        logIn(server, "anna.schmidt@example.com")
    }

    @After
    fun tearDown() = server.stop()

    /** Opens a post as a tap on its row in the feed does (FeedsItem, type 4). */
    private fun openPost(id: String): FeedDetailActivity {
        val feed = appComponent().viewModelFactory().create(FeedViewModel::class.java)
        // Only page 1 with 10 posts is read. If the wanted post is not among them, first throws.
        feed.loadFeedList(Request(Payload(FeedRequest(page = 1, limit = 10))))
        val post = feed.feedsItemsList.await().first { it.id == id }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity::class.java)
            .putExtra("FeedsItem", post).putExtra("type", 4)
        return Robolectric.buildActivity(FeedDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun likingAPostCountsItAndListsTheUserAmongItsLikers() {
        val screen = openPost("post-102")
        val binding = screen.binding!!
        // The post as its feed row shows it.
        assertEquals(listOf("James Carter", "Our booth is ready."), listOf(binding.tvFeedUserName.text.toString(), binding.tvFeedText.text.toString()))
        // With zero likes, tapping the count opens no likers sheet.
        binding.tvLikeCount.performClick() // no likes yet: no likers sheet
        // Lets waitFor run once before the sheet's absence is asserted.
        waitFor { true }
        assertNull(screen.supportFragmentManager.findFragmentByTag(ContestLikesBottomSheetFragment.TAG))

        binding.ivLike.performClick()
        // One like is shown with the singular COUNT_LIKE string formatted with "1".
        waitFor { binding.tvLikeCount.text.toString().takeIf { it == screen.getString(R.string.COUNT_LIKE, "1") } }
        binding.tvLikeCount.performClick()
        val sheet = waitFor { screen.supportFragmentManager.findFragmentByTag(ContestLikesBottomSheetFragment.TAG) as ContestLikesBottomSheetFragment? }
        val likers = sheet.layoutBottomSheetBinding.rvLikes
        // The likers sheet loads its rows asynchronously. The wait lasts until the current user's
        // name is among them.
        waitFor(likers.rootView) { texts(likers).takeIf { "Anna Schmidt" in it } }
    }

    @Test
    fun aSecondTapTakesTheLikeBack() {
        val screen = openPost("post-102")
        val binding = screen.binding!!
        binding.ivLike.performClick()
        waitFor { binding.tvLikeCount.text.toString().takeIf { it == screen.getString(R.string.COUNT_LIKE, "1") } }
        // The screen is finished so the post is reopened from a fresh feed read.
        screen.finish()

        val again = openPost("post-102") // the list says the user likes it
        // The reopened screen takes the liked state from the feed list.
        assertEquals(true, again.isLiked)
        again.binding!!.ivLike.performClick()
        // Zero likes use the plural COUNT_LIKES string with "0".
        waitFor { again.binding!!.tvLikeCount.text.toString().takeIf { it == again.getString(R.string.COUNT_LIKES, "0") } }
        assertEquals(false, again.isLiked)
        again.binding!!.tvLikeCount.performClick() // no likes left: no likers sheet
        waitFor { true }
        assertNull(again.supportFragmentManager.findFragmentByTag(ContestLikesBottomSheetFragment.TAG))
    }

    @Test
    fun aCommentIsSentShownAndDeletedByItsWriter() {
        val screen = openPost("post-101")
        val binding = screen.binding!!
        val rows = binding.rvComments
        waitFor(rows.rootView) { texts(rows).takeIf { "See you there!" in it } }

        // A blank comment is not sent. That is why the list grows from one row to two, not three.
        binding.commentInput.setText("   ") // blank: not sent
        binding.ivSend.performClick()
        binding.commentInput.setText("  Count me in ")
        binding.ivSend.performClick()
        waitFor(rows.rootView) { rows.childCount.takeIf { it == 2 } }
        // The sent text is trimmed, and the input is cleared afterwards.
        assertEquals("Count me in", rows.getChildAt(1).findViewById<TextView>(R.id.tvComment)!!.text.toString())
        assertEquals("", binding.commentInput.text.toString())

        // The more icon on the user's own comment opens a PopupWindow, whose delete item asks for
        // confirmation in ConfirmDialog.
        rows.getChildAt(1).findViewById<View>(R.id.ivSelfMore)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.tvDelete)!!.performClick()
        val confirm = waitFor { screen.supportFragmentManager.findFragmentByTag(ConfirmDialog.TAG) as DialogFragment? }
        // Gives the dialog a pass before its positive button is fetched.
        waitFor { true }
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(rows.rootView) { rows.childCount.takeIf { it == 1 } }
        // Only the comment that was there before remains.
        assertEquals(listOf("See you there!"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvComment)!!.text.toString() })
    }
}
