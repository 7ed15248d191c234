/*
 * Runs the question list of one module. onCreateView reads the arguments and attaches the adapter,
 * and onViewCreated wires the observers and makes the first load. Every later action (sort, ask,
 * upvote, answer) ends in loadQuestions. The list observer is the only place that changes
 * [questions], by clearing and refilling it. The adapter holds that same list object, so the data
 * is never swapped out from under it. All four view models share one factory, and the fragment's
 * default factory is used when the provider returns none.
 */
package app.exhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentSessionQuestionBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnAQuestionItem
import com.torritra.models.dorteRex.QnARequest
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel
import network.NetworkUtils
import viewmodel.ViewModelFactoryProvider

/**
 * The Q&A tab of a booth (or a session or room, camefrom "SessionQnA", "MODULE_TYPE" and
 * "MODULE_ID"): the questions asked, loaded through GetQnAQuestionsViewModel, newest or most
 * upvoted first ([sort]); an empty list shows the empty view. The user asks a question
 * (CreateQnAQuestionsViewModel), upvotes one (GetQnAVoteViewModel) or answers one
 * (SubmitQnAAnswersViewModel); each answer of the server loads the questions again.
 */
class SessionQuestionFragment : Fragment() {

    lateinit var binding: FragmentSessionQuestionBinding
    /**
     * Filled from arguments in onCreateView. exhibitorId is read before moduleId because it is
     * moduleId's fallback.
     */
    var exhibitorId = ""
    var isHost = false
    var cameFrom = ""
    var roomChannelId = ""
    var isModerateQna = false
    var exhibitorName = ""
    var qnaModerationStatus = 0

    /** SESSION or ROOMS and its id; a booth's ("EXHIBITOR_ID") are BOOTH. */
    var moduleType: String? = null
    var moduleId: String? = null

    /** RECENT (newest first) or POPULAR (most upvoted first). */
    var sort = "RECENT"

    /**
     * This same list is shared with the adapter. It is only changed in place, so the adapter's
     * reference stays valid.
     */
    val questions = ArrayList<QnAQuestionItem>()

