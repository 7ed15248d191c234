/*
 * Drives a paged, filtered event list from a few shared fields. selectedEventType and currentPage
 * decide what loadEvents asks for. isLoading and hasMorePages decide whether scrolling may ask
 * again. Chips and pull-to-refresh go through refresh, which puts the page back to 1 before
 * loading, while reaching the bottom of the scroll view raises the page by one. Every request runs
 * off the main thread, is wrapped as a Loaded or Failed result and handed to DispatchListener for
 * the view model, and its subscription stays in the view model's disposables until onDestroy
 * clears them.
 */
package com.torritra.ui.activity.event_list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.ResponseObserver
import app.callbacks.DispatchListener
import app.data.EventListRepository
import app.torritra.response.ResponseCallback
import com.google.android.material.snackbar.Snackbar
import com.torritra.enumeration.EventListType
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityEventListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.viewmodels.event_list.EventListViewModel
import config.EventConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import listeners.StateCallListener
import statecall.fetchStateCall
import viewmodel.ViewModelFactoryProvider

/**
 * The event choice of a platform that serves several events: the events running now, and
 * below them the events of the chosen filter (All, Upcoming, Ongoing, Past), a page at a time as
 * the list is scrolled, refreshed by a pull. A picked event's state call is made before its
 * log-in screen opens.
 *
 * Each page arrives in the view model's eventListResponse and is shown by ResponseCallback (2);
 * a failed page arrives in its error and is shown by ResponseObserver (3).
 */
class EventListActivity : BaseActivity<ActivityEventListBinding>(EventListActivity::class.java.simpleName) {


    /**
     * The factory from ViewModelFactoryProvider is used when it gives one; when it gives null, the
     * activity's default factory builds the view model.
     */
    private val viewModel: EventListViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    var allEventsAdapter: AllEventsAdapter? = null
    var ongoingEventsAdapter: OngoingEventsAdapter? = null

    /**
     * The filter sent with each request, as its enum name; it stays ALL until a chip is picked.
     */
    var selectedEventType: EventListType = EventListType.ALL

    /** The page asked for last; pages start at 1. */
    var currentPage = 1
    /**
     * Scrolling to the end asks for another page only while this is true; refresh sets it back to
     * true.
     */
    var hasMorePages = true
    /**
     * True from the moment loadEvents starts until its stream ends either way, so a scroll that
     * reaches the end twice does not ask for the same page twice.
     */
    var isLoading = false

    /** The chips' counts are set from the first page only. */
    var isCountLoaded = false

