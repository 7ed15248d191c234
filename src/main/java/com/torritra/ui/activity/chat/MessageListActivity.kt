package com.torritra.ui.activity.chat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.ResponseObserver
import app.torritra.response.ResponseCallback
import chatadapters.MessageListAdapter
import com.torritra.hrtech.R
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.ChatUsersViewModel
import com.torritra.viewmodels.chat.DeleteChatViewModel
import databinding.ActivityMessageListBinding

/**
 * The direct-message inbox: the user's chats, a page at a time from 0 (ResponseCallback kind 1
 * shows them), each with delete, mark read, mark unread and mute actions. A deleted chat's answer
 * goes to ResponseObserver (kind 2), which refreshes the list and its header.
 */
class MessageListActivity : BaseActivity<ActivityMessageListBinding>("MessageListActivity") {

    private val chatUsersViewModel: ChatUsersViewModel by viewModels()
    private val deleteChatViewModel: DeleteChatViewModel by viewModels()

    var chatUserList = ArrayList<Any>()
    var messageListAdapter: MessageListAdapter? = null
    var currentPage = 0
    var totalPageCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_message_list)
        binding.imgBack.setOnClickListener { finish() }
        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        binding.rvMessages.setDemoLayoutReference(R.layout.item_message_list)
        binding.rvMessages.showShimmerAdapter()
        chatUsersViewModel.chatUsers.observe(this, ResponseCallback(this))
        deleteChatViewModel.deleteResult.observe(this, ResponseObserver(this))
        refreshHeader()
    }

    /** Deletes the chat at [position] from the user's list. */
    fun deleteChat(position: Int) {
        if (position !in chatUserList.indices) return
        deleteChatViewModel.deleteChat(Request(Payload(DeleteChatRequest())))
    }

    /** Marks the chat at [position] read or unread; the row shows the change at once. */
    fun markRead(position: Int, read: Boolean) {
        if (position !in chatUserList.indices) return
        messageListAdapter?.setRead(position, read)
    }

    /** Mutes the notifications of the chat at [position]. */
    fun muteNotifications(position: Int) {
        if (position !in chatUserList.indices) return
        messageListAdapter?.setMuted(position)
    }

    /** Starts the list again from page 0 after a change. */
    fun refreshMessages() {
        currentPage = 0
        messageListAdapter?.notifyDataSetChanged()
    }

    /** The header counts the chats shown. */
    fun refreshHeader() {
        binding.tvMessageCount.text = getString(R.string.DIRECT_MESSAGES, chatUserList.size.toString())
    }

    /** The screen's binding, under the name the merged ResponseCallback (code 1) uses. */
    fun getViewBinding(): ActivityMessageListBinding = binding
}
