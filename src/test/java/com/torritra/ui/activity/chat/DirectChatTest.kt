/*
 * Exercises the direct-message screens against a stub server: the inbox with its per-row menu, the
 * new-chat user search, sending text and GIF messages, and blocking and deleting a chat. Helpers
 * build MessageListActivity or NewChatActivity directly and wait for their data. Persistence is
 * checked by building a second inbox, or by logging in as the other member and reopening the chat.
 * Each assertion therefore reads what the server kept, not the first screen's local state. @Before
 * turns on network access before every test, and @After stops the server.
 */
package com.torritra.ui.activity.chat

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.gif.GifPickerFragment
import chat.UserSearchFragment
import com.torritra.hrtech.R
import com.torritra.models.chat.ChatRequest
import com.torritra.models.chat.ChatUser
import com.torritra.viewmodels.chat.SendMessagesViewModel
import testsupport.appComponent
import testsupport.await
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openAttendeesPage
import testsupport.rowTexts
import testsupport.rowWithText
import testsupport.startServer
import testsupport.withInternet

@RunWith(RobolectricTestRunner::class)
class DirectChatTest {
    private val server = startServer()
    /**
     * Ids of the two members whose chat is opened from both sides; chatWith passes them as
     * TARGET_ID.
     */
    private val anna = "6501a1f0c2e4a1b2c3d4e501"
    private val ravi = "6501a1f0c2e4a1b2c3d4e502"

    @Before
    fun online() = withInternet()

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a fresh inbox. A second call therefore shows what the server returns now,
     * not what an earlier screen changed locally.
     */
    private fun inbox(): MessageListActivity {
        val inbox = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        idleUntil { inbox.messageListAdapter != null }
        return inbox
    }