    fun getEventListViewModel(): EventListViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_list)

        // Both adapters start empty and hand a tapped row to onEventSelected, so the two lists
        // open an event the same way.
        ongoingEventsAdapter = OngoingEventsAdapter(ArrayList()) { onEventSelected(it) }
        allEventsAdapter = AllEventsAdapter(ArrayList(), selectedEventType) { onEventSelected(it) }
        // The running events scroll sideways; the filtered events below scroll down with the page
        // inside the nested scroll view.
        binding.ongoingEventRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.ongoingEventRecyclerView.adapter = ongoingEventsAdapter
        binding.allEventRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.allEventRecyclerView.adapter = allEventsAdapter
        // Both lists show placeholder rows of this layout while their shimmer is on.
        binding.allEventRecyclerView.setDemoLayoutReference(R.layout.item_event_list_shimmer)
        binding.ongoingEventRecyclerView.setDemoLayoutReference(R.layout.item_event_list_shimmer)

        binding.chipAll.setOnClickListener { selectFilter(EventListType.ALL) }
        binding.chipUpcoming.setOnClickListener { selectFilter(EventListType.UPCOMING) }
        binding.chipOngoing.setOnClickListener { selectFilter(EventListType.ONGOING) }
        binding.chipPast.setOnClickListener { selectFilter(EventListType.PAST) }

        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }

        // The next page is asked for when the list is scrolled to its end.
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                val content = scrollView.getChildAt(0) ?: return@OnScrollChangeListener
                // The end counts as reached when the scroll offset covers the content's height
                // less the visible height: with content 2400 px tall in a 1600 px view, any
                // scrollY of 800 or more counts.
                if (scrollY >= content.measuredHeight - scrollView.measuredHeight &&
                    !isLoading && hasMorePages
                ) {
                    // The page is raised before the request, so loadEvents sends the next page
                    // number.
                    currentPage++
                    loadEvents()
                }
            })

        // Both observers are in place before the first load, so the first answer has somewhere to
        // go.
        viewModel.eventListResponse.observe(this, ResponseCallback(this))
        viewModel.error.observe(this, ResponseObserver(this))

        // Only the filtered list is turned to placeholders before the first page.
        binding.allEventRecyclerView.showShimmerAdapter()
        loadEvents()
    }

    /** A chip's filter: the list starts again from its first page. */
    fun selectFilter(eventType: EventListType) {
        // A second tap on the filter whose first page is still on its way is ignored. Any other
        // tap, including the same chip after its load has ended, reloads from page 1.
        if (eventType == selectedEventType && currentPage == 1 && isLoading) return
        selectedEventType = eventType
        refresh()
    }

    fun refresh() {
        // Page 1 with hasMorePages true lets scrolling page again after a list that had run out.
        currentPage = 1
        hasMorePages = true
        // The pull spinner is shown for chip taps too, and loadEvents hides it when its stream
        // finishes.
        binding.swipeRefreshLayout.isRefreshing = true
        loadEvents()
    }

    /** Asks for the current page of the chosen filter; the answer goes to the view model. */
    fun loadEvents() {
        // Set here rather than in the scroll listener, so chip taps and refreshes also block
        // scroll paging while they load.
        isLoading = true
        // For example, the third page of the Past filter is sent as page 3, limit 10 (PAGE_SIZE),
        // filter "PAST".
        val request = Request(
            Payload(
                EventListRequest(
                    page = currentPage,
                    limit = PAGE_SIZE,
                    filter = selectedEventType.name
                )
            )
        )
        // A failure becomes Result.Failed instead of ending the stream with an error, so
        // DispatchListener gets either outcome as a value. doFinally runs after observeOn, on the
        // main thread, and clears isLoading and the spinner either way.
        viewModel.eventListUseCase.repository.getEventList(request)
            .toObservable()
            .map<EventListRepository.Result> { EventListRepository.Result.Loaded(it) }
            .onErrorReturn { EventListRepository.Result.Failed(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false; binding.swipeRefreshLayout.isRefreshing = false }
            .subscribe(DispatchListener(viewModel))
            .addTo(viewModel.disposables)
    }

    /**
     * The picked event becomes the app's event; its state call (which keeps its time zone and
     * languages) is made, then its log-in screen opens.
     */
    fun onEventSelected(event: EventListItem) {
        // An event without an id cannot be chosen, so the tap does nothing.
        val eventId = event.id ?: return
        // The view model and EventConfig both hold the pick before the state call, whether or not
        // that call then succeeds.
        viewModel.selectedEvent.value = event
        EventConfig.saveEventId(this, eventId)
        // The event id is passed as baseUrl. The log-in screen opens only from onSuccess, so a
        // failed state call leaves the user on this list.
        fetchStateCall(this, baseUrl = eventId, screenName = EventListActivity::class.java.simpleName,
            listener = object : StateCallListener {
                override fun onError(error: Error) {
                    // The message is the ERROR_CODE text, the error's code, " : " and the generic
                    // failure text, shown long over the whole window.
                    Snackbar.make(
                        window.decorView as ViewGroup,
                        getString(R.string.ERROR_CODE) + error.code + " : " + getString(R.string.SOMETHING_WENT_WRONG),
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                override fun onSuccess(response: StateCallResponse?) {
                    val intent = Intent(this@EventListActivity, LoginActivity::class.java)
                    // The event goes with the intent as "event", and "camefrom" names this screen
                    // to the log-in screen.
                    intent.putExtra("event", event)
                    intent.putExtra("camefrom", EventListActivity::class.java.simpleName)
                    startActivity(intent)
                }
            })
    }

    override fun onDestroy() {
        // Clearing before super disposes every request still running, so no result arrives after
        // this activity is gone.
        viewModel.disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Ten events are asked for with each page.
         */
        const val PAGE_SIZE = 10
    }
}
