package com.torritra.ui.activity.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityNewChatBinding
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.DeleteChatViewModel

/**
 * A 1:1 chat, opened from an attendee, a speaker or a booth member with "TARGET_ID" and
 * "CHAT_NAME" (and "CONVERSATION_CHAT_ID" or "CHAT_ID" for an existing conversation). The send
 * button shows only while the trimmed text is not empty; the menu blocks the conversation or
 * deletes the chat.
 */
class NewChatActivity : BaseActivity<ActivityNewChatBinding>("NewChatActivity") {

    private val deleteChatViewModel: DeleteChatViewModel by viewModels()

    var chatId = ""
    var targetId = ""
    var chatName = ""
    var isBlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_new_chat)
        chatId = intent.getStringExtra("CONVERSATION_CHAT_ID") ?: intent.getStringExtra("CHAT_ID") ?: ""
        targetId = intent.getStringExtra("TARGET_ID") ?: ""
        chatName = intent.getStringExtra("CHAT_NAME") ?: ""

        binding.tvChatName.text = chatName
        binding.imgBack.setOnClickListener { finish() }
        binding.rvMessages.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.messageInput.btnSend.visibility = View.GONE
        binding.messageInput.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.messageInput.btnSend.visibility =
                    if (!isBlocked && s?.toString()?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        })
        binding.messageInput.btnSend.setOnClickListener {
            binding.messageInput.edtMessage.setText("")
        }
        binding.imgMore.setOnClickListener { anchor ->
            val menu = PopupMenu(this, anchor)
            menu.menu.add(0, 0, 0, R.string.BLOCK_CONVERSATION)
            menu.menu.add(0, 1, 1, R.string.DELETE_CHAT)
            menu.setOnMenuItemClickListener { item ->
                if (item.itemId == 0) blockConversation() else deleteChat()
                true
            }
            menu.show()
        }
        deleteChatViewModel.deleteResult.observe(this) { finish() }
    }

    /** Blocks the conversation: nothing more can be sent. */
    fun blockConversation() {
        isBlocked = true
        binding.messageInput.edtMessage.isEnabled = false
        binding.messageInput.btnSend.visibility = View.GONE
    }

    /** Deletes this chat from the user's list and closes it. */
    fun deleteChat() {
        deleteChatViewModel.deleteChat(Request(Payload(DeleteChatRequest())))
    }
}
