/*
 * Tests the polls tab of the session player against a stub server started and stopped per test.
 * openPolls opens the player for a given user, optionally as host, taps the Polls tab and waits
 * for polls. It also stores the player in a field that later checks use for window text and
 * strings. card maps a poll id to its position in items and takes that adapter position's view
 * holder, so items and the shown list must line up. Tests act through a card's binding or through
 * openMenu's popup, then wait for items to reflect the server's answer.
 */
package app.event

import app.timezone.PollOptionAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.await
import testsupport.layOut
import testsupport.openSessionPlayer
import testsupport.shownTexts
import testsupport.startServer
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class CallbackTargetFiveTest {

    private lateinit var server: StubServer
    /**
     * Set by openPolls; tests read it only after calling that.
     */
    private lateinit var player: com.torritra.ui.activity.session.SessionDetailActivity

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.stop()

    /** Taps the player's Polls tab and gives the poll list once its polls have come. */
    private fun openPolls(email: String = "anna.schmidt@example.com", asHost: Boolean = false): CallbackTargetFive {
        player = openSessionPlayer(server, "Opening keynote: the future of HR", email, asHost)
        player.binding.txtPollsTab.performClick()
        // The Polls tab puts its fragment into engagementContainer, so the fragment is looked up
        // only after the tap.
        val polls = player.supportFragmentManager.findFragmentById(com.torritra.hrtech.R.id.engagementContainer) as CallbackTargetFive
        assertTrue(waitUntil { polls.items.isNotEmpty() })
        return polls
    }

    private fun card(polls: CallbackTargetFive, pollId: String): PollOptionAdapter.PollViewHolder {
        val list = polls.binding.rvPolls.layOut()
        // An id missing from items gives position -1 and no view holder, so the cast throws.
        return list.findViewHolderForAdapterPosition(polls.items.indexOfFirst { it.pollId == pollId }) as PollOptionAdapter.PollViewHolder
    }

    @Test
    fun aVoteInALivePollIsCountedAndMarkedAsTheUsersChoice() {
        val polls = openPolls()
        // A plain user sees only the published polls, newest first.
        assertEquals(listOf("9102", "9101"), polls.items.map { it.pollId })
        // Child 2 is the third option. The total rises from 2 to 3, and the counts end at 0, 2 and
        // 1, so this vote gave the third option its one count.
        card(polls, "9101").layoutPollItemBinding!!.optionsContainer.getChildAt(2).performClick()
        assertTrue(waitUntil { polls.items.firstOrNull { it.pollId == "9101" }?.totalHits == 3 })
        val poll = polls.items.first { it.pollId == "9101" }
        assertEquals(listOf(0, 2, 1), poll.option!!.map { it.count })
        // selectedOptions maps the option keys "1" to "3" to YES or NO, and only the voted third
        // option is YES.
        assertEquals(mapOf("1" to "NO", "2" to "NO", "3" to "YES"), poll.selectedOptions)
    }

    @Test
    fun anEndedPollShowsItsVotesAndEachOptionsShare() {
        val texts = shownTexts(card(openPolls(), "9102").itemView)
        // Shares are taken of 4 votes: 3 yes votes give 75% and 1 no vote gives 25%.
        assertTrue(texts.toString(), texts.containsAll(listOf("Do you use AI in screening today?", "4 votes", "Poll ended", "Yes", "75%", "No", "25%")))
    }

    @Test
    fun anEndedPollTakesNoVote() {
        val polls = openPolls()
        card(polls, "9102").layoutPollItemBinding!!.optionsContainer.getChildAt(1).performClick()
        // The condition never holds and runCatching swallows the resulting failure, so this only
        // lets time pass for a vote to be processed.
        runCatching { testsupport.idleUntil(1000) { false } }
        // The ended poll still has its 4 votes.
        assertEquals(4, polls.items.first { it.pollId == "9102" }.totalHits)
    }

    @Test
    fun theMakerPublishesAPollAndEndsIt() {
        val polls = openPolls("ravi.menon@example.com", asHost = true)
        // As host, the maker also sees the unpublished poll 9103, first in the list.
        assertEquals(listOf("9103", "9102", "9101"), polls.items.map { it.pollId })
        val publish = { card(polls, "9103").layoutPollItemBinding!!.btnPublishLabel }
        assertEquals("Publish poll", publish().text.toString())
        // The same button publishes a created poll and then ends it. Once the poll is LIVE, its
        // label becomes END_POLL.
        publish().performClick()
        assertTrue(waitUntil { polls.items.first { it.pollId == "9103" }.pollStatus == "LIVE" })
        assertEquals(player.getString(com.torritra.hrtech.R.string.END_POLL), publish().text.toString())
        publish().performClick()
        assertTrue(waitUntil { polls.items.first { it.pollId == "9103" }.pollStatus == "ENDED" })
    }

    @Test
    fun onlyThePollsMakerCanEndIt() {
        val polls = openPolls(asHost = true)
        card(polls, "9101").layoutPollItemBinding!!.btnPublishLabel.performClick()
        // ViewModelProvider with the fragment as owner returns the fragment's own instance, so
        // await gets the answer to this host's tap.
        val answer = androidx.lifecycle.ViewModelProvider(polls)[com.torritra.viewmodels.exhibitor.ActionPollViewModel::class.java].actionPollResponse.await()
        assertEquals("Only the poll's maker can do that.", answer.error!!.message)
        // The refused end leaves the poll LIVE.
        assertEquals("LIVE", polls.items.first { it.pollId == "9101" }.pollStatus)
    }

    @Test
    fun theMakersNewPollJoinsTheListUnpublished() {
        val polls = openPolls("ravi.menon@example.com", asHost = true)
        polls.binding.txtNewPoll.performClick()
        val form = polls.childFragmentManager.findFragmentById(com.torritra.hrtech.R.id.createPollContainer) as PollCreateFragment
        form.requireBinding().edtPollQuestion.setText("Which day suits the workshop?")
        form.requireBinding().addPollButton.performClick()
        // One add gives three option fields. The middle one stays blank, and only the two filled
        // options are kept.
        listOf("Monday", "", "Friday").forEachIndexed { i, text ->
            (form.requireBinding().linAddPoll.getChildAt(i) as android.widget.EditText).setText(text)
        }
        form.requireBinding().btnCreatePoll.performClick()
        assertTrue(waitUntil { polls.items.size == 4 })
        // The new poll comes first in items.
        val poll = polls.items[0]
        assertEquals("Which day suits the workshop?", poll.pollQuestion)
        assertEquals("CREATED", poll.pollStatus)
        assertEquals(listOf("Monday", "Friday"), poll.option!!.map { it.title })
        // The form's question field is cleared after creating.
        assertEquals("", form.requireBinding().edtPollQuestion.text.toString())
    }

    @Test
    fun aPollWithOneOptionIsRefusedWithTheServersMessage() {
        val polls = openPolls("ravi.menon@example.com", asHost = true)
        polls.binding.txtNewPoll.performClick()
        val form = polls.childFragmentManager.findFragmentById(com.torritra.hrtech.R.id.createPollContainer) as PollCreateFragment
        form.requireBinding().edtPollQuestion.setText("Coffee or tea?")
        (form.requireBinding().linAddPoll.getChildAt(0) as android.widget.EditText).setText("Coffee")
        // Only the first option field is filled, so the poll has one option.
        form.requireBinding().btnCreatePoll.performClick()
        assertTrue(waitUntil { "A poll needs two options or more." in shownTexts(player.window.decorView) })
        // The refused poll does not join the list, which stays at 3.
        assertEquals(3, polls.items.size)
    }

    /** Opens poll [pollId]'s card menu from its edit button (or, when that is hidden, its more button). */
    private fun openMenu(polls: CallbackTargetFive, pollId: String): bindings.PopupPollOptionsBinding {
        val binding = card(polls, pollId).layoutPollItemBinding!!
        (if (binding.btnEdit.visibility == android.view.View.VISIBLE) binding.btnEdit else binding.btnMore).performClick()
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        // Binds the popup's existing content view so the menu's entries can be clicked directly.
        return bindings.PopupPollOptionsBinding(null, popup.contentView)
    }

    @Test
    fun theSessionsWebinarHostSeesItAsItsHost() {
        val host = openPolls("ravi.menon@example.com")
        // Opened without asHost, the session's webinar host is still shown the creator view.
        assertEquals(true, host.isCreatorView())
        assertEquals(android.view.View.VISIBLE, host.binding.txtNewPoll.visibility)
    }

    @Test
    fun theMakerDuplicatesAPollFromItsCardMenuAndRemovesTheCopy() {
        val polls = openPolls("ravi.menon@example.com")
        openMenu(polls, "9103").linDuplicate.performClick()
        assertTrue(waitUntil { polls.items.size == 4 })
        val copy = polls.items[0]
        assertEquals(polls.items.first { it.pollId == "9103" }.pollQuestion, copy.pollQuestion)
        assertEquals("CREATED", copy.pollStatus)
        // The copy's id comes from the server's answer, so it is read from items rather than
        // fixed.
        openMenu(polls, copy.pollId!!).linRemove.performClick()
        assertTrue(waitUntil { polls.items.size == 3 })
        // Removing the copy restores the original three polls in their order.
        assertEquals(listOf("9103", "9102", "9101"), polls.items.map { it.pollId })
    }

    @Test
    fun theMakerEditsAPollNotYetPublished() {
        val polls = openPolls("ravi.menon@example.com")
        openMenu(polls, "9103").linEdit.performClick()
        val binding = card(polls, "9103").layoutPollItemBinding!!
        assertEquals(android.view.View.VISIBLE, binding.linEditPoll.visibility)
        binding.edtCreatePoll.setText("Which topic next year?")
        // The first option's EditText sits two groups deep in the edit area: child 0 of child 0 of
        // the first row.
        val firstOption = ((binding.linEditPoll.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        (firstOption as android.widget.EditText).setText("Onboarding")
        binding.btnSubmit.performClick()
        // Only the first option's title changes; the second option keeps "Maybe".
        assertTrue(waitUntil { polls.items.first { it.pollId == "9103" }.option!!.map { it.title } == listOf("Onboarding", "Maybe") })
        assertEquals("Which topic next year?", polls.items.first { it.pollId == "9103" }.pollQuestion)
        // Submitting hides the card's edit area again.
        assertEquals(android.view.View.GONE, card(polls, "9103").layoutPollItemBinding!!.linEditPoll.visibility)
    }
}