    /**
     * The intent carries the target id and name. chatId defaults to empty.
     */
    private fun chatWith(targetId: String, name: String, chatId: String = ""): GifPickerFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewChatActivity::class.java)
            .putExtra("CHAT_ID", chatId).putExtra("TARGET_ID", targetId).putExtra("CHAT_NAME", name)
        val chat = Robolectric.buildActivity(NewChatActivity::class.java, intent).setup().get().chatFragment()!!
        // The wait ends once either a chat id is known or messages have loaded, whichever comes
        // first.
        idleUntil { chat.chatId.isNotEmpty() || chat.messages.isNotEmpty() }
        return chat
    }

    /**
     * As the tests' comments and assertions show, item 0 deletes the chat, 1 toggles read and
     * unread, and 2 mutes.
     */
    private fun rowMenu(inbox: MessageListActivity, name: String, item: Int) {
        rowWithText(inbox.binding.rvMessages, name).findViewById<View>(R.id.imgOptions)!!.performClick()
        // The options tap opens a PopupMenu. Robolectric keeps the latest one, and its item is
        // invoked directly rather than tapped.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    /**
     * The recycler is measured and laid out by hand at 1080 by 4000 pixels because no window lays
     * it out in the test. Without this it would have no row views for rowTexts to read.
     */
    private fun inboxNames(inbox: MessageListActivity): List<String> = rowTexts(inbox.binding.rvMessages.apply {
        measure(0, 0); layout(0, 0, 1080, 4000)
    })

    @Test
    fun theInboxListsTheChatsLatestFirstAndMarksDeletesThem() {
        // From "My messages" on the PEOPLE tab's attendees page.
        val (main, page) = openAttendeesPage(server, "anna.schmidt@example.com")
        page.binding.tvMessages.performClick()
        // Built from the intent the attendees page started, so the inbox opens as it does from the
        // "My messages" entry.
        val inbox = Robolectric.buildActivity(MessageListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { inbox.messageListAdapter != null }
        // The order checks that the most recent chat comes first.
        assertEquals(listOf("Ravi Menon", "Mei Tan"), inboxNames(inbox))
        // Finds a chat by first name, a space and last name. first throws if no chat matches.
        fun unread(name: String) = inbox.chatUserList.map { it as ChatUser }.first { it.firstName + " " + it.lastName == name }.unreadCount
        assertEquals(2, unread("Ravi Menon"))

        // Mark read: the server keeps it so on a fresh load.
        rowMenu(inbox, "Ravi Menon", 1)
        idleUntil { unread("Ravi Menon") == 0 }
        // A second inbox reloads from the server. Index 0 is the same chat because the order is
        // latest first.
        assertEquals(0, (inbox().chatUserList[0] as ChatUser).unreadCount)

        // Delete Mei's chat: the list is read again without it.
        rowMenu(inbox, "Mei Tan", 0)
        idleUntil { inbox.chatUserList.size == 1 }
        assertEquals(listOf("Ravi Menon"), inboxNames(inbox))
        // Only one chat comes back from the server after the delete.
        assertEquals(1, inbox().chatUserList.size)
    }

    @Test
    fun unreadAndMuteAreKeptOnTheServer() {
        logIn(server, "anna.schmidt@example.com")
        val inbox = inbox()
        // Index 1 is the second chat in the latest-first order asserted in the first test.
        rowMenu(inbox, "Mei Tan", 1)  // unread already: mark read
        idleUntil { (inbox.chatUserList[1] as ChatUser).unreadCount == 0 }
        rowMenu(inbox, "Mei Tan", 1)  // now: mark unread
        idleUntil { (inbox.chatUserList[1] as ChatUser).unreadCount == 1 }
        rowMenu(inbox, "Mei Tan", 2)  // mute
        idleUntil { (inbox.chatUserList[1] as ChatUser).isMuted }
        // A fresh inbox shows that both the unread state and the mute came back from the server.
        val fresh = inbox().chatUserList[1] as ChatUser
        assertEquals(1, fresh.unreadCount)
        assertTrue(fresh.isMuted)
    }

    @Test
    fun aNewChatFindsPeopleButNotTheBlockedOnesAndOpensTheChat() {
        logIn(server, "anna.schmidt@example.com")
        val inbox = inbox()
        inbox.binding.imgNewChat.performClick()
        idleUntil { inbox.supportFragmentManager.findFragmentByTag(UserSearchFragment.TAG)?.view != null }
        val search = inbox.supportFragmentManager.findFragmentByTag(UserSearchFragment.TAG) as UserSearchFragment
        idleUntil { search.userList.isNotEmpty() }
        // Anna herself and Lena, whom she blocked, are not offered.
        val names = search.userList.map { (it as com.torritra.models.chat.Attendees).firstName }
        // The signed-in user and the user she blocked are absent from the offered list.
        assertEquals(listOf("James", "Mei", "Ravi"), names)

        search.fragmentBinding.layoutSearch.etSearch.setText("jam")
        idleUntil { search.userList.size == 1 }
        // The search filters the list to one match, and the count line quotes the typed text.
        assertEquals("1 results found for \"jam\"", search.fragmentBinding.tvResultCount.text.toString())
        rowWithText(search.fragmentBinding.rvUsers, "James Carter").performClick()
        // Tapping a result starts NewChatActivity with that user's id as TARGET_ID.
        val next = shadowOf(inbox).nextStartedActivity
        assertEquals(NewChatActivity::class.java.name, next.component!!.className)
        assertEquals("6501a1f0c2e4a1b2c3d4e504", next.getStringExtra("TARGET_ID"))
    }

    @Test
    fun aSentMessageReachesTheOtherMember() {
        // From the chat icon of Ravi's row on the PEOPLE tab.
        val (main, page) = openAttendeesPage(server, "anna.schmidt@example.com")
        rowWithText(page.binding.rvPeople, "Ravi Menon").findViewById<View>(R.id.imgChat)!!.performClick()
        val opened = Robolectric.buildActivity(NewChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val chat = opened.chatFragment()!!
        idleUntil { chat.messages.isNotEmpty() }
        // Opening from the people row finds the existing conversation and its latest message.
        assertEquals("chat-anna-ravi", chat.chatId)
        assertEquals("Great, I saved you a seat.", chat.messages.last().message)
        val send = chat.binding.messageInput.btnSend
        // Whitespace-only text hides the send button; any visible text shows it.
        chat.binding.messageInput.edtMessage.setText("   ")
        assertEquals(View.GONE, send.visibility)
        chat.binding.messageInput.edtMessage.setText("See you at 10")
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        // The wait is for a fourth message; after sending, the input field is cleared.
        idleUntil { chat.messages.size == 4 }
        assertEquals("", chat.binding.messageInput.edtMessage.text.toString())

        logIn(server, "ravi.menon@example.com")
        // The same chat opened as the other member shows the new message, not marked as that
        // member's own.
        val other = chatWith(anna, "Anna Schmidt")
        assertEquals("See you at 10", other.messages.last().message)
        assertFalse(other.messages.last().isMine)
    }

    @Test
    fun aGifIsSentWithoutText() {
        logIn(server, "anna.schmidt@example.com")
        val chat = chatWith("6501a1f0c2e4a1b2c3d4e505", "Mei Tan")
        // Picked from a tap on the GIF button: the picker takes the GIF's address.
        chat.binding.btnGif.performClick()
        idleUntil { (chat.requireActivity().supportFragmentManager.findFragmentByTag("gifs_dialog") as DialogFragment?)?.dialog?.isShowing == true }
        val picker = chat.requireActivity().supportFragmentManager.findFragmentByTag("gifs_dialog") as com.giphy.sdk.ui.views.GiphyDialogFragment
        // The address is entered with surrounding spaces. The message's gifUrl is compared with
        // the trimmed address.
        picker.addressInput.setText(" https://media.example/wave.gif ")
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { chat.binding.gifContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, chat.binding.messageInput.btnSend.visibility)
        chat.binding.messageInput.btnSend.performClick()
        idleUntil { chat.messages.lastOrNull()?.gifUrl == "https://media.example/wave.gif" }
        // Sending clears the GIF preview.
        assertEquals(View.GONE, chat.binding.gifContainer.visibility)
        // Removing the GIF (l_2 kind 26) leaves nothing to send.
        chat.showGif(com.giphy.sdk.core.models.Media("g2", "hi", "https://media.example/hi.gif"))
        chat.binding.btnRemoveGif.performClick()
        assertEquals(View.GONE, chat.binding.messageInput.btnSend.visibility)
    }

    /**
     * The options icon opens a PopupWindow. The view with the given id is found in its content and
     * clicked.
     */
    private fun option(chat: GifPickerFragment, id: Int) {
        chat.binding.imgOptions.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(id)!!.performClick()
    }

    @Test
    fun blockingAConversationStopsBothSides() {
        logIn(server, "anna.schmidt@example.com")
        val chat = chatWith(ravi, "Ravi Menon")
        option(chat, R.id.blockOption)
        idleUntil { chat.isBlocked }
        // Once blocked, the message field is disabled.
        assertFalse(chat.binding.messageInput.edtMessage.isEnabled)

        logIn(server, "ravi.menon@example.com")
        val other = chatWith(anna, "Anna Schmidt")
        // The other side sees the block as soon as the chat opens.
        assertTrue(other.isBlocked)
        // The server refuses a message either way.
        val send = appComponent().viewModelFactory().create(SendMessagesViewModel::class.java)
        // Sending through the view model gets past the disabled field, so the server's refusal
        // itself is checked.
        send.sendChatMessage(Request(Payload(ChatRequest(targetId = anna, message = "hello"))))
        assertEquals("This conversation is blocked.", send.error.await().message)
    }

    @Test
    fun deletingTheChatClosesItAndTakesItOffTheInbox() {
        logIn(server, "anna.schmidt@example.com")
        val chat = chatWith("6501a1f0c2e4a1b2c3d4e505", "Mei Tan")
        option(chat, R.id.deleteOption)
        // Deleting finishes the chat screen, and a fresh inbox holds one chat fewer.
        idleUntil { chat.requireActivity().isFinishing }
        assertEquals(listOf("Ravi Menon"), inboxNames(inbox()))
    }
}
