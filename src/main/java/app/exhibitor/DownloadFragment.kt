package app.exhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torritra.hrtech.databinding.FragmentBoothPollsBinding
import com.torritra.viewmodels.exhibitor.GetPollViewModel
import viewmodel.ViewModelFactoryProvider

/**
 * The Polls tab of a booth's profile: the booth's polls as GetPollViewModel holds them; no poll
 * shows the empty view.
 */
class DownloadFragment : Fragment() {

    lateinit var binding: FragmentBoothPollsBinding
    var exhibitorId = ""
    var isHost = false

    private val pollViewModel: GetPollViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBoothPollsBinding.inflate(inflater, container, false)
        exhibitorId = arguments?.getString("EXHIBITOR_ID").orEmpty()
        isHost = arguments?.getBoolean("IS_HOST") ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pollViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        pollViewModel.response.observe(viewLifecycleOwner) { response ->
            val polls = response?.success?.data?.pollList.orEmpty()
            binding.emptyLayout.visibility = if (polls.isEmpty()) View.VISIBLE else View.GONE
            binding.rvPolls.visibility = if (polls.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        val TAG: String = DownloadFragment::class.java.simpleName
    }
}
