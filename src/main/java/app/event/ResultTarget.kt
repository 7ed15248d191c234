/*
 * Shows the event's agenda as a searchable list and lets the user narrow it with a filter sheet.
 * Every search goes through submit, which builds a SessionRequest from the search text, the live
 * check box, the saved time zone and the filter state in trackIds, speakerIds, tagIds and
 * dateTimes. The answer refills the sessions list in place. The filter button first loads the
 * filter choices, then openFilter opens a sheet preset from the current filter state, and applying
 * it rewrites that state and searches again. awaitingFilters ties each filter answer to a button
 * tap.
 */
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
import app.schedule.FilterBottomSheet
import app.util.SnackbarHelper
import com.torritra.models.session.SessionFilterResponse
import com.torritra.viewmodels.session.SessionFilterViewModel
import config.ApiEnvironment
import event.getTimeWithoutSecond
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

    /**
     * Set in onCreateView; because it is lateinit, touching it earlier throws.
     */
    private lateinit var pageBinding: FragmentAgendaListBinding
    private val viewModel: SessionViewModel by viewModels()
    private val filterViewModel: SessionFilterViewModel by viewModels()

    /** The agenda's filter: the track, speaker and tag ids picked in the filter sheet. */
    val trackIds = ArrayList<String>()
    val speakerIds = ArrayList<String>()
    val tagIds = ArrayList<String>()
    /** The start and end picked, as the filter's date page shows them ("" for none). */
    val dateTimes = arrayListOf("", "")
    /**
     * Set only by the filter button, so a filter answer that is replayed to a new observer or
     * arrives unasked does not open the sheet.
     */
    private var awaitingFilters = false
    /**
     * The adapter holds this same list, so it is cleared and refilled in place instead of being
     * replaced.
     */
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
        // Does nothing when the host activity is not a MainActivity.
        pageBinding.mySchedule.setOnClickListener { (activity as? MainActivity)?.loadFragment(SessionTabsFragment()) }
        pageBinding.actionView.text = getString(R.string.sc_session_filter)
        pageBinding.actionView.setOnClickListener {
            awaitingFilters = true
            filterViewModel.loadFilters()
        }
        pageBinding.emptyView.text = getString(R.string.NO_RESULT_FOUND)
        pageBinding.emptyView.visibility = View.GONE
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An answer with an error leaves the list and the empty view as they were; errors are
        // handled through sessionError.
        viewModel.sessionResult.observe(viewLifecycleOwner) { response ->
            if (response?.error != null) return@observe
            sessions.clear()
            sessions.addAll(response?.success?.data?.agenda.orEmpty())
            pageBinding.rvSessions.adapter?.notifyDataSetChanged()
            // The empty message shows only after an answer with no sessions, including a null
            // answer, which also clears the list.
            pageBinding.emptyView.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
            pageBinding.actionView.isEnabled = true
        }
        viewModel.sessionError.observe(viewLifecycleOwner, ResponseObserver(this))
        filterViewModel.filterResult.observe(viewLifecycleOwner) { response ->
            if (!awaitingFilters) return@observe
            awaitingFilters = false
            // The flag is reset before this, so a second answer without a tap is ignored.
            if (response?.error != null) SnackbarHelper.showApiError(requireActivity(), response.error, "")
            else response?.success?.data?.let { openFilter(it) }
        }
        filterViewModel.filterError.observe(viewLifecycleOwner) { error ->
            if (awaitingFilters && error != null) SnackbarHelper.showApiError(requireActivity(), error, "")
            // Reset even for a null error, which ends the wait for filter choices.
            awaitingFilters = false
        }
        submit("", "NO")
    }

    /**
     * The filter sheet with the agenda's tracks, speakers and tags, those picked before ticked, and
     * the start and end picked before; apply keeps the ids, start and end picked and searches again.
     */
    fun openFilter(values: SessionFilterResponse) {
        // lateinit lets the apply callback below refer to the sheet it is passed to; that callback
        // runs only when the user applies, after the assignment.
        lateinit var sheet: FilterBottomSheet
        sheet = FilterBottomSheet(TAG,
            { trackIds.clear(); trackIds.addAll(it) },
            { speakerIds.clear(); speakerIds.addAll(it) },
            { tagIds.clear(); tagIds.addAll(it) }
        ) {
            dateTimes.clear()
            dateTimes.addAll(sheet.sessionDateTimes)
            submit("", if (pageBinding.checkBox.isChecked) "YES" else "NO")
        }
        // Each choice is copied with its tick set from the ids picked before, so a track picked
        // last time opens ticked.
        values.tracks.orEmpty().forEach { sheet.sessionFilterTracklist.add(it.copy(isSelected = it.id in trackIds)) }
        values.speakers.orEmpty().forEach { sheet.sessionFilterSpeakerlist.add(it.copy(isSelected = it.id in speakerIds)) }
        values.customTags.orEmpty().forEach { sheet.sessionFilterTaglist.add(it.copy(isSelected = it.id in tagIds)) }
        sheet.sessionDateTimes.clear()
        sheet.sessionDateTimes.addAll(dateTimes)
        // The start and end count together as one filter: two tracks, one tag and a start time
        // give 2 + 0 + 1 + 1 = 4.
        val dayCount = if (dateTimes.any { it.isNotEmpty() }) 1 else 0
        sheet.arguments = Bundle().apply { putInt("APPLIED_FILTER_COUNT", trackIds.size + speakerIds.size + tagIds.size + dayCount) }
        sheet.show(childFragmentManager, FilterBottomSheet.TAG)
    }

    /**
     * Searches the agenda for [search] ("" for all sessions), only the sessions live now when
     * [liveAgenda] is "YES", in the user's time zone.
     */
    fun submit(search: String, liveAgenda: String) {
        hasError = false
        // The filter button stays disabled until an answer without an error enables it again.
        pageBinding.actionView.isEnabled = false
        val request = SessionRequest()
        // A non-empty search argument wins; submit("", "YES") with "keynote" typed in the field
        // searches for keynote.
        request.search = search.ifEmpty { pageBinding.searchField.text?.toString().orEmpty() }
        request.sendLiveAgenda = liveAgenda
        // The time zone is stored per event; with no preferences or no entry, the request carries
        // an empty time zone.
        request.time_zone = ThemePreferences.getInstance(requireContext())
            ?.getString("TimeZoneName_" + ApiEnvironment.getEventId(), "") ?: ""
        request.trackDate = ""
        // When the picked value gives a time that is not positive, an empty string is sent instead
        // of the number.
        request.startTime = getTimeWithoutSecond(dateTimes[0]).takeIf { it > 0 }?.toString().orEmpty()
        request.endTime = getTimeWithoutSecond(dateTimes[1]).takeIf { it > 0 }?.toString().orEmpty()
        // No picked ids go out as a list holding one empty string, never as an empty list; picked
        // ids are copied, so later filter changes leave the request alone.
        request.trackIds = if (trackIds.isEmpty()) arrayListOf("") else ArrayList(trackIds)
        request.speakerIds = if (speakerIds.isEmpty()) arrayListOf("") else ArrayList(speakerIds)
        request.customTag = if (tagIds.isEmpty()) arrayListOf("") else ArrayList(tagIds)
        viewModel.loadSession(true, Request(Payload(request)))
    }
}
