/*
 * Shows one exhibitor's team members in a list that grows a page at a time. The exhibitor id is
 * read from the arguments in onCreateView. onViewCreated then wires the layout manager, the scroll
 * listener and the view model's observer, and asks for the first page through fetchNextPage. The
 * paging state (isLoading, page, hasMore, memberList and the counters) lives on this fragment. The
 * scroll and answer listeners are handed the fragment itself, so they read and change that state
 * between calls.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MembersAdapter
import app.callbacks.DispatchListener
import com.torritra.hrtech.databinding.FragmentTeamMembersBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import network.NetworkUtils

/**
 * A booth's team members (the optimised build's name for the screen; "EXHIBITOR_ID" argument),
 * a page at a time: the next page loads when the list is scrolled to its end (DispatchListener
 * kind 25), and each answer is shown by ResponseObserver kind 2, which builds [membersAdapter] on
 * the first page and appends the later ones.
 */
class JsonParser : HiltFragment() {

    lateinit var binding: FragmentTeamMembersBinding
    var fragmentContext: Context? = null
    var activityToPass: Activity? = null

    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField var visibleItemCount = 0
    @JvmField var totalItemCount = 0
    /**
     * Raised in fetchNextPage before the request goes out; nothing in this file lowers it, so the
     * code handling the answer is what marks the load finished.
     */
    @JvmField var isLoading = false
    @JvmField var hasMore = true
    /** The page asked for, from 0. */
    @JvmField var page = 0
    var totalPages = 0
    var pageLimit = 10
    var exhibitorId = 0
    var memberList = ArrayList<MembersItem?>()
    var membersAdapter: MembersAdapter? = null

    /** The page asked for, as the answer's observer reads it. */
    var currentPage: Int
        get() = page
        set(value) {
            page = value
        }

    /** Cleared by the answer's observer once the last page has come. */
    var hasMorePages: Boolean
        get() = hasMore
        set(value) {
            hasMore = value
        }

    private val teamMemberViewModel: ExhibitorTeamMemberViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
        // Taken after super.onAttach, once the fragment has a host, for code that needs an
        // Activity rather than a Context.
        activityToPass = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamMembersBinding.inflate(inflater, container, false)
        // Bundle.getInt gives 0 for a missing key, and a null arguments bundle gives 0 too, so the
        // request then asks for exhibitor 0.
        exhibitorId = arguments?.getInt("EXHIBITOR_ID") ?: 0
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fragmentContext is already set here because onAttach always runs before onViewCreated.
        layoutManager = LinearLayoutManager(fragmentContext)
        binding.recyclerView.layoutManager = layoutManager
        binding.nestedScrollView.setOnScrollChangeListener(DispatchListener(this))
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view registers a fresh one instead of stacking two.
        teamMemberViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        // Asks for whatever page holds: 0 on a new fragment, but its current value if the view is
        // recreated while the fragment lives on.
        fetchNextPage()
    }

    /** Asks for the page [page] of the booth's members. */
    fun fetchNextPage() {
        isLoading = true
        val request = ExhibitorListRequest()
        request.exhibitorId = exhibitorId
        // page is only read here, never advanced; moving to the next page is up to whoever calls
        // fetchNextPage.
        request.currentPage = page
        request.limit = pageLimit
        // Network availability is checked at the moment of the call and passed in, so the view
        // model decides what happens offline.
        teamMemberViewModel.loadTeamMembers(NetworkUtils.isNetworkAvailable(requireContext()), Request(Payload(request)))
    }

    companion object {
        /** The class marker DispatchListener (kind 25) reads. */
        const val COMPANION_ID = 0
    }
}
