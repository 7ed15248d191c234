/*
 * Pages through the event list for one filter and opens a tapped event's log-in. Requests go out
 * through the view model's repository, and their results come back through the view model. The
 * response observer merges each page into the adapter's own list, replacing the list when the page
 * is 1. currentPage, hasMorePages and isLoading are shared by the scroll listener, the refresh
 * handler, the observer and loadEvents. Together they stop a scroll from starting a request while
 * another is still running.
 */
package booth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchListener
import app.data.EventListRepository
import app.schedule.DeferredAction
import com.torritra.enumeration.EventListType
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentEventListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListRequest
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.viewmodels.event_list.EventListViewModel
import config.EventConfig
import eventlist.EventListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import viewmodel.ViewModelFactoryProvider

/**
 * The platform's events as a fragment, for one filter (All unless set): a page at a time as the
 * list is scrolled, refreshed by a pull; a tapped event opens its log-in.
 * The first page is asked for once the list is laid out (DeferredAction, case 4).
 */
class EventListFragment : Fragment() {

    lateinit var binding: FragmentEventListBinding

    private val viewModel: EventListViewModel by viewModels {
        // Falls back to the fragment's default factory when the provider returns none.
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    var adapter: EventListAdapter? = null
    var eventType: EventListType = EventListType.ALL
    /**
     * Pages are counted from 1. The scroll listener raises currentPage before calling loadEvents,
     * so the request already carries the next page.
     */
    var currentPage = 1
    var hasMorePages = true
    var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EventListAdapter(ArrayList()) { openEvent(it) }
        binding.eventRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.eventRecyclerView.adapter = adapter
        // The placeholder layout is set before the shimmer is shown. The shimmer stays until the
        // first response or error hides it.
        binding.eventRecyclerView.setDemoLayoutReference(R.layout.item_event_list_shimmer)
        binding.eventRecyclerView.showShimmerAdapter()
        binding.eventRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom. RecyclerView
                // also calls onScrolled with zero deltas after a layout, so a page too short to
                // scroll can trigger the next one.
                if (!recyclerView.canScrollVertically(1) && !isLoading && hasMorePages) {
                    currentPage++
                    loadEvents()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull restarts at page 1 and reopens paging. The page-1 response then clears the
            // list before adding the new items.
            currentPage = 1
            hasMorePages = true
            loadEvents()
        }

        // The observer is bound to the view's lifecycle, so delivery stops once the view is
        // destroyed. The spinner and shimmer are stopped before the null checks, so they stop even
        // for an empty response.
        viewModel.eventListResponse.observe(viewLifecycleOwner) { response ->
            binding.swipeRefreshLayout.isRefreshing = false
            binding.eventRecyclerView.hideShimmerAdapter()
            val page = response?.success?.data ?: return@observe
            // A missing totalPage counts as 0, which ends paging. With totalPage 3, pages 1 and 2
            // leave hasMorePages true, and page 3 sets it to false.
            if (currentPage >= (page.totalPage ?: 0)) hasMorePages = false
            val list = adapter?.events ?: return@observe
            // Page 1 replaces the list and later pages append to it. The list is the adapter's own
            // and is changed in place before notifyDataSetChanged.
            if (currentPage == 1) list.clear()
            page.eventList?.let { list.addAll(it) }
            adapter?.notifyDataSetChanged()
            // The empty state follows the merged list, not just the latest page.
            binding.tvNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        // An error only stops the spinner and shimmer. The paging fields keep their current
        // values.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.eventRecyclerView.hideShimmerAdapter()
        }

        // Posted to the list view, so it runs later from the message queue instead of during
        // onViewCreated.
        binding.eventRecyclerView.post(DeferredAction(this))
    }

    /** Asks for the current page of this fragment's filter; the answer goes to the view model. */
    fun loadEvents() {
        // isLoading is set before subscribing and cleared in doFinally, so the scroll listener
        // ignores the bottom while a page is in flight.
        isLoading = true
        // For example, the third load started by scrolling asks for page 4 with limit 10
        // (PAGE_SIZE). The filter is the enum constant's name, such as ALL by default.
        val request = Request(Payload(EventListRequest(page = currentPage, limit = PAGE_SIZE, filter = eventType.name)))
        viewModel.eventListUseCase.repository.getEventList(request)
            .toObservable()
            .map<EventListRepository.Result> { EventListRepository.Result.Loaded(it) }
            .onErrorReturn { EventListRepository.Result.Failed(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .subscribe(DispatchListener(viewModel))
            .addTo(viewModel.disposables)
    }

    fun openEvent(event: EventListItem) {
        // An event without an id is ignored. Otherwise it becomes the selected event and its id is
        // saved before the log-in activity starts, with the event passed as the extra "event".
        val eventId = event.id ?: return
        viewModel.selectedEvent.value = event
        EventConfig.saveEventId(requireContext(), eventId)
        startActivity(Intent(requireContext(), LoginActivity::class.java).putExtra("event", event))
    }

    companion object {
        /** The id the merged runnable reads when it dispatches to this fragment. */
        @JvmField
        val CONSTANT = 4

        /**
         * Sent as the limit on every request that loadEvents makes.
         */
        const val PAGE_SIZE = 10
    }
}
