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
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHSettings
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.google.android.exoplayer2.ui.l_2
import com.google.android.exoplayer2.ui.s_2
import com.torritra.hrtech.databinding.FragmentGifChatBinding
import com.torritra.models.chat.DeleteChatRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.DeleteChatViewModel

/**
 * A 1:1 chat ("CHAT_ID", "TARGET_ID", "CHAT_NAME") whose message can carry a GIF: the GIF button
 * (d_2 kind 24) opens the GIF picker, GifPickerCallback shows the picked one in [binding]'s
 * gifContainer, and its remove button (l_2 kind 26) takes it away. The options button (e_2 kind 17)
 * offers going home, blocking the conversation and deleting the chat (PopupItemClick). When the
 * keyboard pushes the list up, s_2 keeps the newest message in sight (ListingRunnable).
 */
class GifPickerFragment : BaseFragment() {

    companion object {
        const val TAG = "GifPickerFragment"

        /** The merged-class id the layout listener s_2 reads. */
        @JvmField
        val ID = 1

        @JvmStatic
        fun newInstance(chatId: String?, targetId: String?, chatName: String?): GifPickerFragment =
            GifPickerFragment().also {
                it.arguments = Bundle().apply {
                    putString("CHAT_ID", chatId)
                    putString("TARGET_ID", targetId)
                    putString("CHAT_NAME", chatName)
                }
            }
    }

    lateinit var binding: FragmentGifChatBinding
    val fragmentBinding: FragmentGifChatBinding get() = binding
    val gphSettings = GPHSettings()
    var themeSetting: RatingType = RatingType.pg13
    var selectedGif: Media? = null
    var isBlocked = false
    private val deleteChatViewModel: DeleteChatViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGifChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvChatName.text = arguments?.getString("CHAT_NAME")
        binding.contentView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.contentView.addOnLayoutChangeListener(s_2(this))
        binding.imgOptions.setOnClickListener(e_2(this))
        binding.btnGif.setOnClickListener(d_2(this))
        binding.btnRemoveGif.setOnClickListener(l_2(this))
        binding.messageInput.btnSend.visibility = View.GONE
        binding.messageInput.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.messageInput.btnSend.visibility =
                    if (!isBlocked && (s?.toString()?.trim()?.isNotEmpty() == true || selectedGif != null)) View.VISIBLE else View.GONE
            }
        })
        deleteChatViewModel.deleteResult.observe(viewLifecycleOwner) { requireActivity().onBackPressed() }
    }

    /** Shows [media] as the GIF the next message carries. */
    fun showGif(media: Media) {
        selectedGif = media
        binding.gifView.setMedia(media)
        binding.gifContainer.visibility = View.VISIBLE
        if (!isBlocked) binding.messageInput.btnSend.visibility = View.VISIBLE
    }

    /** Blocks the conversation: nothing more can be sent. */
    fun blockConversation() {
        isBlocked = true
        binding.messageInput.edtMessage.isEnabled = false
        binding.messageInput.btnSend.visibility = View.GONE
        binding.btnGif.isEnabled = false
    }

    /** Deletes this chat from the user's list; the answer closes the screen. */
    fun deleteChat() {
        deleteChatViewModel.deleteChat(Request(Payload(DeleteChatRequest())))
    }
}
