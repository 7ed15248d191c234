/*
 * Lists the polls of one module in pages of 10 through GetPollViewModel. Votes go through
 * SubmitVotePollViewModel and the maker's actions through ActionPollViewModel. The arguments give
 * the module type, the module id and whether the user is the host; onCreateView reads them and
 * builds the adapter with a PollActions listener. onViewCreated subscribes to the three answers
 * and posts DeferredAction to the main looper. Every vote, action or new poll resets page to 0 and
 * reloads, so the list is always rebuilt from the server, and refreshList has an effect only after
 * onViewCreated has pointed onRefresh at loadPage.
 */
package app.event

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.schedule.DeferredAction
import app.timezone.PollOptionAdapter
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentPollsListBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetOptionItem
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.models.dorteRex.PollListItem
import com.torritra.models.dorteRex.PollRequest
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.exhibitor.ActionPollViewModel
import com.torritra.viewmodels.exhibitor.GetPollViewModel
import com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel
import sockets.ChatSocketHandler

/**
 * The poll list of a session, room or booth (PollOptionAdapter's settings): whether the
 * user made the polls (creator view: edit, publish, end, results) or votes in them, whether they
 * are a session's polls (voted in the session player instead), and the pages loaded so far.
 * [refreshList] asks for the list again from its first page. HiltBaseFragmentSix injects it
 * (ComponentBuilderFive) on its first attach.
 *
 * Its view lists the polls (PollOptionAdapter's cards, a page at a time from page 0, through
 * GetPollViewModel); once the view is up DeferredAction (kind 10) resets the paging, asks for the
 * first page and joins the live channel. A tap on an option of a live poll votes
 * (SubmitVotePollViewModel); the server's answer reloads the list with the new counts. The polls'
 * maker publishes, ends, shares the results of, duplicates or removes a poll from its card
 * (ActionPollViewModel), and creates one in the poll form its "create poll" opens; the list
 * reloads after each. "Search polls" opens the search screen over these polls.
 */
open class CallbackTargetFive : HiltBaseFragmentSix() {

    /** Session polls are voted in the session player, not from this list. */
    @JvmField
    var isSessionPoll = false

    /** The user made these polls: the cards offer edit, publish, end and the results. */
    @JvmField
    var creatorView: Boolean? = null

    /** SESSION, ROOMS or the booth's type, and the id of that session, room or booth. */
    @JvmField
    var moduleType: String? = null

    @JvmField
    var moduleId: String? = null

    /**
     * Zero-based; page 0 tells showPolls to clear items before adding.
     */
    @JvmField
    var page = 0

    /**
     * PollOptionAdapter holds this same list, so it is changed in place and the adapter notified.
     */
    @JvmField
    val items = ArrayList<PollListItem>()

    /** Told when the list must be asked for again (the first page after a reset). */
    var onRefresh: (() -> Unit)? = null

    /**
     * Null until onCreateView reads the arguments.
     */
    fun isCreatorView(): Boolean? = creatorView

    /**
     * Does nothing before onViewCreated sets onRefresh.
     */
    open fun refreshList() {
        onRefresh?.invoke()
    }

    companion object {
        val TAG: String = CallbackTargetFive::class.java.simpleName

        /** The polls of [moduleType] (SESSION, ROOMS or a booth's) [moduleId], as their maker or as an attendee. */
        fun newInstance(moduleType: String, moduleId: String, creatorView: Boolean): CallbackTargetFive =
            CallbackTargetFive().apply {
                // These keys must match the ones onCreateView reads; IS_HOST becomes creatorView.
                arguments = Bundle().apply {
                    putString("MODULE_TYPE", moduleType)
                    putString("MODULE_ID", moduleId)
                    putBoolean("IS_HOST", creatorView)
                }
            }
    }

    private var _binding: FragmentPollsListBinding? = null

    /**
     * Throws outside the view's lifetime, when _binding is null.
     */
    val binding: FragmentPollsListBinding
        get() = _binding!!

    /**
     * All three view models are made through BaseFragment's factory and scoped to this fragment.
     */
    private val pollViewModel: GetPollViewModel by viewModels()
    private val voteViewModel: SubmitVotePollViewModel by viewModels()
    private val actionViewModel: ActionPollViewModel by viewModels()

    /** The polls' cards. */
    var pollAdapter: PollOptionAdapter? = null

