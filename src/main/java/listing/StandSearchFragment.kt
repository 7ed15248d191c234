/*
 * Drives a paged attendee search. search resets the state and loads, loadNextPage loads again
 * while that is allowed, and load sends the query and the sidebar id to the attendee view model
 * for the current event. The sidebar id comes from the fragment's arguments. Answers go to
 * ResponseObserver. Errors are handled in place: the progress view is hidden and the no-result
 * layout is shown.
 */
package listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ResponseObserver
import app.timezone.AttendeeListFragment
import com.torritra.hrtech.databinding.FragmentStandSearchBinding
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.AttendeeViewModel
import config.EventConfig
import viewmodel.ViewModelFactoryProvider

/**
 * The people results of a search: search(query) asks for the first page of attendees
 * whose names match, loadNextPage the pages after; ResponseObserver (kind 27) shows each page.
 */
class StandSearchFragment : Fragment() {

    lateinit var binding: FragmentStandSearchBinding

    /**
     * Uses the factory from ViewModelFactoryProvider when it returns one, and the fragment's
     * default factory otherwise.
     */
    private val attendeeViewModel: AttendeeViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )

    /**
     * Lazy, so its first use needs an attached fragment, because requireContext throws otherwise.
     */
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    var attendeeList = ArrayList<Attendees>()
    var attendeeAdapter: AttendeeListFragment? = null

    var currentPage = 1
    var totalPages = 1
    var isLastPage = false
    var isLoading = false

    var query: String = ""
    var sidebarId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStandSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the arguments, which newInstance fills, so the value survives the framework
        // recreating the fragment.
        sidebarId = arguments?.getString("SIDEBAR_ID")
        binding.rvResults.layoutManager = layoutManager
        attendeeViewModel.attendees.observe(viewLifecycleOwner, ResponseObserver(this))
        attendeeViewModel.error.observe(viewLifecycleOwner) { error ->
            isLoading = false
            binding.progressLayout.visibility = View.GONE
            // A null error leaves the no-result layout as it was.
            if (error != null) binding.noResultLayout.visibility = View.VISIBLE
        }
    }

    /** A new search: page 1 of the attendees matching query. */
    fun search(newQuery: String) {
        query = newQuery
        currentPage = 1
        // Resets paging, so a new query can load even after the old query reached its last page.
        isLastPage = false
        load()
    }

    /** The next page of the current search, unless the last one is shown. */
    fun loadNextPage() {
        // Skips while the last page is shown or a request is in flight, so repeated scroll calls
        // send one request at a time.
        if (!isLastPage && !isLoading) load()
    }

    private fun load() {
        // Before attach it returns at once, without touching the binding or the view model.
        if (!isAdded) return
        isLoading = true
        binding.progressLayout.visibility = View.VISIBLE
        attendeeViewModel.loadAttendees(
            Request(Payload(AttendeeRequest(sidebarId = sidebarId, search = query))),
            EventConfig.getEventId()
        )
    }

    companion object {
        val TAG: String = StandSearchFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(sidebarId: String?): StandSearchFragment =
            StandSearchFragment().also { it.arguments = Bundle().apply { putString("SIDEBAR_ID", sidebarId) } }
    }
}
