/*
 * Shows the live chat of a session, room, lounge or booth, chosen by the SOURCE_TYPE argument, and
 * uses GroupChatViewModel to load messages and to react, pin and delete. onViewCreated builds the
 * adapter, wires the send and GIF buttons, subscribes to the list answer and the three action
 * answers, then asks for page 1. Every action answer, whether success or error, and every sent
 * message reset page to 1 and read the newest page again, so the list is never changed locally.
 * The binding exists only between onCreateView and onDestroyView.
 */
package app.event

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.timezone.ActionAdapter
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHSettings
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentLiveChatBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GroupChatListResponse
import com.torritra.models.dorteRex.GroupChatMessage
import com.torritra.models.dorteRex.LiveChatRequest
import com.torritra.viewmodels.exhibitor.GroupChatViewModel

/**
 * The live chat of a session, room, lounge table or booth: its messages, newest first and
 * paged as the list scrolls (DispatchListener kind 21), a message field with a GIF picker, and the
 * send button (LiveChatClickListener: 0 sends, 1 opens the GIF picker). A message's menu pins or
 * deletes it ([onAction]); the options icon offers UNPIN (l_2 kind 23).
 */
open class ActionCallback : BaseFragment() {

    companion object {
        /** Constants R8 left for the listeners that act on this screen. */
        @JvmField val COMPANION_ID: Int = 0
        @JvmField val CONSTANT: Int = 0
        @JvmField val ACTION_CODE: Int = 0

        /**
         * Argument keys shared by newInstance and the getters below; CHANNEL_ID may hold null.
         */
        const val SOURCE_TYPE = "SOURCE_TYPE"
        const val MODULE_ID = "MODULE_ID"
        const val MODULE_NAME = "MODULE_NAME"
        const val CHANNEL_ID = "CHANNEL_ID"

        /** The chat of [sourceType] (SESSION, ROOMS, LOUNGE or a booth) [moduleId], named [moduleName]. */
        fun newInstance(sourceType: String, moduleId: String, moduleName: String, channelId: String?): ActionCallback =
            ActionCallback().apply {
                arguments = Bundle().apply {
                    putString(SOURCE_TYPE, sourceType)
                    putString(MODULE_ID, moduleId)
                    putString(MODULE_NAME, moduleName)
                    putString(CHANNEL_ID, channelId)
                }
            }
    }

    private var _binding: FragmentLiveChatBinding? = null

    /** The screen's views (l_2 kind 23 reads the options icon). */
    val binding: FragmentLiveChatBinding
        /**
         * Throws if read before onCreateView or after onDestroyView, because _binding is null
         * then.
         */
        @JvmName("views") get() = _binding!!

    val groupChatViewModel: GroupChatViewModel by viewModels()

    lateinit var contextToPass: Context

    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField var visibleItemCount = 0
    @JvmField var totalItemCount = 0
    @JvmField var isLoading = false
    @JvmField var hasMore = true
    /**
     * Chat pages start at 1, unlike the zero-based booth and poll lists; page 1 clears the list
     * and rebuilds it.
     */
    @JvmField var page = 1
    /** Set when a new message was sent: the list goes back to its top once it has rows. */
    @JvmField var scrollToTop = false
    @JvmField var dataObserved = false
    @JvmField var errorObserved = false

    /** The GIF picker's settings, and the content rating its GIFs keep to. */
    var gifSettings = GPHSettings()
    var rating: RatingType = RatingType.pg13

    private val messages = ArrayList<GroupChatMessage>()
    private var adapter: ActionAdapter? = null

    /**
     * Same as binding; both throw outside the view's lifetime.
     */
    fun getBinding(): FragmentLiveChatBinding = _binding!!

    fun getSourceType(): String = arguments?.getString(SOURCE_TYPE) ?: ""
    /**
     * The session id and name are given only when the source is SESSION and are empty otherwise;
     * the room getters accept ROOMS or LOUNGE in the same way.
     */
    fun getSessionId(): String = if (getSourceType() == "SESSION") moduleId() else ""
    fun getSessionName(): String = if (getSourceType() == "SESSION") moduleName() else ""
    fun getRoomOrLoungeId(): String = if (getSourceType() == "ROOMS" || getSourceType() == "LOUNGE") moduleId() else ""
    fun getRoomOrLoungeName(): String = if (getSourceType() == "ROOMS" || getSourceType() == "LOUNGE") moduleName() else ""
    fun getChannelId(): String = arguments?.getString(CHANNEL_ID) ?: ""
    /**
     * A missing or non-numeric module id gives booth id 0.
     */
    fun getBoothId(): Int = moduleId().toIntOrNull() ?: 0
    fun getBoothName(): String = moduleName()

