/*
 * Lists the event's agenda sessions and reloads them whenever the search text changes or the list
 * is pulled to refresh. Every reload goes through loadSessions, which builds the request from the
 * current search and trackDate. On its first run only, loadSessions also registers the observers.
 * Both result streams feed showSessions, which refills agendaItems, sets a new adapter and
 * switches between the list and the empty screen. The observing flag keeps repeated reloads from
 * stacking observers.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AgendaAdapter
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentSessionBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import com.torritra.viewmodels.session.SessionViewModel
import config.ApiEnvironment
import util.ThemePreferences

/**
 * The agenda (tab AGENDA): the event's sessions, searched by title and narrowed to a day.
 * A session opens its detail sheet; the server's answer or the kept copy fills the list, and an
 * error goes to app.ui.ResponseObserver (code 0).
 */
class SessionFragment : HiltInjectedFragmentD() {

    companion object {
        val TAG: String = SessionFragment::class.java.simpleName

        /** Read by the merged listeners before they use the screen. */
        @JvmField
        val companionMarker = 0
    }

    lateinit var binding: FragmentSessionBinding
    private val viewModel: SessionViewModel by viewModels()

    @JvmField var agendaItems = ArrayList<AgendaItemItem?>()
    @JvmField var adapter: RecyclerView.Adapter<*>? = null

    /** The day shown (yyyy-MM-dd), empty for every day. */
    var trackDate = ""
    var search = ""
    private var observing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session, container, false)
        binding.agendaRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A pull reruns the same query with the current search and day; showSessions is what turns
        // the spinner off.
        binding.swipeRefreshLayout.setOnRefreshListener { loadSessions() }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim() ?: ""
                // The trimmed text is compared with the last search, so a trailing space adds no
                // request, while typing "ab" then "abc" sends two.
                if (text != search) {
                    search = text
                    loadSessions()
                }
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSessions()
    }

    /** Loads the sessions for the search and day set; the time zone is the one the user chose. */
    fun loadSessions() {
        // trackIds, speakerIds and customTag each go as a one-element list holding an empty
        // string. The time zone is the stored name keyed by the environment id: empty when none is
        // stored, and null when no preferences instance is returned.
        val request = SessionRequest(
            search = search,
            sendLiveAgenda = "NO",
            time_zone = ThemePreferences.getInstance(requireContext())
                ?.getString("TimeZoneName_" + ApiEnvironment.id, ""),
            trackDate = trackDate,
            trackIds = listOf(""),
            speakerIds = listOf(""),
            customTag = listOf("")
        )
        viewModel.loadSession(false, Request(Payload(request)))
        // The first call comes from onViewCreated, when viewLifecycleOwner exists; registering
        // after the request still gets its answer, because LiveData hands a new observer its
        // latest value.
        if (!observing) {
            observing = true
            viewModel.sessionResult.observe(viewLifecycleOwner) { showSessions(it) }
            viewModel.sessionSuccessResult.observe(viewLifecycleOwner) { showSessions(it) }
            viewModel.sessionError.observe(viewLifecycleOwner, ResponseObserver(this))
        }
    }

    private fun showSessions(response: CommonResponse<SessionResponse>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        agendaItems.clear()
        response?.success?.data?.agenda?.let { agendaItems.addAll(it) }
        // A new adapter is set on every answer over the same agendaItems list, which also resets
        // the scroll position to the top.
        adapter = AgendaAdapter(
            requireActivity(), requireContext(), false, 0, agendaItems, SessionFragment::class.java.simpleName
        )
        binding.agendaRecyclerView.adapter = adapter
        // A null answer, an answer without agenda data and a search with no matches all land here
        // alike, showing the not-found title and a blank description.
        if (agendaItems.isEmpty()) {
            binding.agendaRecyclerView.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.emptyScreen.emptyImage.setImageResource(R.drawable.ic_session_empty)
            binding.emptyScreen.emptyTitle.text = getString(R.string.SEARCH_RESULT_NOT_FOUND)
            binding.emptyScreen.emptyDescription.text = ""
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.agendaRecyclerView.visibility = View.VISIBLE
        }
    }
}