    /** The pages there are, as the last page said. */
    @JvmField
    var totalPages = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            moduleType = it.getString("MODULE_TYPE")
            moduleId = it.getString("MODULE_ID")
            // getBoolean gives false when IS_HOST is missing, so creatorView is never null once
            // arguments are set.
            creatorView = it.getBoolean("IS_HOST")
        }
        val binding = FragmentPollsListBinding.inflate(inflater, container, false)
        _binding = binding
        binding.rvPolls.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets this fragment and a PollActions instance, which sends card taps back to
        // this screen.
        pollAdapter = PollOptionAdapter(items, requireActivity(), requireContext(), this, PollActions())
        binding.rvPolls.adapter = pollAdapter
        binding.emptyView.text = getString(R.string.NO_RESULT_FOUND)
        binding.emptyView.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before DeferredAction is posted, so a refresh from there reaches loadPage.
        onRefresh = { loadPage() }
        pollViewModel.response.observe(viewLifecycleOwner) { showPolls(it) }
        // Whether or not the vote failed, the list restarts at page 0 so the counts come from the
        // server.
        voteViewModel.response.observe(viewLifecycleOwner) { response ->
            if (response.error != null) {
                SnackbarHelper.showError(requireActivity(), response.error, getString(R.string.SOMETHING_WENT_WRONG))
            }
            page = 0
            loadPage()
        }
        binding.txtSearchPolls.visibility = View.VISIBLE
        binding.txtSearchPolls.setOnClickListener { openPollSearch() }
        // Only the polls' maker sees the new-poll entry.
        if (creatorView == true) {
            binding.txtNewPoll.visibility = View.VISIBLE
            binding.txtNewPoll.setOnClickListener { openPollForm() }
        }
        actionViewModel.actionPollResponse.observe(viewLifecycleOwner) { response ->
            if (response.error != null) {
                SnackbarHelper.showError(requireActivity(), response.error, getString(R.string.SOMETHING_WENT_WRONG))
            }
            page = 0
            loadPage()
        }
        // Posted instead of run at once, so it runs on the main thread after onViewCreated
        // returns.
        Handler(Looper.getMainLooper()).post(DeferredAction(this))
    }

    /** The search screen (SearchActivity) over these polls' questions. */
    fun openPollSearch() {
        startActivity(Intent(requireContext(), SearchActivity::class.java)
            .putExtra("SEARCH_TYPE", "POLLS").putExtra("MODULE_TYPE", moduleType).putExtra("MODULE_ID", moduleId))
    }

    /** The poll form (PollCreateFragment) above the list; a poll it creates reloads the list. */
    fun openPollForm() {
        val form = PollCreateFragment.newInstance(moduleType, moduleId, null)
        // commitNow adds the form synchronously, so its viewModel can be observed a few lines
        // below.
        childFragmentManager.beginTransaction().replace(R.id.createPollContainer, form).commitNow()
        // The new-poll entry stays hidden while the form is shown.
        binding.txtNewPoll.visibility = View.GONE
        // Only a successful creation reloads the list; an error leaves it as it was.
        form.viewModel.createPollResponse.observe(viewLifecycleOwner) { response ->
            if (response.error == null) {
                page = 0
                loadPage()
            }
        }
    }

    /** Asks for page [page] of the polls. */
    fun loadPage() {
        // showPolls hides the loader again.
        binding.loaderView.visibility = View.VISIBLE
        // Each request asks for 10 polls of the current page of moduleType and moduleId.
        pollViewModel.loadPolls(Request(Payload(PollRequest(moduleType = moduleType, moduleId = moduleId, page = page, limit = 10))))
    }

    /** A page of polls: the first replaces the list, a later one adds to it; none shows the empty state. */
    fun showPolls(response: CommonResponse<GetPollResponse>?) {
        // The answer may arrive after the view is gone; it is ignored then.
        _binding ?: return
        binding.loaderView.visibility = View.GONE
        // Without data the current items stay; the loader is already hidden.
        val data = response?.success?.data ?: return
        if (page == 0) items.clear()
        data.pollList?.let { items.addAll(it) }
        // A missing totalPages counts as 0.
        totalPages = data.totalPages ?: 0
        pollAdapter?.notifyDataSetChanged()
        binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvPolls.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    /** What the poll cards ask of the screen: a vote, or (for their maker) an action on a poll. */
    inner class PollActions : PollOptionAdapter.PollActionListener {
        override fun onPollAction(
            optionId: String,
            isOptionPollResult: String,
            optionType: String,
            optionPoll: List<GetOptionItem>,
            pollId: String
        ) {
            // The card's publish button publishes a poll not yet live and ends a live one; a live
            // poll's cancel ends it too.
            val status = items.firstOrNull { it.pollId == pollId }?.pollStatus
            // E.g. PUBLISH on a poll whose status equals the localized ACTION_LIVE string becomes
            // END; with any other status, or an unknown poll id (status null), it stays PUBLISH.
            val action = when (optionType) {
                "PUBLISH" -> if (status == getString(R.string.ACTION_LIVE)) "END" else "PUBLISH"
                "CANCEL" -> "END"
                "SHARE_RESULTS", "DUPLICATE", "REMOVE" -> optionType
                // The maker's edited card: its question and options replace the poll's.
                "SUBMIT" -> if (creatorView == true) "EDIT" else return
                else -> return
            }
            // SUBMIT from someone other than the maker, and any other option type, return before
            // this line, so nothing is sent.
            val request = PollRequest(pollId = pollId, action = action)
            if (action == "EDIT") {
                // An edit sends the stored question with the card's option titles, a null title as
                // an empty string.
                request.question = items.firstOrNull { it.pollId == pollId }?.pollQuestion
                request.options = optionPoll.map { it.title.orEmpty() }
            }
            actionViewModel.actionPoll(Request(Payload(request)))
        }

        override fun submitVote(pollId: String, optionId: String, text: String, options: List<*>, extra: String) {
            // Only the poll and option ids go into the vote request.
            voteViewModel.submitVote(Request(Payload(PollRequest(pollId = pollId, optionId = optionId))))
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /** The activity's live socket (its chat's and polls'), which DeferredAction (code 10) reconnects. */
    @JvmField
    val socketViewModelLazy: Lazy<SocketViewModel> = lazy {
        // Scoped to the activity, so it is shared with the activity's other screens; it is created
        // on first access, which needs the fragment to be attached.
        ViewModelProvider(requireActivity())[SocketViewModel::class.java]
    }

    /** The live channel of this session, room or booth on that socket, once joined. */
    @JvmField
    var socketHandler: ChatSocketHandler? = null
}
