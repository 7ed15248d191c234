package app.exhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torritra.hrtech.databinding.FragmentSessionQuestionBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel
import network.NetworkUtils
import viewmodel.ViewModelFactoryProvider

/**
 * The Q&A tab of a booth (or a session, camefrom "SessionQnA"): the questions asked, loaded
 * through GetQnAQuestionsViewModel; an empty list shows the empty view.
 */
class SessionQuestionFragment : Fragment() {

    lateinit var binding: FragmentSessionQuestionBinding
    var exhibitorId = ""
    var isHost = false
    var cameFrom = ""
    var roomChannelId = ""
    var isModerateQna = false
    var exhibitorName = ""
    var qnaModerationStatus = 0

    private val questionsViewModel: GetQnAQuestionsViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSessionQuestionBinding.inflate(inflater, container, false)
        arguments?.let {
            exhibitorId = it.getString("EXHIBITOR_ID").orEmpty()
            isHost = it.getBoolean("IS_HOST")
            cameFrom = it.getString("camefrom").orEmpty()
            roomChannelId = it.getString("ROOM_CHANNEL_ID").orEmpty()
            isModerateQna = it.getBoolean("IS_MODERATE_QNA")
            exhibitorName = it.getString("ExhibitorName").orEmpty()
            qnaModerationStatus = it.getInt("qnaModerationStatus")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionsViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        questionsViewModel.response.observe(viewLifecycleOwner) { response ->
            val hasQuestions = response?.error == null && response?.success?.data != null
            binding.emptyLayout.visibility = if (hasQuestions) View.GONE else View.VISIBLE
            binding.rvQuestions.visibility = if (hasQuestions) View.VISIBLE else View.GONE
        }
        loadQuestions()
    }

    /** Asks for the questions of this booth or session. */
    fun loadQuestions() {
        questionsViewModel.loadQnAQuestions(
            NetworkUtils.isNetworkAvailable(requireContext()),
            Request(Payload(QnARequest()))
        )
    }

    companion object {
        val TAG: String = SessionQuestionFragment::class.java.simpleName

        /** The Q&A of [moduleType] (SESSION or ROOMS) [moduleId], for its host or an attendee. */
        fun newInstance(moduleType: String, moduleId: String, isHost: Boolean): SessionQuestionFragment =
            SessionQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString("MODULE_TYPE", moduleType)
                    putString("MODULE_ID", moduleId)
                    putBoolean("IS_HOST", isHost)
                    putString("camefrom", "SessionQnA")
                }
            }
    }
}
