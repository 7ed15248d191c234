/*
 * Loads the sessions that are live now and shows them in a vertical list with pull-to-refresh.
 * onViewCreated sets up the list and calls loadSessions, which wraps a SessionRequest in Payload
 * and Request, asks SessionViewModel to load it, and attaches result and error observers to the
 * view lifecycle. showSessions then rebuilds the adapter from the response and stops the refresh
 * spinner. The observing flag makes sure the result observer is attached only once per load cycle.
 * It is reset at view creation, on refresh and on destroy. Scroll boundary changes from the nested
 * scroll view are posted on the default EventBus as ScrollBoundaryEvent.
 */
package app.event

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.NestedScrollWatcher
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.session.SessionViewModel
import config.ApiEnvironment
import databinding.SessionHappeningNowFragLayoutBinding
import app.events.ScrollBoundaryEvent
import listeners.NestedScrollListener
import network.NetworkUtils
import app.torritra.response.ResponseCallback
import app.torritra.response.ResponseObserver
import org.greenrobot.eventbus.EventBus
import util.ThemePreferences

class HappeningNowFragment : HiltBaseFragmentEight() {

    companion object {
        const val START_PAGE = 0
    }
    lateinit var fragmentLayoutBinding: SessionHappeningNowFragLayoutBinding
    lateinit var contextToPass: Context
    /**
     * True once the result observer is attached. It is reset to false in onCreateView,
     * onViewCreated, the refresh listener and onDestroy, so the next loadSessions attaches a fresh
     * observer to the current view lifecycle.
     */
    private var observing: Boolean = false
    private var screenWidth: Int = 0
    private lateinit var layoutManager: LinearLayoutManager
    private val viewModel: SessionViewModel by viewModels()

    /**
     * Puts date into trackDate and liveAgenda into sendLiveAgenda; the shown callers always pass
     * an empty date and "YES". The progress dialog is shown before the request is sent.
     */
    private fun loadSessions(date: String, liveAgenda: String) {
        // show loader
        (requireActivity() as MainActivity).showProgressDialog(requireContext())
        val sessionRequest = SessionRequest()
        sessionRequest.search = ""
        sessionRequest.sendLiveAgenda = liveAgenda
        val context = requireContext()
        // create the shared preferences holder on first use
        if (ThemePreferences.instance == null) {
            ThemePreferences.instance = ThemePreferences()
            val themePreferences = ThemePreferences.instance
            if (themePreferences != null) {
                themePreferences.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.TORRITRA_THEME) + '_' + Store.preferenceSuffix,
                    Context.MODE_PRIVATE
                )
            }
        }
        val themePreferences = ThemePreferences.instance
        // The time zone is read under the key "TimeZoneName_" plus the current event id; with no
        // instance the request gets an empty string.
        sessionRequest.time_zone = if (themePreferences == null) "" else
            themePreferences.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "")
        sessionRequest.trackDate = date
        sessionRequest.trackIds = arrayListOf("")
        sessionRequest.speakerIds = arrayListOf("")
        sessionRequest.customTag = arrayListOf("")
        val payload = Payload(sessionRequest)
        val request = Request(payload)
        // The request is sent before the observers are attached. A LiveData observer added while
        // the lifecycle is active still receives the latest value, so the ordering does not drop
        // the result.
        viewModel.loadSession(NetworkUtils.getHeaders(requireContext()), request)
        if (!observing) {
            observing = true
            // Old observers on the same owner are removed before adding one, so a repeated load
            // does not deliver each result twice.
            viewModel.sessionResult.removeObservers(viewLifecycleOwner)
            viewModel.sessionResult.observe(viewLifecycleOwner, ResponseObserver(this))
        }
        // Unlike the result observer, the error observer is not gated by observing and is replaced
        // on every call.
        viewModel.sessionError.removeObservers(viewLifecycleOwner)
        viewModel.sessionError.observe(viewLifecycleOwner, ResponseCallback(this))
    }

    private var initialized = true
    /**
     * Backing list that showSessions clears and refills on each response. The adapter receives a
     * copy of it.
     */
    private var agendaItems: ArrayList<AgendaItemItem> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with componentContext and no parent, with attachToRoot false; the returned root
        // is attached by the fragment framework.
        fragmentLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(componentContext),
            R.layout.session_happening_now_frag_layout,
            null,
            false
        )
        contextToPass = requireContext()
        observing = false
        initialized = true
        return fragmentLayoutBinding.root
    }
    /**
     * Clears the view model's disposables when the fragment is destroyed and resets observing, so
     * a new view starts observing again.
     */
    override fun onDestroy() {
        super.onDestroy()
        observing = false
        viewModel.disposables.clear()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialized = true
        observing = false
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val spanCount = 1
        layoutManager = GridLayoutManager(requireContext(), spanCount)
        fragmentLayoutBinding.recyclerView.apply {
            layoutManager = this@HappeningNowFragment.layoutManager
        }
        // The vertical LinearLayoutManager is assigned last, so it replaces the single-span grid
        // set just above.
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        fragmentLayoutBinding.recyclerView.apply {
            layoutManager = this@HappeningNowFragment.layoutManager
        }

        loadSessions("","YES")
        fragmentLayoutBinding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                contextToPass,
                R.color.appColor
            )
        )
        // Refresh resets observing so loadSessions re-attaches the result observer. The spinner is
        // turned off in showSessions.
        fragmentLayoutBinding.swipeRefreshLayout.setOnRefreshListener {
            initialized = true
            screenWidth = Resources.getSystem().displayMetrics.widthPixels
            observing = false
            loadSessions("","YES")
        }

        // Inverts boundary visibility: visible posts scrollable = false and not visible posts
        // scrollable = true.
        NestedScrollWatcher.watch(fragmentLayoutBinding.nestedScrollView, object : NestedScrollListener {
            override fun onScrollBoundaryChanged(visible: Boolean) {
                if (visible) {
                    EventBus.getDefault().post(ScrollBoundaryEvent().apply {
                        this.scrollable = false
                    })
                } else if (!visible) {
                    EventBus.getDefault().post(ScrollBoundaryEvent().apply {
                        this.scrollable = true
                    })
                }
            }

        })
    }


    /** Shows the sessions live now (app.torritra.response.ResponseObserver kind 1). */
    fun showSessions(response: com.torritra.models.common.CommonResponse<com.torritra.models.session.SessionResponse>?) {
        // A null response, or one with no success, data or agenda, leaves an empty list. A new
        // AgendaAdapter is built on every call, with false, 0 and this class's simple name as
        // fixed arguments.
        fragmentLayoutBinding.swipeRefreshLayout.isRefreshing = false
        agendaItems.clear()
        response?.success?.data?.agenda?.let { agendaItems.addAll(it) }
        fragmentLayoutBinding.recyclerView.adapter = adapters.AgendaAdapter(
            requireActivity(), requireContext(), false, 0, ArrayList<AgendaItemItem?>(agendaItems), HappeningNowFragment::class.java.simpleName
        )
    }
}
