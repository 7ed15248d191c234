/*
 * Runs one chat screen. The arguments give the chat, target and name, and onViewCreated wires
 * listeners and observers, then loads the newest messages. Sending, blocking and deleting each go
 * through a view model, and an observer handles the answer. [messages] is shared with the adapter
 * and kept oldest first, so stackFromEnd puts the newest message at the bottom. isBlocked and the
 * visible GIF decide both whether the send button shows and whether sendMessage sends. chatId may
 * start empty and is filled from the first load or send answer, so later requests reuse it.
 */
package app.gif

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.BaseFragment
import app.util.SnackbarHelper
import chatadapters.ChatMessagesAdapter
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHSettings
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.google.android.exoplayer2.ui.l_2
import com.google.android.exoplayer2.ui.s_2
import com.torritra.hrtech.databinding.FragmentGifChatBinding
import com.torritra.models.chat.ChatMessage
import com.torritra.models.chat.ChatRequest
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.ChatMessagesViewModel
import com.torritra.viewmodels.chat.DeleteChatViewModel
import com.torritra.viewmodels.chat.SendMessagesViewModel
import com.torritra.viewmodels.chat.UsersViewModel

/**
 * A 1:1 chat ("CHAT_ID", "TARGET_ID", "CHAT_NAME") whose message can carry a GIF: the chat's
 * messages load from the server (the newest [PAGE_SIZE]); the send button, shown while the
 * trimmed text is not empty or a GIF is attached, sends them. The GIF button (d_2 kind 24) opens
 * the GIF picker, GifPickerCallback shows the picked one in [binding]'s gifContainer, and its
 * remove button (l_2 kind 26) takes it away. The options button (e_2 kind 17) offers going home,
 * blocking the conversation and deleting the chat (PopupItemClick). When the keyboard pushes the
 * list up, s_2 keeps the newest message in sight (ListingRunnable).
 */
class GifPickerFragment : BaseFragment() {

    companion object {
        const val TAG = "GifPickerFragment"

        /** The merged-class id the layout listener s_2 reads. */
        @JvmField
        val ID = 1

        /** The messages loaded when the chat opens, the newest ones. */
        const val PAGE_SIZE = 50

        @JvmStatic
        fun newInstance(chatId: String?, targetId: String?, chatName: String?): GifPickerFragment =
            GifPickerFragment().also {
                // Null values are stored as null and become empty strings when onViewCreated reads
                // them.
                it.arguments = Bundle().apply {
                    putString("CHAT_ID", chatId)
                    putString("TARGET_ID", targetId)
                    putString("CHAT_NAME", chatName)
                }
            }
    }

    lateinit var binding: FragmentGifChatBinding
    /**
     * The same object as binding under another name. Reading it before onCreateView throws, just
     * as binding does.
     */
    val fragmentBinding: FragmentGifChatBinding get() = binding
    val gphSettings = GPHSettings()
    var themeSetting: RatingType = RatingType.pg13
    /**
     * Stays set after the GIF is removed, so attachedGif also checks that gifContainer is visible.
     */
    var selectedGif: Media? = null
    /**
     * Only showBlocked changes this, and it only sets it to true.
     */
    var isBlocked = false
    /**
     * Empty means there is no chat yet. It is then sent as null and replaced by the id that a load
     * or send answer returns.
     */
    var chatId = ""
    var targetId = ""

    /** The chat's messages, oldest first. */
    val messages = ArrayList<ChatMessage>()

