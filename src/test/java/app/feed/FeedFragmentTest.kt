/*
 * Drives the event feed through the real main screen in Robolectric, against a stub server that
 * every test starts, logs into and stops. openFeed builds the main screen, taps the feed tab and
 * waits until three posts are bound; each test then acts on rows, popups, sheets and the
 * post-creation screen. Checks read what the views show, or what the server kept through the view
 * model's repository. Robolectric only records an activity that is started, so tests take the
 * recorded intent and build that activity themselves. waitFor returns the first non-null result of
 * its block, so takeIf turns a condition into null until it holds.
 */
package app.feed

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialogs.ConfirmDialog
import bottomsheet.InterestedPeopleSheet
import com.torritra.ui.activity.feed.FeedCreateActivity
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import callbacks.AppFragment
import org.junit.After
import org.junit.Before
import stubserver.StubServer
import com.torritra.hrtech.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.withInternet
import testsupport.logIn
import testsupport.startServer
import testsupport.texts
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {

    /**
     * A fresh stub server for each test, queried directly by logIn and by the upload check.
     */
    private lateinit var server: StubServer
    /**
     * Holds the controller rather than the activity, so a test can pause and resume the main
     * screen after leaving it.
     */
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = startServer()
        withInternet()
        // Every test starts logged in as this user; a test may log in again as another user before
        // calling openFeed.
        logIn(server, "anna.schmidt@example.com")
    }

    @After
    fun tearDown() = server.stop()

    /** The main screen, its feed tab opened from the "more" tabs, once the feed's posts show. */
    private fun openFeed(): Pair<MainActivity, AppFragment> {
        // setup() creates, starts and resumes the activity, so its views are shown before the tab
        // list is searched.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // This local shadows the field: from here main is the activity, and this.main is the
        // controller.
        val main = this.main.get()
        val root = main.window.decorView
        val moreTabs = main.findViewById<RecyclerView>(R.id.moreTabsRecyclerView)!!
        // The tab only turns up once the tab list has bound its rows; each row is read as a
        // TextView and matched on its exact text.
        val feedTab = waitFor(root) {
            (0 until moreTabs.childCount).map { moreTabs.getChildAt(it) as TextView }.firstOrNull { it.text == "EVENT_FEED" }
        }
        feedTab.performClick()
        // The feed is taken to be the first AppFragment the activity's manager holds after the
        // tap.
        val feed = waitFor(root) { main.supportFragmentManager.fragments.filterIsInstance<AppFragment>().firstOrNull() }
        // Three rows means every seeded post is bound, so the tests can index rows 0 to 2.
        waitFor(root) { feed.binding.rvFeed.childCount.takeIf { it == 3 } }
        return main to feed
    }

    @Test
    fun theFeedTabListsTheEventsPostsAndSearchesThem() {
        val (main, feed) = openFeed()
        val root = main.window.decorView
        val posts = feed.binding.rvFeed
        // Newest first: the booth post (90 minutes ago) above the panel post (180), then the poll (300).
        assertEquals("Our booth is ready.", posts.getChildAt(0).findViewById<TextView>(R.id.tvFeedText)!!.text.toString())
        assertTrue(texts(posts.getChildAt(1)).any { it.startsWith("Looking forward to the people-analytics panel") })

        feed.binding.searchLayout.editText.setText("panel")
        // sleep lets real time pass, and idleFor then runs main-looper work due in the next 1100
        // ms, so the pause is covered on either clock.
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the search waits for typing to pause
        // Only the panel post contains "panel", so the list shrinks from three rows to one.
        waitFor(root, 5_000) { posts.childCount.takeIf { it == 1 } }
        assertTrue(texts(posts.getChildAt(0)).any { it.contains("panel") })

        feed.binding.searchLayout.editText.setText("no such words")
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // When no post matches, the list is empty and tvFeedEmpty becomes visible.
        waitFor(root, 5_000) { feed.binding.tvFeedEmpty.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun markingAPostInterestedOnceThenListsWhoIs() {
        val (main, feed) = openFeed()
        val root = main.window.decorView
        val label = feed.binding.rvFeed.getChildAt(0).findViewById<TextView>(R.id.tvInterested)!!
        // Before the tap, the top row's label offers to mark interest.
        assertEquals(main.getString(R.string.SC_FEED_INTERESTED), label.text.toString())
        label.performClick()
        // Once the mark is taken, the same label changes to an invitation to see who is
        // interested.
        waitFor(root) { label.text.toString().takeIf { it == main.getString(R.string.CHECK_TO_SEE_WHO_ALL_ARE_INTERESTED) } }

        label.performClick()
        // A second tap on that label does not mark again; it opens the list of interested people.
        val sheet = waitFor(root) { main.supportFragmentManager.findFragmentByTag(InterestedPeopleSheet.TAG) }
        // The sheet lists the logged-in user's display name, so the mark reached the server.
        waitFor(root) { texts(sheet.view).takeIf { "Anna Schmidt" in it } }
    }

    @Test
    fun aNewPostIsSentAndShowsAtTheTopOfTheFeedOnReturn() {
        val (main, feed) = openFeed()
        // The button only starts the create screen; the intent is read back from the main
        // activity's shadow.
        feed.binding.fabCreatePost.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FeedCreateActivity::class.java.name, intent.component!!.className)
        // Built from the recorded intent, so the create screen gets whatever extras the feed put
        // in it.
        val create = Robolectric.buildActivity(FeedCreateActivity::class.java, intent).setup().get()
        val form = create.binding!!
        form.etPost.setText("   ")
        assertFalse(form.btnPost.isEnabled) // nothing to post yet
        // The surrounding spaces are trimmed before sending; the top row later shows the text
        // without them.
        form.etPost.setText(" Anyone sharing a cab to the venue? ")
        form.btnPost.performClick()
        // The create screen finishes itself once the server has taken the post.
        waitFor { create.isFinishing.takeIf { it } }

        // Pausing and resuming the main controller stands in for coming back from the create
        // screen; the test expects the feed to reload on resume.
        this.main.pause().resume()
        // Read afresh on every call, and null while row 0 has no text view yet.
        val top = { feed.binding.rvFeed.getChildAt(0)?.findViewById<TextView>(R.id.tvFeedText)?.text?.toString() }
        waitFor(main.window.decorView) { top().takeIf { it == "Anyone sharing a cab to the venue?" } }
        // The three seeded posts plus the new one.
        assertEquals(4, feed.binding.rvFeed.childCount)
    }

    @Test
    fun onlyTheWriterDeletesAPostAfterConfirming() {
        // Replaces the user that setUp logged in, so the panel post belongs to the viewer.
        logIn(server, "ravi.menon@example.com") // wrote the panel post
        val (main, feed) = openFeed()
        val rows = feed.binding.rvFeed
        // Each delete goes row menu, popup entry, confirm dialog, positive button, and then waits
        // for the dialog to go.
        fun delete(row: Int) {
            rows.getChildAt(row).findViewById<View>(R.id.imgMore)!!.performClick()
            // The popup is not in the activity's view tree, so it is taken from the application
            // shadow's latest popup window.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.tvDelete)!!.performClick()
            val confirm = waitFor { main.supportFragmentManager.findFragmentByTag(ConfirmDialog.TAG) as DialogFragment? }
            waitFor { true }
            (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // `?: Unit` gives waitFor a non-null value only once the tag finds nothing, so this
            // waits for the dialog to close.
            waitFor { main.supportFragmentManager.findFragmentByTag(ConfirmDialog.TAG).takeIf { it == null } ?: Unit }
        }
        delete(0) // James's booth post: refused, it stays
        // Gives the server's refusal real time to arrive before the row count is checked.
        Thread.sleep(300)
        waitFor(main.window.decorView) { true }
        assertEquals(3, rows.childCount)

        // In newest-first order row 1 is the panel post, which this user wrote.
        delete(1)
        waitFor(main.window.decorView) { rows.childCount.takeIf { it == 2 } }
        // The booth post is still on top, so only the panel post went.
        assertEquals("Our booth is ready.", rows.getChildAt(0).findViewById<TextView>(R.id.tvFeedText)!!.text.toString())
    }

    @Test
    fun anotherUsersPostIsReportedForAReasonOnce() {
        // As the log-in screen keeps the user: the popup then knows whose posts are another's.
        util.PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!.putString("LoggedInUserData",
            com.google.gson.Gson().toJson(com.torritra.models.login.LoginResponse(id = "6501a1f0c2e4a1b2c3d4e501")))
        val (main, feed) = openFeed()
        val root = main.window.decorView
        // Row 0 is the booth post, which the stored user did not write.
        feed.binding.rvFeed.getChildAt(0).findViewById<View>(R.id.imgMore)!!.performClick()
        // For another user's post the popup's tvDelete entry carries the report action, so its
        // text shows which action is offered.
        val entry = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<TextView>(R.id.tvDelete)!!
        assertEquals(main.getString(R.string.REPORT), entry.text.toString())
        entry.performClick()
        // The report sheet is found by its tag in the main activity's manager.
        val sheet = waitFor(root) { main.supportFragmentManager.findFragmentByTag(app.schedule.ContestDialogHelper.TAG) as app.schedule.ContestDialogHelper? }
        val reasons = sheet.layoutBottomSheetBinding.rvTags
        // Picks the reason row whose only text is "Spam"; the wait covers the reasons still being
        // bound.
        val spam = waitFor(reasons.rootView) { (0 until reasons.childCount).map { reasons.getChildAt(it) }.firstOrNull { texts(it) == listOf("Spam") } }
        sheet.layoutBottomSheetBinding.btnSubmit.performClick() // no reason chosen: nothing sent
        waitFor { true }
        // reportResponse is still null, so no report was sent.
        assertEquals(null, sheet.feedViewModel.reportResponse.value)
        spam.performClick()
        sheet.layoutBottomSheetBinding.btnSubmit.performClick()
        // Waits for the server's answer to the report; a null error means it was accepted.
        val answer = waitFor(root) { sheet.feedViewModel.reportResponse.value }
        assertEquals(null, answer.error)
        // While the sheet is found, let yields null and the wait goes on; once it is gone, Unit
        // ends the wait.
        waitFor(root) { main.supportFragmentManager.findFragmentByTag(app.schedule.ContestDialogHelper.TAG)?.let { null } ?: Unit } // closed

        // The server keeps the report: a second one by the same user is refused.
        val again = sheet.feedViewModel.feedUseCase.repository.reportPost(com.torritra.models.common.Request(com.torritra.models.common.Payload(
            com.torritra.models.feeds.FeedRequest(feedId = "post-102", reason = "Spam")))).blockingGet()
        // The repository is called directly because the sheet has closed; the server refuses a
        // second report of the same post by the same user.
        assertEquals("You have already reported this post.", again.error!!.message)
    }

    @Test
    fun aChosenPhotoIsUploadedAndPosted() {
        val (main, feed) = openFeed()
        feed.binding.fabCreatePost.performClick()
        val create = Robolectric.buildActivity(FeedCreateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The attachment icon opens the attachment sheet in the create screen's own fragment
        // manager.
        create.binding!!.ivAttachment.performClick()
        val sheet = waitFor { create.supportFragmentManager.findFragmentByTag(app.timezone.FeedAttachmentHost.TAG) as app.timezone.FeedAttachmentHost? }
        // Waits for the sheet's view, so the photo entry exists before it is tapped.
        waitFor { sheet.view }
        sheet.requireView().findViewById<View>(R.id.tvChoosePhoto)!!.performClick()
        // The picker is recorded as started for a result rather than being shown.
        val picker = shadowOf(create).nextStartedActivityForResult
        assertEquals("android.intent.action.OPEN_DOCUMENT", picker.intent.action)
        // Four known bytes in the cache directory, so the upload can be compared byte for byte.
        val photo = java.io.File(create.cacheDir, "venue.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Hands back RESULT_OK with the file's Uri, as a document picker would.
        shadowOf(create).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        create.binding!!.etPost.setText("The venue")
        create.binding!!.btnPost.performClick()
        // A longer limit, since both the upload and the post must finish before the screen closes.
        waitFor(timeoutMillis = 15_000) { create.isFinishing.takeIf { it } }

        val posted = create.feedViewModel.postResponse.value!!.success!!.data!!
        assertEquals("PHOTO", posted.feedType)
        assertEquals("The venue", posted.feedComment)
        // The server returns the bytes stored under the post's image key: the same four that were
        // written.
        assertEquals(listOf<Byte>(1, 2, 3, 4), server.upload(posted.image!!)!!.toList())
    }

    @Test
    fun aPostWithALinkWaitsForTheLinksPreview() {
        val (main, feed) = openFeed()
        feed.binding.fabCreatePost.performClick()
        val create = Robolectric.buildActivity(FeedCreateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val form = create.binding!!
        form.etPost.setText("Notes: https://nowhere.example/notes") // no preview for it: told so, and it can go as text
        // The button only becomes enabled after the preview lookup for the link fails.
        waitFor(create.window.decorView) { form.btnPost.isEnabled.takeIf { it } }
        assertTrue(texts(create.window.decorView).any { it.startsWith("No preview for") })
        form.etPost.setText("Today's talks: https://www.hrtechsummit.example/agenda")
        // Checked right after the text changes: the button stays off while the preview is fetched.
        assertFalse(form.btnPost.isEnabled) // until the preview is there
        waitFor { form.tvLinkTitle.text.toString().takeIf { it == "HR Tech Summit agenda" } }
        assertTrue(form.btnPost.isEnabled)
        form.btnPost.performClick()
        waitFor { create.isFinishing.takeIf { it } }
        // A post that carries a link preview is sent as a LINKS post.
        assertEquals("LINKS", create.feedViewModel.postResponse.value!!.success!!.data!!.feedType)
    }

    @Test
    fun aPollTakesOneVoteAndShowsTheCounts() {
        val (main, feed) = openFeed()
        val root = main.window.decorView
        // Row 2 is the oldest post, the poll.
        val poll = feed.binding.rvFeed.getChildAt(2).findViewById<android.widget.LinearLayout>(R.id.llPollOptions)!!
        // Each option reads "label (votes)", and all start at zero.
        assertEquals(listOf("Hiring (0)", "People analytics (0)", "Learning (0)"), texts(poll))
        (poll.getChildAt(1) as TextView).performClick()
        // A vote for the option at index 1 raises only its own count, from 0 to 1.
        waitFor(root) { texts(poll).takeIf { it == listOf("Hiring (0)", "People analytics (1)", "Learning (0)") } }
        // After voting, the options lose their click listeners.
        assertFalse(poll.getChildAt(0).hasOnClickListeners()) // voted: the options take no second vote

        // A direct vote for a different option on the same poll is still refused, so the limit is
        // one vote per poll, not one per option.
        val again = feed.feedViewModel.feedUseCase.repository.votePoll(com.torritra.models.common.Request(com.torritra.models.common.Payload(
            com.torritra.models.feeds.FeedRequest(feedId = "post-104", optionId = "0")))).blockingGet()
        assertEquals("You have already voted.", again.error!!.message)
    }

    @Test
    fun theFilterSheetOffersTheKindsOfPostAndShowsTheOneTicked() {
        val (main, feed) = openFeed()
        val root = main.window.decorView
        // Opens the filter sheet and waits until its first tab's page shows every kind of post.
        fun openSheet(): app.schedule.FilterBottomSheet {
            feed.binding.searchLayout.filterButton.performClick()
            val sheet = waitFor(root) { main.supportFragmentManager.findFragmentByTag(app.schedule.FilterBottomSheet.TAG) as app.schedule.FilterBottomSheet? }
            // The first tab's page is a SessionFilterFragment; it counts only once its view
            // exists.
            val page = waitFor(root) { (sheet.filterTabs.firstOrNull()?.fragment as fragments.SessionFilterFragment?)?.takeIf { it.view != null } }
            // Six rows, one check box for each kind of post offered.
            waitFor(sheet.requireView().rootView) { page.binding.rvFilterTags.takeIf { it.childCount == 6 } }
            return sheet
        }
        // first throws when no check box carries that kind, so a missing kind fails the test here.
        fun box(sheet: app.schedule.FilterBottomSheet, kind: String) = (sheet.filterTabs[0].fragment as fragments.SessionFilterFragment)
            .binding.rvFilterTags.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) as android.widget.CheckBox }.first { it.text == kind } }

        var sheet = openSheet()
        assertEquals("0 applied", sheet.layoutBottomSheetDorteRexBinding.appliedCountText.text.toString())
        box(sheet, "PHOTO").performClick()
        sheet.layoutBottomSheetDorteRexBinding.btnApply.performClick()
        // Only the booth post is a photo, so one row is left.
        waitFor(root) { feed.binding.rvFeed.childCount.takeIf { it == 1 } }
        assertEquals("Our booth is ready.", feed.binding.rvFeed.getChildAt(0).findViewById<TextView>(R.id.tvFeedText)!!.text.toString())

        // Waits for the applied sheet to close; otherwise the next lookup by tag could find the
        // old sheet.
        waitFor(root) { main.supportFragmentManager.findFragmentByTag(app.schedule.FilterBottomSheet.TAG).takeIf { it == null } ?: Unit }
        sheet = openSheet() // opened again: the kind applied is ticked; Clear shows every post
        assertEquals("1 applied", sheet.layoutBottomSheetDorteRexBinding.appliedCountText.text.toString())
        assertTrue(box(sheet, "PHOTO").isChecked)
        sheet.layoutBottomSheetDorteRexBinding.btnClear.performClick()
        // Clear drops the PHOTO filter, and all three posts show again.
        waitFor(root) { feed.binding.rvFeed.childCount.takeIf { it == 3 } }
    }
}
