/*
 * Shows the user's chats page by page and applies actions to single chats. Loading starts in
 * onResume, which goes back to page 0 every time the screen returns. The scroll listener asks for
 * the next page once the list cannot scroll further down and more pages remain. Pages arrive
 * through a ResponseCallback that gets this activity. Read, unread, mute and unmute results are
 * written into the matching row in place, found by chatId.
 */
package com.torritra.ui.activity.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.ResponseObserver
import app.torritra.response.ResponseCallback
import app.util.SnackbarHelper
import chat.UserSearchFragment
import chatadapters.MessageListAdapter
import com.torritra.hrtech.R
import com.torritra.models.chat.ChatRequest
import com.torritra.models.chat.ChatUser
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.ChatUsersViewModel
import com.torritra.viewmodels.chat.DeleteChatViewModel
import databinding.ActivityMessageListBinding

/**
 * The direct-message inbox: the user's chats, a page of [PAGE_SIZE] at a time from 0
 * (ResponseCallback kind 1 shows them), each opening its chat, with delete, mark read, mark unread
 * and mute actions. A deleted chat's answer goes to ResponseObserver (kind 2), which refreshes the
 * list and its header. The new-chat button opens the search for someone to write to.
 */
class MessageListActivity : BaseActivity<ActivityMessageListBinding>("MessageListActivity") {

    companion object {
        /**
         * The number of chats asked for per page.
         */
        const val PAGE_SIZE = 10
    }

    private val chatUsersViewModel: ChatUsersViewModel by viewModels()
    private val deleteChatViewModel: DeleteChatViewModel by viewModels()

    /**
     * Typed Any, so rows are cast to ChatUser wherever they are read.
     */
    var chatUserList = ArrayList<Any>()
    var messageListAdapter: MessageListAdapter? = null
    var currentPage = 0
    /**
     * Set from the responses; while it stays 0, the scroll listener never asks for more.
     */
    var totalPageCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_message_list)
        binding.imgBack.setOnClickListener { finish() }
        binding.imgNewChat.setOnClickListener { openUserSearch() }
        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        binding.rvMessages.setDemoLayoutReference(R.layout.item_message_list)
        // Shimmer rows in the item_message_list layout stand in until data arrives.
        binding.rvMessages.showShimmerAdapter()
        binding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // More is asked for only at the bottom and only if a next page exists: with
                // totalPageCount 3, pages 1 and 2 are requested, and at page 2 the test 3 < 3
                // stops it.
                if (!recyclerView.canScrollVertically(1) && currentPage + 1 < totalPageCount) {
                    currentPage++
                    loadPage()
                }
            }
        })
        chatUsersViewModel.chatUsers.observe(this, ResponseCallback(this))
        chatUsersViewModel.actionResult.observe(this) { result ->
            val position = chatUserList.indexOfFirst { (it as? ChatUser)?.chatId == result.chatId }
            if (position < 0) return@observe
            val chat = chatUserList[position] as ChatUser
            chat.unreadCount = result.unreadCount
            // Read is derived from the count: 0 unread marks the chat read, and any other count
            // marks it unread.
            chat.isRead = result.unreadCount == 0
            chat.isMuted = result.isMuted
            messageListAdapter?.notifyItemChanged(position)
        }
        chatUsersViewModel.error.observe(this) { SnackbarHelper.showErrorMessage(this, it, "") }
        deleteChatViewModel.error.observe(this) { SnackbarHelper.showErrorMessage(this, it, "") }
        deleteChatViewModel.deleteResult.observe(this, ResponseObserver(this))
        // Runs while the list is still empty, so the header first shows 0.
        refreshHeader()
    }

    /**
     * Also makes the first load, since onCreate asks for no page.
     */
    override fun onResume() {
        super.onResume()
        // Back from a chat: its new messages, or its deletion, show.
        refreshMessages()
    }

    /** Asks for the page [currentPage] of the user's chats. */
    fun loadPage() {
        chatUsersViewModel.loadChatUsers(Request(Payload(ChatRequest(page = currentPage, limit = PAGE_SIZE))))
    }

    /** Opens the chat at [position]. */
    fun openChat(position: Int) {
        // A position off the list, or a row that is not a ChatUser, opens nothing. The name joins
        // only the parts that are present, so firstName "Ana" with lastName null gives "Ana".
        val chat = chatUserList.getOrNull(position) as? ChatUser ?: return
        startActivity(
            Intent(this, NewChatActivity::class.java)
                .putExtra("CHAT_ID", chat.chatId)
                .putExtra("TARGET_ID", chat.userId)
                .putExtra("CHAT_NAME", listOfNotNull(chat.firstName, chat.lastName).joinToString(" "))
        )
    }

    /** Opens the search for someone to write to over the inbox. */
    fun openUserSearch() {
        // Added over the whole content area and pushed on the back stack, so Back closes the
        // search and shows the inbox again.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, UserSearchFragment(), UserSearchFragment.TAG)
            .addToBackStack(UserSearchFragment.TAG)
            .commit()
    }

    /** Deletes the chat at [position] from the user's list. */
    fun deleteChat(position: Int) {
        // Positions outside the list are ignored here and in the action methods below.
        if (position !in chatUserList.indices) return
        val chat = chatUserList[position] as ChatUser
        deleteChatViewModel.deleteChat(Request(Payload(DeleteChatRequest(chat.chatId))))
    }

    /** Marks the chat at [position] read or unread. */
    fun markRead(position: Int, read: Boolean) {
        if (position !in chatUserList.indices) return
        chatAction(position, if (read) "READ" else "UNREAD")
    }

    /** Mutes the notifications of the chat at [position], or unmutes them when muted. */
    fun muteNotifications(position: Int) {
        if (position !in chatUserList.indices) return
        // Toggles the setting: the request is chosen from the row's current isMuted.
        chatAction(position, if ((chatUserList[position] as ChatUser).isMuted) "UNMUTE" else "MUTE")
    }

    private fun chatAction(position: Int, action: String) {
        val chat = chatUserList[position] as ChatUser
        chatUsersViewModel.chatAction(Request(Payload(ChatRequest(chatId = chat.chatId, action = action))))
    }

    /** Starts the list again from page 0 after a change. */
    fun refreshMessages() {
        // Resets paging, so the scroll listener counts from page 0 again.
        currentPage = 0
        loadPage()
    }

    /** The header counts the chats shown. */
    fun refreshHeader() {
        // The count is chatUserList.size, formatted into DIRECT_MESSAGES.
        binding.tvMessageCount.text = getString(R.string.DIRECT_MESSAGES, chatUserList.size.toString())
    }

    /** The screen's binding, under the name the merged ResponseCallback (code 1) uses. */
    fun getViewBinding(): ActivityMessageListBinding = binding
}
