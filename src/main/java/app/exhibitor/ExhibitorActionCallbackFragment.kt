package app.exhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torritra.hrtech.databinding.FragmentBoothLiveChatBinding
import com.torritra.viewmodels.exhibitor.GroupChatViewModel
import viewmodel.ViewModelFactoryProvider

/**
 * The Live chat tab of a booth's profile (chat type BOOTH): the booth's group chat as
 * GroupChatViewModel holds it; no message shows the empty view.
 */
class ExhibitorActionCallbackFragment : Fragment() {

    lateinit var binding: FragmentBoothLiveChatBinding
    var exhibitorId = 0
    var isHost = false
    var cameFrom = ""
    var exhibitorName = ""
    val moduleType = "BOOTH"

    private val groupChatViewModel: GroupChatViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBoothLiveChatBinding.inflate(inflater, container, false)
        arguments?.let {
            exhibitorId = it.getInt("EXHIBITOR_ID")
            isHost = it.getBoolean("IS_HOST")
            cameFrom = it.getString("camefrom").orEmpty()
            exhibitorName = it.getString("ExhibitorName").orEmpty()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvChatTitle.text = exhibitorName
        groupChatViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        groupChatViewModel.chatListResponse.observe(viewLifecycleOwner) { response ->
            val hasMessages = response?.error == null && response?.success?.data != null
            binding.emptyLayout.visibility = if (hasMessages) View.GONE else View.VISIBLE
            binding.rvChat.visibility = if (hasMessages) View.VISIBLE else View.GONE
        }
    }

    companion object {
        val TAG: String = ExhibitorActionCallbackFragment::class.java.simpleName
    }
}
