/*
 * Reads its booth, room, feed and status context from the fragment arguments in onCreateView. Then
 * onViewCreated attaches two view-model observers before loadQuestions sends the first request.
 * The loading LiveData drives the progress bar. Each answer clears isLoading and hasMore and
 * switches between the list and the empty layout. The public layout manager and counters are left
 * for the scroll listener to read and update.
 */
package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DispatchListener
import com.torritra.hrtech.databinding.FragmentModerateQuestionsBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel
import network.NetworkUtils

/**
 * One status tab of the moderated questions of a booth, room or session (FragmentCallbackTarget's
 * pages, DeferredAction kind 9; the status in "QUESTION_STATUS": 1, 2 or 3). The questions load
 * through GetQnAQuestionsViewModel; scrolling to the end asks for the next page (DispatchListener,
 * kind 24, which posts PageLoadRunnable), and the sort button opens the sort sheet (e_2, kind 16).
 */
class CallbackTargetTwo : BaseFragment() {

    /**
     * Set in onCreateView; since it is lateinit, any use before then throws.
     */
    lateinit var binding: FragmentModerateQuestionsBinding

    private val questionsViewModel: GetQnAQuestionsViewModel by viewModels()

    var exhibitorId = ""
    var isHost = false
    var cameFrom = ""
    var roomChannelId = ""
    var feedId = ""
    var questionStatus = 0
    var exhibitorName = ""

    /** The sort the sort sheet starts from, as it last chose it. */
    @JvmField var selectedSort: String = ""

    /** The list's layout manager and counts, which the paging listener reads and writes. */
    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField var visibleItemCount = 0
    @JvmField var totalItemCount = 0
    @JvmField var isLoading = false
    @JvmField var hasMore = false
    @JvmField var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentModerateQuestionsBinding.inflate(inflater, container, false)
        // Missing strings become empty and missing numbers or flags become 0 or false, so these
        // fields are never null. With no arguments at all, the field defaults are kept, and they
        // are the same values.
        arguments?.let {
            exhibitorId = it.getString("EXHIBITOR_ID").orEmpty()
            isHost = it.getBoolean("IS_HOST")
            cameFrom = it.getString("camefrom").orEmpty()
            roomChannelId = it.getString("ROOM_CHANNEL_ID").orEmpty()
            feedId = it.getString("FEED_ID").orEmpty()
            questionStatus = it.getInt("QUESTION_STATUS")
            exhibitorName = it.getString("ExhibitorName").orEmpty()
        }
        // One manager is kept in the field and also given to the list, so the scroll listener
        // reads the positions of the manager the list really uses.
        val manager = LinearLayoutManager(requireContext())
        layoutManager = manager
        binding.rvQuestions.layoutManager = manager
        binding.nestedScrollView.setOnScrollChangeListener(DispatchListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only true shows the bar; a null value hides it, just as false does.
        questionsViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        questionsViewModel.response.observe(viewLifecycleOwner) { response ->
            isLoading = false
            // The call answers every question at once, so there is no further page to ask for.
            hasMore = false
            // The list shows only when there is no error and the success data is non-null, and a
            // null response counts as empty. Example: an error that still carries data shows the
            // empty layout.
            val hasQuestions = response?.error == null && response?.success?.data != null
            binding.emptyLayout.visibility = if (hasQuestions) View.GONE else View.VISIBLE
            binding.rvQuestions.visibility = if (hasQuestions) View.VISIBLE else View.GONE
        }
        loadQuestions()
    }

    /** Asks for the questions (page [page]). */
    fun loadQuestions() {
        // Set before the call; only the response observer in onViewCreated clears it again.
        isLoading = true
        // The network flag is read at the moment of the call.
        questionsViewModel.loadQnAQuestions(
            NetworkUtils.isNetworkAvailable(requireContext()),
            Request(Payload(QnARequest()))
        )
    }

    /**
     * A fixed value of 24, readable by Java and by the listener as a compile-time constant.
     */
    companion object {
        /** The id R8 gave this fragment's merged lambdas, which the paging listener reads. */
        const val COMPANION_ID = 24
    }
}
