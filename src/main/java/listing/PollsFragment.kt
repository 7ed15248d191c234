/*
 * Serves both a plain polls list and search paging. search resets to page 0 and asks again, and
 * loadNextPage moves one page on. Both end in loadPage, which sends a ten-item request for
 * pollSource and moduleId, filtered by query. Answers arrive through the view model's response
 * LiveData and go to ResponseObserver, which is handed this fragment.
 */
package listing

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PollListAdapter
import app.base.ResponseObserver
import app.event.BaseFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentPollsListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.PollListItem
import com.torritra.models.dorteRex.PollRequest
import com.torritra.viewmodels.exhibitor.GetPollViewModel

/**
 * The polls of a session, a room or a booth ([pollSource]: SESSION, ...), a page at a time from
 * page 0: the response observer (kind 28) fills [pollItems], shows the empty state and makes the
 * rows' adapter; a row shows its poll's result. In the search screen, [search] asks for the polls
 * of [moduleId] whose question holds the words typed.
 */
class PollsFragment(val pollSource: String = "SESSION", val moduleId: String? = null) : BaseFragment() {

    /**
     * Scoped to the fragment, so a rebuilt view reuses the same view model.
     */
    private val pollViewModel: GetPollViewModel by viewModels()

    /** The words searched for. */
    var query = ""

    /** The list's layout manager (the search screen's paging reads it). */
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    lateinit var binding: FragmentPollsListBinding
    /**
     * Set in onCreateView, so calling getHostActivity before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostActivity: Activity

    /**
     * loadPage sets it, and while it is true loadNextPage does nothing, so one page is in flight
     * at a time.
     */
    @JvmField
    var isLoading = false

    /** The page asked for next (from 0). */
    @JvmField
    var currentPage = 0

    @JvmField
    var totalPages = 0

    /**
     * search sets it back to true; while it is false, loadNextPage does nothing.
     */
    @JvmField
    var hasMoreData = true

    /** The polls loaded so far. */
    val pollItems = ArrayList<PollListItem>()

    var pollAdapter: PollListAdapter? = null

    companion object {
        val TAG: String = PollsFragment::class.java.simpleName
    }

    /** The activity the list was opened in. */
    fun getHostActivity(): Activity = hostActivity

    /** Where the polls belong, as the rows' adapter is told. */
    fun getSourceType(): String = pollSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostActivity = requireActivity()
        binding = FragmentPollsListBinding.inflate(inflater, container, false)
        binding.rvPolls.layoutManager = layoutManager
        binding.emptyView.text = getString(R.string.NO_RESULT_FOUND)
        binding.emptyView.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed against the view's lifecycle: answers stop with the view, and a new view
        // observes again.
        pollViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
    }

    /** The first page of the polls whose question holds [query]. */
    fun search(query: String) {
        this.query = query
        // A new query starts over at page 0 with paging turned back on; pollItems is not cleared
        // here.
        currentPage = 0
        hasMoreData = true
        loadPage()
    }

    /** The next page of the same search, while there is one. */
    fun loadNextPage() {
        if (!hasMoreData || isLoading) return
        // For example, after search asks for page 0, each allowed call asks for page 1, then 2,
        // and so on.
        currentPage++
        loadPage()
    }

    private fun loadPage() {
        isLoading = true
        // Ten items a page, with the current query, which starts empty.
        pollViewModel.loadPolls(Request(Payload(PollRequest(moduleType = pollSource, moduleId = moduleId, page = currentPage, limit = 10, search = query))))
    }

    /** Hides the list's loader once a page has come. */
    fun hideLoader() {
        // Needs the view, because binding is lateinit and set in onCreateView.
        binding.loaderView.visibility = View.GONE
    }

    /** [empty]: there are no polls, and the list gives way to the empty state. */
    fun showEmptyState(empty: Boolean) {
        // The list and the empty view are always set opposite, so exactly one of them shows.
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvPolls.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