    private val deleteChatViewModel: DeleteChatViewModel by viewModels()
    private val chatMessagesViewModel: ChatMessagesViewModel by viewModels()
    private val sendMessagesViewModel: SendMessagesViewModel by viewModels()
    private val usersViewModel: UsersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGifChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatId = arguments?.getString("CHAT_ID").orEmpty()
        targetId = arguments?.getString("TARGET_ID").orEmpty()
        binding.tvChatName.text = arguments?.getString("CHAT_NAME")
        // stackFromEnd anchors the rows at the bottom, where the newest message sits.
        binding.contentView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.contentView.adapter = ChatMessagesAdapter(messages)
        binding.contentView.addOnLayoutChangeListener(s_2(this))
        binding.imgOptions.setOnClickListener(e_2(this))
        binding.btnGif.setOnClickListener(d_2(this))
        binding.btnRemoveGif.setOnClickListener(l_2(this))
        // Hidden at first. The text watcher and showGif are what show it.
        binding.messageInput.btnSend.visibility = View.GONE
        binding.messageInput.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shown only when not blocked and either the trimmed text is non-empty or a GIF is
                // visible. Spaces alone keep it hidden, while spaces with a GIF show it.
                binding.messageInput.btnSend.visibility =
                    if (!isBlocked && (s?.toString()?.trim()?.isNotEmpty() == true || attachedGif() != null)) View.VISIBLE else View.GONE
            }
        })
        binding.messageInput.btnSend.setOnClickListener { sendMessage() }

        chatMessagesViewModel.chatMessages.observe(viewLifecycleOwner) { response ->
            if (!response.chatId.isNullOrEmpty()) chatId = response.chatId!!
            if (targetId.isEmpty()) targetId = response.targetId.orEmpty()
            messages.clear()
            // The answer's messages are reversed so the list runs oldest first, as [messages]
            // requires.
            messages.addAll(response.messages.reversed())
            binding.contentView.adapter?.notifyDataSetChanged()
            // Scrolls to the newest row. An empty list skips this, since position -1 does not
            // exist.
            if (messages.isNotEmpty()) binding.contentView.scrollToPosition(messages.size - 1)
            // A blocked flag locks the input. A false flag does not unlock input that is already
            // locked.
            if (response.isBlocked) showBlocked()
        }
        sendMessagesViewModel.sendMessage.observe(viewLifecycleOwner) { sent ->
            if (sent == null) return@observe
            if (!sent.chatId.isNullOrEmpty()) chatId = sent.chatId!!
            // Appended at the end, newest last, without reloading the chat.
            messages.add(ChatMessage(sent.id, sent.chatId, sent.senderId, sent.message, sent.gifUrl, sent.createdAt, true))
            binding.contentView.adapter?.notifyItemInserted(messages.size - 1)
            binding.contentView.scrollToPosition(messages.size - 1)
            binding.messageInput.edtMessage.setText("")
            // The click runs whatever listener btnRemoveGif has, the same as a tap, to reset the
            // GIF after sending.
            binding.btnRemoveGif.performClick()
        }
        usersViewModel.blockResult.observe(viewLifecycleOwner) { showBlocked() }
        // All four error streams share one handler, which passes an empty fallback text.
        listOf(chatMessagesViewModel.error, sendMessagesViewModel.error, usersViewModel.error, deleteChatViewModel.error).forEach {
            it.observe(viewLifecycleOwner) { error -> SnackbarHelper.showErrorMessage(requireActivity(), error, "") }
        }
        // Any delete answer closes the screen.
        deleteChatViewModel.deleteResult.observe(viewLifecycleOwner) { requireActivity().onBackPressed() }
        // Page 0 with PAGE_SIZE messages. Empty ids are sent as null.
        chatMessagesViewModel.loadMessages(
            Request(Payload(ChatRequest(chatId = chatId.ifEmpty { null }, targetId = targetId.ifEmpty { null }, page = 0, limit = PAGE_SIZE)))
        )
    }

    /** Shows [media] as the GIF the next message carries. */
    fun showGif(media: Media) {
        selectedGif = media
        binding.gifView.setMedia(media)
        binding.gifContainer.visibility = View.VISIBLE
        // The send button shows whatever the text is, unless the chat is blocked.
        if (!isBlocked) binding.messageInput.btnSend.visibility = View.VISIBLE
    }

    /** Sends the text written and the GIF attached to the other user. */
    fun sendMessage() {
        val text = binding.messageInput.edtMessage.text?.toString()?.trim().orEmpty()
        val gif = attachedGif()
        // A blocked chat, or no text and no visible GIF, sends nothing.
        if (isBlocked || (text.isEmpty() && gif == null)) return
        // The input is cleared only by the send observer, so a failed send keeps the text and the
        // GIF.
        sendMessagesViewModel.sendChatMessage(
            Request(Payload(ChatRequest(chatId = chatId.ifEmpty { null }, targetId = targetId.ifEmpty { null },
                message = text, gifUrl = gif?.url)))
        )
    }

    /** The GIF shown in gifContainer, which the remove button (l_2 kind 26) hides. */
    fun attachedGif(): Media? = selectedGif?.takeIf { binding.gifContainer.visibility == View.VISIBLE }

    /** Blocks the other user: once the server has it, nothing more can be sent either way. */
    fun blockConversation() {
        // The target id is sent as userId. The screen locks only when blockResult arrives and
        // calls showBlocked.
        usersViewModel.blockUser(Request(Payload(ChatRequest(userId = targetId))), true)
    }

    /** Shows the conversation as blocked: no writing, no GIFs. */
    fun showBlocked() {
        isBlocked = true
        // The field, the send button and the GIF button are all disabled. Nothing here turns them
        // back on.
        binding.messageInput.edtMessage.isEnabled = false
        binding.messageInput.btnSend.visibility = View.GONE
        binding.btnGif.isEnabled = false
    }

    /** Deletes this chat from the user's list; the answer closes the screen (a chat not yet started just closes). */
    fun deleteChat() {
        if (chatId.isEmpty()) {
            requireActivity().onBackPressed()
            return
        }
        // The screen closes when deleteResult arrives, which is observed in onViewCreated.
        deleteChatViewModel.deleteChat(Request(Payload(DeleteChatRequest(chatId))))
    }
}