    /**
     * This is a lambda, so the provider is asked only when each view model is first used, which
     * happens after the fragment is attached.
     */
    private val factory = { ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    private val questionsViewModel: GetQnAQuestionsViewModel by viewModels(factoryProducer = factory)
    private val askViewModel: CreateQnAQuestionsViewModel by viewModels(factoryProducer = factory)
    private val voteViewModel: GetQnAVoteViewModel by viewModels(factoryProducer = factory)
    private val answerViewModel: SubmitQnAAnswersViewModel by viewModels(factoryProducer = factory)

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
            // Bundle.getString with a default also returns the default when the key maps to null.
            // With no MODULE_TYPE the type is BOOTH, and with no MODULE_ID the id is the
            // exhibitorId read above.
            moduleType = it.getString("MODULE_TYPE", "BOOTH")
            moduleId = it.getString("MODULE_ID", exhibitorId)
        }
        binding.rvQuestions.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is built with the same questions list the observer refills. Its upvote and
        // answer taps go to the private methods below.
        binding.rvQuestions.adapter = QnAQuestionAdapter(questions, { upvote(it) }, { question, answer -> answer(question, answer) })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionsViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        questionsViewModel.response.observe(viewLifecycleOwner) { response ->
            binding.progressBar.visibility = View.GONE
            // The list is cleared even when the response or its data is null, so a failed load
            // empties the rows.
            questions.clear()
            response?.success?.data?.questions?.let { questions.addAll(it) }
            binding.rvQuestions.adapter?.notifyDataSetChanged()
            // An error response counts as empty even if questions came back. For example, an error
            // with 3 questions still shows the empty view and hides the list.
            val hasQuestions = response?.error == null && questions.isNotEmpty()
            binding.emptyLayout.visibility = if (hasQuestions) View.GONE else View.VISIBLE
            binding.rvQuestions.visibility = if (hasQuestions) View.VISIBLE else View.GONE
        }
        // The question field is cleared only when the ask succeeds, so a failed ask keeps the
        // typed text. The list reloads either way.
        askViewModel.genericResponse.observe(viewLifecycleOwner) { response ->
            if (response.error != null) showError(response.error) else binding.edtQuestion.setText("")
            loadQuestions()
        }
        // A vote only changes counts on the server. The reload brings back the new count and
        // selected state.
        voteViewModel.response.observe(viewLifecycleOwner) { response ->
            if (response.error != null) showError(response.error)
            loadQuestions()
        }
        // An answer also reloads the list, which refreshes the answer counts.
        answerViewModel.response.observe(viewLifecycleOwner) { response ->
            if (response.error != null) showError(response.error)
            loadQuestions()
        }
        binding.btnAsk.setOnClickListener { ask() }
        // Both sort labels call sortBy, which stores the order and reloads.
        binding.txtSortRecent.setOnClickListener { sortBy("RECENT") }
        binding.txtSortPopular.setOnClickListener { sortBy("POPULAR") }
        // The first load uses RECENT unless sort was changed earlier on this instance.
        loadQuestions()
    }

    /** Asks for the questions of this booth, session or room, in the chosen order. */
    fun loadQuestions() {
        // Connectivity is checked again on every call and passed to the view model along with the
        // request.
        questionsViewModel.loadQnAQuestions(
            NetworkUtils.isNetworkAvailable(requireContext()),
            Request(Payload(QnARequest(moduleType = moduleType, moduleId = moduleId, sort = sort)))
        )
    }

    /**
     * Only one label is selected at a time. Tapping the current order still asks the server again.
     */
    private fun sortBy(order: String) {
        sort = order
        binding.txtSortRecent.isSelected = order == "RECENT"
        binding.txtSortPopular.isSelected = order == "POPULAR"
        loadQuestions()
    }

    /** Sends the question typed. */
    private fun ask() {
        // There is no emptiness check here, so a blank field is sent as an empty question and the
        // server's answer decides what happens.
        val text = binding.edtQuestion.text.toString().trim()
        askViewModel.askQuestion(Request(Payload(QnARequest(moduleType = moduleType, moduleId = moduleId, question = text))))
    }

    private fun upvote(question: QnAQuestionItem) {
        // The request carries only the question id, not the row's current isUpvoted state.
        voteViewModel.upvote(Request(Payload(QnARequest(questionId = question.id))))
    }

    private fun answer(question: QnAQuestionItem, answer: String) {
        // The answer text and action 1 go in the body, and the question id is passed separately. A
        // null id is sent as 0.
        answerViewModel.submitQnAAnswer(
            NetworkUtils.isNetworkAvailable(requireContext()),
            Request(Payload(QnARequest(action = 1, answer = answer))),
            question.id ?: 0
        )
    }

    private fun showError(error: com.torritra.models.error.Error?) {
        // The generic message is passed along as the fallback text.
        SnackbarHelper.showError(requireActivity(), error, getString(R.string.SOMETHING_WENT_WRONG))
    }

    companion object {
        val TAG: String = SessionQuestionFragment::class.java.simpleName

        /** The Q&A of [moduleType] (SESSION or ROOMS) [moduleId], for its host or an attendee. */
        fun newInstance(moduleType: String, moduleId: String, isHost: Boolean): SessionQuestionFragment =
            SessionQuestionFragment().apply {
                // No EXHIBITOR_ID is set, so exhibitorId stays empty and the MODULE_TYPE and
                // MODULE_ID given here are used as they are.
                arguments = Bundle().apply {
                    putString("MODULE_TYPE", moduleType)
                    putString("MODULE_ID", moduleId)
                    putBoolean("IS_HOST", isHost)
                    putString("camefrom", "SessionQnA")
                }
            }
    }
}
