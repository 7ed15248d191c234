/*
 * Shows the user's own schedule sessions in a swipe-to-refresh list and keeps the list in step
 * with settings and scrolling. onViewCreated resets the paging fields and calls loadSessions.
 * loadSessions builds a paged request with the stored time zone, picks cached or server data by
 * network state, and sends Loading, then Loaded, Cached or Failed states to the view model through
 * ViewModelStateObserver. Results reach the screen through the view model's response and error
 * LiveData. EventBus delivery runs from onStart to onDestroyView: a timezone change resets paging
 * and reloads, while an hour-format change only redraws the adapter.
 */
package app.schedule2

import app.event.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import adapters.ScheduleAdapter
import callbacks.ObserverCallback
import app.databinding.FragmentMyScheduleSessionBinding
import config.ApiEnvironment
import app.events.ScrollBoundaryEvent
import app.events.SettingsChangedEvent
import io.reactivex.rxkotlin.addTo
import app.callbacks.CallbackDispatcher
import network.NetworkUtils
import app.viewmodel.dispatch.ViewModelStateObserver
import util.ThemePreferences
import app.refresh.SessionRefreshListener
import app.repository.MySessionRepository
import usecases.MySessionUseCase
import listeners.NestedScrollListener
import app.ui.ResponseObserver
import com.google.common.reflect.c_2
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.mysession.MySessionRequest
import com.torritra.models.mysession.ScheduleAgendaItem
import com.torritra.viewmodels.mysession.MySessionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySessionFragment : BaseFragment() {

    val viewModel by viewModels<MySessionViewModel>()
    lateinit var binding: FragmentMyScheduleSessionBinding
    var adapter: ScheduleAdapter?=null

    /**
     * Paging state: page is sent as the request page. Offset, isLoading and isRefreshing are reset
     * together with page whenever loading restarts from the top, which happens in onViewCreated
     * and on a timezone change.
     */
    var page:Int = 0
    var offset:Int=0
    var isLoading:Boolean=false
    var isRefreshing=false
    var sessions = arrayListOf<ScheduleAgendaItem>()

    companion object{

        const val INITIAL_VALUE = 0
    }

    /**
     * Starts one load of the current page. Each call adds a new subscription to the view model's
     * compositeDisposable, and nothing here disposes earlier ones, so states from an earlier load
     * still reach the view model.
     */
    fun loadSessions()
    {
         val request = MySessionRequest()
         // The page size is fixed, so with page 0 the first ten sessions are asked for, and with
         // page 1 the next ten.
         request.limit = 10
         request.page = page
         val context = requireContext()
         // Lazily creates the shared theme preferences
         if (ThemePreferences.instance == null) {
             ThemePreferences.instance = ThemePreferences()
             val preferences = ThemePreferences.instance
             if (preferences != null) {
                 val builder = StringBuilder("TORRITRA_APP_")
                 builder.append(context.getString(R.string.TORRITRA_THEME)).append('_')
                 // Mode 0 is Context.MODE_PRIVATE. The file name joins a fixed prefix, the theme
                 // string resource and Store.preferenceSuffix.
                 preferences.preferences = context.getSharedPreferences(builder.append(Store.preferenceSuffix).toString(), 0)
             }
         }
         val themePreferences = ThemePreferences.instance
         // The time zone name is stored per event, keyed by TimeZoneName_ plus the current event
         // id. With no store or no saved value, the request carries an empty time zone.
         request.time_zone = if (themePreferences != null) themePreferences.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "") else ""
         val data: Payload<MySessionRequest> = Payload(request)
         val mSessionsRequest = Request(data)
         val isConnected = NetworkUtils.isNetworkAvailable(requireActivity())
         val repository = viewModel.mySessionRepository
         // Offline: read the cached sessions; online: fetch them from the server
         val sessionsObservable = if (!isConnected) {
             // The cached query takes none of the request fields, so page and time zone have no
             // effect offline.
             repository.dataManager.getSessionDao().getMySessions().toObservable()
                 .map<MySessionUseCase.State> { MySessionUseCase.State.Cached(it) }
                 .onErrorReturn { MySessionUseCase.State.Failed(it) }
                 .startWith(MySessionUseCase.State.Loading)
         } else {
             // Clearing runs here, while the chain is being built and before it is subscribed, on
             // every online call, including calls for later pages.
             repository.dataManager.clearMySessions()
             repository.dataManager.getMySessions(mSessionsRequest).toObservable()
                 .map<MySessionUseCase.State> { MySessionUseCase.State.Loaded(it) }
                 .onErrorReturn { MySessionUseCase.State.Failed(it) }
                 .startWith(MySessionUseCase.State.Loading)
         }
         // Work runs on the io scheduler and states are delivered on the main thread. startWith
         // puts Loading first, and onErrorReturn turns an error into a Failed state, so the
         // observer sees a normal completion instead of an error.
         sessionsObservable.subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(ViewModelStateObserver(viewModel)).addTo(viewModel.compositeDisposable)
         // The response and error observers are added once per view. The flag is reset in
         // onCreateView so a new view registers with its own viewLifecycleOwner.
         if (!observersRegistered) {
             observersRegistered = true
             viewModel.mySessionResponse.observe(viewLifecycleOwner, ResponseObserver(this))
             viewModel.error.observe(viewLifecycleOwner, ObserverCallback(this))
         }
    }
    /**
     * False after each onCreateView and set to true by the first loadSessions for that view.
     */
    var observersRegistered = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_my_schedule_session,
            null,
            false
        )
        observersRegistered = false
        return binding.root
    }

    /**
     * Unregistering here rather than in onStop means settings events still arrive while the
     * fragment is stopped but its view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : SettingsChangedEvent?) {
        // Kotlin's equals on a nullable String gives false for a null event or message, so such
        // events match neither branch and are ignored.
        if (event?.message.equals("CHANGE_IN_HR_FORMAT"))
        {
            if (this.adapter != null) {
                this.adapter!!.notifyDataSetChanged()
            }
        }
        else if (event?.message.equals("CHANGE_IN_TIMEZONE_FORMAT"))
        {
            // Restarts from page 0 so the reload uses the new time zone. The observers are not
            // added again, because observersRegistered is still true for this view.
            page = 0
            offset = 0
            isLoading = false
            isRefreshing = false
            loadSessions()
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second registration when onStart runs again before
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are reset before the first load, so a recreated view starts at page 0 even
        // though the fragment instance kept its old values.
        page = 0
        offset = 0
        isLoading = false
        isRefreshing = false
        loadSessions()
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener(SessionRefreshListener(this))
        // The listener posts a ScrollBoundaryEvent with scrollable false when atBoundary is true
        // and with scrollable true otherwise, for other EventBus subscribers to receive.
        c_2.j(binding.nestedScrollView, object:NestedScrollListener {
            override fun onScrollBoundaryChanged(atBoundary: Boolean) {
                if (atBoundary) {
                    val event = ScrollBoundaryEvent()
                    event.scrollable = false
                    EventBus.getDefault().post(event)
                } else if (!atBoundary) {
                    val event = ScrollBoundaryEvent()
                    event.scrollable = true
                    EventBus.getDefault().post(event)
                }
            }
        });

        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this@MySessionFragment))

    }

    /** The hosting activity once attached; the paging listener (CallbackDispatcher) checks the network with it. */
    @JvmField
    var mActivity: android.app.Activity? = null

    /** Set once the last page of the schedule has come; the paging listener then asks for no more. */
    @JvmField
    var isLastPage = false

    /**
     * requireActivity already succeeds here, because the host is set before onAttach is called;
     * the activity is stored again on each attach.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }
}
