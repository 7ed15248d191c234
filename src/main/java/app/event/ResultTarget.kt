package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AgendaAdapter
import app.base.ResponseObserver
import app.schedule2.SessionTabsFragment
import app.ui.HiltInjectedBaseD
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentAgendaListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.session.SessionViewModel
import config.ApiEnvironment
import util.ThemePreferences
import weldetec.SettingCheckedListener

/**
 * The agenda (the AGENDA tab): the event's sessions, by title, found by the search field, all of
 * them or only those live now (the check box, whose listener calls [submit] with "YES" or "NO").
 * The filter button ([FragmentAgendaListBinding.actionView]) is disabled while a search is under
 * way and given back by DeferredAction (kind 11); a failed search is shown by the response
 * observer (kind 29), which sets [hasError]. "My Schedule" opens the user's sessions and meetings
 * (SessionTabsFragment) in the main screen.
 */
class ResultTarget : HiltInjectedBaseD() {

    companion object {
        /** The kind DeferredAction serves this screen with. */
        const val CONSTANT = 11

        /** The flags a search starts from (no filter). */
        const val DEFAULT_FLAGS = 0

        val TAG: String = ResultTarget::class.java.simpleName
    }

    private lateinit var pageBinding: FragmentAgendaListBinding
    private val viewModel: SessionViewModel by viewModels()
    private val sessions = ArrayList<AgendaItemItem?>()

    /** Whether the last search failed. */
    @JvmField
    var hasError = false

    fun getBinding(): FragmentAgendaListBinding = pageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageBinding = FragmentAgendaListBinding.inflate(inflater, container, false)
        pageBinding.rvSessions.layoutManager = LinearLayoutManager(requireContext())
        pageBinding.rvSessions.adapter = AgendaAdapter(requireActivity(), requireContext(), false, 0, sessions, TAG)
        pageBinding.checkBox.setOnCheckedChangeListener(SettingCheckedListener(this))
        pageBinding.searchField.setOnEditorActionListener { field, _, _ ->
            submit(field.text.toString(), if (pageBinding.checkBox.isChecked) "YES" else "NO")
            true
        }
        pageBinding.mySchedule.text = getString(R.string.sc_session_my_schedule)
        pageBinding.mySchedule.setOnClickListener { (activity as? MainActivity)?.loadFragment(SessionTabsFragment()) }
        pageBinding.emptyView.text = getString(R.string.NO_RESULT_FOUND)
        pageBinding.emptyView.visibility = View.GONE
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sessionResult.observe(viewLifecycleOwner) { response ->
            if (response?.error != null) return@observe
            sessions.clear()
            sessions.addAll(response?.success?.data?.agenda.orEmpty())
            pageBinding.rvSessions.adapter?.notifyDataSetChanged()
            pageBinding.emptyView.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
            pageBinding.actionView.isEnabled = true
        }
        viewModel.sessionError.observe(viewLifecycleOwner, ResponseObserver(this))
        submit("", "NO")
    }

    /**
     * Searches the agenda for [search] ("" for all sessions), only the sessions live now when
     * [liveAgenda] is "YES", in the user's time zone.
     */
    fun submit(search: String, liveAgenda: String) {
        hasError = false
        pageBinding.actionView.isEnabled = false
        val request = SessionRequest()
        request.search = search.ifEmpty { pageBinding.searchField.text?.toString().orEmpty() }
        request.sendLiveAgenda = liveAgenda
        request.time_zone = ThemePreferences.getInstance(requireContext())
            ?.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "") ?: ""
        request.trackDate = ""
        request.trackIds = arrayListOf("")
        request.speakerIds = arrayListOf("")
        request.customTag = arrayListOf("")
        viewModel.loadSession(true, Request(Payload(request)))
    }
}
