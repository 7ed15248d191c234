/*
 * Tests a session player's live chat against a stub server started and stopped around every test.
 * openChat opens the player for a given user and takes the chat fragment from the engagement
 * container. Opening it for a second user stands in for another member of the same session. send
 * types a message, sends it and waits until a row shows it. rows collects the laid-out view
 * holders, and tapPopupEntry taps an entry in the most recent popup menu.
 */
package app.event

import android.view.View
import android.widget.TextView
import app.timezone.ActionAdapter
import com.torritra.hrtech.R
import com.torritra.ui.activity.session.SessionDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.layOut
import testsupport.openSessionPlayer
import testsupport.shownTexts
import testsupport.startServer
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class ActionCallbackTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.stop()

    /** The session player's live chat (its first tab), for [email]. */
    private fun openChat(email: String = "anna.schmidt@example.com"): ActionCallback {
        val player: SessionDetailActivity = openSessionPlayer(server, "Opening keynote: the future of HR", email)
        // The cast holds because the chat is the first tab, which fills engagementContainer when
        // the player opens.
        return player.supportFragmentManager.findFragmentById(R.id.engagementContainer) as ActionCallback
    }

    private fun send(chat: ActionCallback, text: String) {
        chat.getBinding().editTextMessage.setText(text)
        chat.getBinding().ivSend.performClick()
        // waitUntil returns a Boolean, so assertTrue turns a message that never shows up into a
        // failure here.
        assertTrue(waitUntil { rows(chat).any { text in shownTexts(it.itemView) } })
    }

    private fun rows(chat: ActionCallback): List<ActionAdapter.ActionViewHolder> {
        val list = chat.getBinding().recyclerView.layOut()
        // Positions without a bound view holder give null and are dropped, so only currently
        // laid-out rows are returned.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as ActionAdapter.ActionViewHolder? }
    }

    /** Taps the entry [label] of the popup menu shown last (the entry, or the row it stands in, that answers taps). */
    private fun tapPopupEntry(label: String) {
        // Depth-first search for the first TextView whose text equals label exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        var entry: View = find(popup.contentView)!!
        // Climbs the parents until one has a click listener, because the matching text view may
        // not handle taps itself.
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick()
    }

    @Test
    fun aSentMessageComesBackToTheSessionsOtherMembers() {
        val chat = openChat()
        send(chat, "Hello from the keynote")
        // Row 0 shows the sent message, with the sender's name as its first text and the message
        // as its second.
        assertEquals(listOf("Anna Schmidt", "Hello from the keynote"), shownTexts(rows(chat)[0].itemView).take(2))
        // Sending clears the input field.
        assertEquals("", chat.getBinding().editTextMessage.text.toString())

        val other = openChat("mei.tan@example.com")
        assertTrue(waitUntil { rows(other).any { "Hello from the keynote" in shownTexts(it.itemView) } })
    }

    @Test
    fun aReactionIsCountedAndASecondTapTakesItBack() {
        val chat = openChat()
        send(chat, "Great talk")
        // This is a lambda, not a stored view, so every read looks up the reaction view as it is
        // currently bound in row 0.
        val like = { rows(chat)[0].binding.llReactions.getChildAt(0) as TextView }
        assertEquals("\uD83D\uDC4D 0", like().text.toString())
        like().performClick()
        assertTrue(waitUntil { like().text.toString() == "\uD83D\uDC4D 1" })
        // The tag holds the count as a string.
        assertEquals("1", like().tag)
        like().performClick()
        assertTrue(waitUntil { like().text.toString() == "\uD83D\uDC4D 0" })
    }

    @Test
    fun aPinnedMessageShowsAboveTheChatUntilUnpinned() {
        val chat = openChat()
        send(chat, "Slides are in the files tab")
        rows(chat)[0].binding.ivMore.performClick()
        tapPopupEntry("Pin")
        assertTrue(waitUntil { chat.getBinding().txtPinnedMessage.isShown })
        assertEquals("Slides are in the files tab", chat.getBinding().txtPinnedMessage.text.toString())

        // The current response object is kept so the wait below can tell, by reference, when a
        // newer answer replaces it.
        val pinned = chat.groupChatViewModel.pinUnpinResponse.value
        chat.getBinding().imgOptions.performClick()
        tapPopupEntry("Unpin")
        // The pinned bar's container hides right on the tap, before the server answers.
        assertEquals(View.GONE, (chat.getBinding().imgOptions.parent as View).visibility)
        // The unpin's answer reloads the chat from the server.
        testsupport.idleUntil { chat.groupChatViewModel.pinUnpinResponse.value !== pinned && !chat.isLoading }
        // It stays hidden after the reload as well.
        assertEquals(View.GONE, (chat.getBinding().imgOptions.parent as View).visibility)
    }

    @Test
    fun onlyTheSendersOwnMessageCanBeDeleted() {
        val chat = openChat()
        send(chat, "Typo, sorry")
        rows(chat)[0].binding.ivMore.performClick()
        tapPopupEntry("Delete")
        assertTrue(waitUntil { rows(chat).none { "Typo, sorry" in shownTexts(it.itemView) } })

        send(chat, "Mine to keep")
        val other = openChat("mei.tan@example.com")
        assertTrue(waitUntil { rows(other).any { "Mine to keep" in shownTexts(it.itemView) } })
        // For the second user, row 0 is the other user's message, so Delete is refused with the
        // server's message.
        rows(other)[0].binding.ivMore.performClick()
        tapPopupEntry("Delete")
        assertTrue(waitUntil { "You can delete only your own messages." in shownTexts(other.requireActivity().window.decorView) })
    }
}