    private fun moduleId(): String = arguments?.getString(MODULE_ID) ?: ""
    private fun moduleName(): String = arguments?.getString(MODULE_NAME) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set again each time the view is created.
        contextToPass = requireContext()
        val binding = FragmentLiveChatBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(requireContext())
        layoutManager = manager
        // A reaction tap sends the message id, the reaction type and the add flag in a chat
        // request for this screen's module.
        adapter = ActionAdapter(requireContext(), messages, ActionAdapter.ReactionClickListener { id, add, _, _, type ->
            groupChatViewModel.react(Request(Payload(chatRequest().apply { messageId = id; reactionType = type; this.add = add })))
        }, this)
        getBinding().recyclerView.layoutManager = manager
        getBinding().recyclerView.adapter = adapter
        getBinding().ivSend.setOnClickListener(LiveChatClickListener(this, 0))
        getBinding().ivGif.setOnClickListener(LiveChatClickListener(this, 1))
        groupChatViewModel.chatListResponse.observe(viewLifecycleOwner) { showMessages(it) }
        // A reaction, pin or deletion the server took: the newest page is read again.
        groupChatViewModel.anyResponse.observe(viewLifecycleOwner) { reload(it.error) }
        // Pinning and unpinning both go through pinMessage, so one observer serves both.
        groupChatViewModel.pinUnpinResponse.observe(viewLifecycleOwner) { reload(it.error) }
        groupChatViewModel.deleteResponse.observe(viewLifecycleOwner) { reload(it.error) }
        getBinding().imgOptions.setOnClickListener(com.google.android.exoplayer2.ui.l_2(this))
        // page starts at 1, so the first request asks for the newest messages.
        fetchNextPage()
    }

    /** Asks for page [page] of the chat. */
    fun fetchNextPage() {
        // Set before the request; showMessages clears it.
        isLoading = true
        groupChatViewModel.loadMessages(page, Request(Payload(chatRequest())))
    }

    /** The chat the screen shows, as the chat calls name it. */
    fun chatRequest(): LiveChatRequest {
        val request = LiveChatRequest()
        // Maps source types to the chat request's type names: ROOMS becomes ROOM, and anything
        // other than SESSION, ROOMS or LOUNGE, including an empty source, is treated as a booth.
        request.type = when (getSourceType()) {
            "SESSION" -> "SESSION"
            "ROOMS" -> "ROOM"
            "LOUNGE" -> "LOUNGE"
            else -> "BOOTH"
        }
        request.moduleId = moduleId()
        return request
    }

    /** A page of messages: the first page replaces the list, later pages add older messages. */
    fun showMessages(response: CommonResponse<GroupChatListResponse>?) {
        isLoading = false
        // An answer without data leaves the list unchanged; isLoading is already cleared.
        val data = response?.success?.data ?: return
        if (page == 1) messages.clear()
        data.messages?.let { messages.addAll(it) }
        // E.g. page 2 with totalPages 3 gives hasMore true; a missing totalPages counts as 0,
        // which means there is nothing more.
        hasMore = page < (data.totalPages ?: 0)
        // Only the first page updates the pinned banner.
        if (page == 1) showPinned(data.pinnedMessage)
        adapter?.notifyDataSetChanged()
        // scrollToTop waits for a non-empty list, so after a send the reloaded page is shown from
        // position 0.
        if (scrollToTop && messages.isNotEmpty()) {
            scrollToTop = false
            getBinding().recyclerView.scrollToPosition(0)
        }
    }

    /** The message just sent is in: the field and the picked GIF clear, and the newest page is read again. */
    fun onMessageSent() {
        getBinding().editTextMessage.setText("")
        getBinding().gifView.media = null
        scrollToTop = true
        // page goes back to 1 so the reload replaces the list instead of appending to it.
        page = 1
        fetchNextPage()
    }

    /** A message menu's choice ([action] the menu's text: PIN or DELETE) for message [id], sent to the server. */
    fun onAction(action: String, id: String) {
        // The action is compared with the localized DELETE and PIN strings, so the menu must pass
        // those same resource texts; any other text does nothing.
        if (action == getString(R.string.DELETE)) {
            groupChatViewModel.deleteMessage(Request(Payload(chatRequest().apply { messageId = id })))
        } else if (action == getString(R.string.PIN)) {
            groupChatViewModel.pinMessage(Request(Payload(chatRequest().apply { messageId = id; pin = true })))
        }
    }

    /** The pinned message, shown above the messages with its options (UNPIN); none hides the banner. */
    private var pinnedId: String? = null

    private fun showPinned(pinned: GroupChatMessage?) {
        // The pinned id is kept for unpinMessage; null means nothing is pinned, and then unpin
        // does nothing.
        pinnedId = pinned?.id
        // The banner is the options icon's parent view, hidden when there is no pinned message.
        getBinding().txtPinnedMessage.text = pinned?.message ?: ""
        (getBinding().imgOptions.parent as View).visibility = if (pinned == null) View.GONE else View.VISIBLE
    }

    /** Unpins the pinned message (its options' UNPIN). */
    fun unpinMessage() {
        val id = pinnedId ?: return
        groupChatViewModel.pinMessage(Request(Payload(chatRequest().apply { messageId = id; pin = false })))
    }

    private fun reload(error: com.torritra.models.error.Error?) {
        // An error is shown, but the list is read again either way.
        if (error != null) app.util.SnackbarHelper.showError(requireActivity(), error, getString(R.string.SOMETHING_WENT_WRONG))
        page = 1
        fetchNextPage()
    }

    override fun onDestroyView() {
        // Releases the views; binding and getBinding throw until a new view is created.
        _binding = null
        super.onDestroyView()
    }
}
