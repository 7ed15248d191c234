/*
 * Shows a paged list of saved notes, filtered by one of up to three tabs built from section labels
 * that the hosting activity supplies. Choosing a tab, pulling to refresh or receiving the
 * "loadNotes" bus event clears the list and requests page 0, and scrolling near the end requests
 * the next page. Each request waits on a cancellable job and is then subscribed into the note view
 * model's disposables. showNotes appends each returned page to the list that the adapter reads.
 * Copy and delete actions come from the adapter, and a delete goes through a confirm dialog and
 * then the interaction view model.
 */
package app.settings

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contest.ui.LoadingObserver
import app.timezone.NotesAdapter
import bindings.FragmentNotesBinding
import callbacks.ObserverCallback
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseNote
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.profile.BriefcaseNoteResponse
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import app.dialogs.ConfirmDialog
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mappers.ErrorMapper
import mappers.ResponseMapper
import observers.BriefcaseNoteResultConsumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import repositories.BriefcaseNoteRepository
import profileusecase.BriefcaseNoteUseCase
import com.torritra.models.userinteraction.UserInteractionRequest
import network.NetworkUtils
import utils.RadioGroupHelper
import app.util.SnackbarHelper

class NotesFragment : FeedAttachmentFragment() {
    lateinit var binding: FragmentNotesBinding

    /**
     * The adapter is given this same list instance, so the list is changed in place and the
     * adapter is told with notifyDataSetChanged.
     */
    var notes: ArrayList<BriefcaseNote> = ArrayList()

    /**
     * Set before a scroll-triggered fetch and cleared in showNotes; while it is true, scrolling
     * asks for no further page.
     */
    var isFetching: Boolean = false
    private var fetchJob: Job? = null
    /**
     * Recomputed from each response in showNotes; while it is false, scrolling requests nothing
     * until a later response sets it again.
     */
    var hasMoreNotes: Boolean = true

    /**
     * These three are set only in the scroll listener: firstVisibleItem holds the layout manager's
     * child count, lastVisibleItem its item count and firstCompletelyVisibleItem the first visible
     * position.
     */
    var firstCompletelyVisibleItem = 0
    var firstVisibleItem = 0
    var lastVisibleItem = 0

    /**
     * Zero-based page index sent with each request; resetNotes puts it back to DEFAULT_OFFSET and
     * the scroll listener adds one to it.
     */
    var page : Int = DEFAULT_OFFSET

    /**
     * Holds the tab texts in the order attendees, speakers, agenda, with empty labels left out.
     */
    var selectionLabels : MutableList<String> = mutableListOf()

    private val briefcaseNoteViewModel by viewModels<BriefcaseNoteViewModel>()
    private val userInteractionViewModel by viewModels<UserInteractionViewModel>()

    /**
     * These are not cleared between calls of setupSelectionTabs, so a label keeps its value until
     * it is overwritten; selectLabel matches tab text against them.
     */
    var attendeesLabel = ""
    var speakersLabel = ""
    var agendaLabel = ""

    var pageSize = 20

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and not attached; the root is returned so the framework can add
        // it.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(contextWrapper),
                R.layout.fragment_notes,
                null,
                false,
            )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onStart and is undone here, and the isRegistered checks keep
        // each side from acting twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        // Any other string posted on the default bus is ignored.
        if (event == "loadNotes"){
            setupSelectionTabs()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The tabs are built and the first tab's fetch is started before the adapter below is
        // attached; the request itself waits 500 ms on its job.
        setupSelectionTabs()

        binding.notesRecyclerView.setDemoLayoutReference(R.layout.item_notes_shimmer)
        binding.notesRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.notesRecyclerView.adapter = NotesAdapter(notes,
            requireActivity(),
            requireContext(),
            {
                // Copy callback: puts the note's text on the clipboard, shows a three-second
                // snackbar, then passes the same text to onTextCopied, or "" when the note is
                // null.
                val copyManager =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val copyData = ClipData.newPlainText("Label", it?.notes)
                copyManager.setPrimaryClip(copyData)

                SnackbarHelper.showSnackbar(
                    requireActivity(), getString(R.string.NOTE_COPIED), requireActivity().window.decorView as ViewGroup, 3000)
                SnackbarHelper.onTextCopied(requireActivity(), requireContext(), it?.notes ?: "")
            },
            {
                // Delete callback: the dialog gets a DeleteNoteCallback, holding this fragment and
                // the note, as its options listener.
                val alertDialogClickCallBack = DeleteNoteCallback(this, it)
                val confirmDialog = ConfirmDialog(getString(R.string.DELETE),
                    getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE),
                    getString(R.string.DELETE),
                    getString(R.string.CANCEL),
                )
                confirmDialog.show(requireActivity().supportFragmentManager, ConfirmDialog.TAG)
                confirmDialog.optionsItemClickListener = alertDialogClickCallBack
            }
        )

        binding.notesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // Only downward scrolls are checked. For example, 8 attached children, a first
                    // visible position of 10 and 20 items give 8 + 10 >= 18, so the next page is
                    // requested.
                    firstVisibleItem =
                        binding.notesRecyclerView.layoutManager!!.childCount
                    lastVisibleItem =
                        binding.notesRecyclerView.layoutManager!!.itemCount
                    firstCompletelyVisibleItem =
                        (binding.notesRecyclerView.layoutManager!! as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()

                    // Load the next page once the list is scrolled close to its end
                    if (!isFetching && (firstVisibleItem + firstCompletelyVisibleItem) >= lastVisibleItem - 2 && hasMoreNotes) {
                        isFetching = true
                        // The page is advanced before selectLabel runs, so fetchNotes builds its
                        // request with the new index; isReset false keeps the loaded notes and
                        // appends to them.
                        page++
                        val selectedRadioButton = binding.radioGrpSelection.findViewById<RadioButton>(binding.radioGrpSelection.checkedRadioButtonId)
                        selectLabel(selectedRadioButton!!.text.toString(), false)
                    }
                }
            }
        })
        // Both observers are bound to the view lifecycle, so they stop receiving when the view is
        // destroyed.
        userInteractionViewModel.userInteractionResponse.observe(viewLifecycleOwner, ObserverCallback(this))
        briefcaseNoteViewModel.briefcaseNoteResponse.observe(viewLifecycleOwner, LoadingObserver(this))

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh reloads the checked tab's label from page 0.
            val checkedRadioButton = binding.radioGrpSelection.findViewById<RadioButton>(binding.radioGrpSelection.checkedRadioButtonId)
            if (checkedRadioButton != null) selectLabel(checkedRadioButton.text.toString(), true)
            // The spinner is hidden at once; loading is then shown by the shimmer that fetchNotes
            // starts.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Reads the tab labels from a ProfileSectionsActivity host, rebuilds the radio group and loads
     * the first tab; with any other host, the labels keep their earlier values.
     */
    fun setupSelectionTabs(){

        if(requireActivity() is ProfileSectionsActivity){

            agendaLabel = (requireActivity() as ProfileSectionsActivity).getSectionLabel("AGENDA")

            // With exactly two people types, each entry is matched by index against
            // peopleLableList; with a single type, only index 0 is read.
            if((activity as ProfileSectionsActivity).peopleTypeList.size == 2){
                for (i in 0..((activity as ProfileSectionsActivity).peopleTypeList.size - 1)) {
                    if ((activity as ProfileSectionsActivity).peopleTypeList[i] == "ATTENDEES") attendeesLabel = ((activity as ProfileSectionsActivity).peopleLableList[i] as String)
                    if ((activity as ProfileSectionsActivity).peopleTypeList[i] == "SPEAKERS") speakersLabel = ((activity as ProfileSectionsActivity).peopleLableList[i] as String)
                }
            }
            else if((activity as ProfileSectionsActivity).peopleTypeList.size > 0){
                if ((activity as ProfileSectionsActivity).peopleTypeList[0] == "SPEAKERS") speakersLabel = ((activity as ProfileSectionsActivity).peopleLableList[0] as String)
                if ((activity as ProfileSectionsActivity).peopleTypeList[0] == "ATTENDEES") attendeesLabel = ((activity as ProfileSectionsActivity).peopleLableList[0] as String)
            }
        }

        // Old buttons and labels are dropped first, so repeated calls, such as from the bus event,
        // do not add duplicate tabs.
        selectionLabels.clear()
        binding.radioGrpSelection.removeAllViews()
        if(attendeesLabel.isNotEmpty()) selectionLabels.add(attendeesLabel)
        if(speakersLabel.isNotEmpty()) selectionLabels.add(speakersLabel)
        if(agendaLabel.isNotEmpty()) selectionLabels.add(agendaLabel)

        RadioGroupHelper.addRadioButtons(
            binding.radioGrpSelection,
            requireContext(), selectionLabels
        )

        // If no label is non-empty, no button exists and nothing is fetched.
        if(binding.radioGrpSelection.childCount > 0) {
            val radioButtonView = binding.radioGrpSelection.getChildAt(0) as RadioButton
            radioButtonView.isChecked = true
            RadioGroupHelper.setButtonSelected(radioButtonView, true)
            RadioGroupHelper.refreshSelection(binding.radioGrpSelection, radioButtonView.id)

            // The list is reset here, so selectLabel is called with isReset false.
            resetNotes()
            selectLabel(radioButtonView.text.toString(), false)
        }

        // Choosing another tab marks it selected, clears the selected state of all other buttons
        // and reloads its label from page 0.
        binding.radioGrpSelection.setOnCheckedChangeListener { group, checkedId ->
            val selectedRadioButton = binding.radioGrpSelection.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
            RadioGroupHelper.setButtonSelected(selectedRadioButton, true)
            RadioGroupHelper.refreshSelection(binding.radioGrpSelection, checkedId)

            for(i in 0..binding.radioGrpSelection.childCount) {
                val radioButton = binding.radioGrpSelection.getChildAt(i) as RadioButton?
                if(radioButton != selectedRadioButton && radioButton != null) RadioGroupHelper.setButtonSelected(radioButton, false)
            }

            selectLabel(selectedRadioButton.text.toString(), true)
        }

    }

    /**
     * Maps the tab text to the request label. The first matching branch wins, so when two labels
     * have the same text the speakers branch is chosen, and text that matches none fetches
     * nothing.
     */
    fun selectLabel(radioButtonName : String,isReset: Boolean){
        when(radioButtonName){
            speakersLabel -> {
                if(isReset) resetNotes()
                fetchNotes("SPEAKER")
            }

            attendeesLabel -> {
                if(isReset) resetNotes()
                fetchNotes("ATTENDEE")
            }

            agendaLabel -> {
                if(isReset) resetNotes()
                fetchNotes("AGENDA")
            }
        }
    }

    fun resetNotes(){
        // A page still asked for under the earlier label is dropped, so it cannot join these notes.
        fetchJob?.cancel()
        // Clearing the composite disposes every subscription already made, so a request already
        // sent delivers no result.
        briefcaseNoteViewModel.disposables.clear()
        notes.clear()
        // hasMoreNotes is not reset here; the next showNotes sets it.
        page = DEFAULT_OFFSET
    }

    /**
     * Shows the shimmer and builds the request from pageSize and the page value at the time of the
     * call.
     */
    fun fetchNotes(label: String){

        binding.notesRecyclerView.visibility = View.VISIBLE
        binding.notesRecyclerView.showShimmerAdapter()

        val noteRequest = BriefcaseNoteRequest(
            label,
            pageSize,
            page,
        )

        // The job is stored so that resetNotes can cancel it; a cancel during the 500 ms delay
        // stops the request from being sent at all.
        fetchJob = GlobalScope.launch(Dispatchers.Main) {
            delay(500)

            // Request the notes page and keep the subscription in the view model's disposables
            val viewModel = briefcaseNoteViewModel
            val request = Request(Payload(noteRequest))
            val repository = viewModel.briefcaseNoteUseCase.repository
            // Loading is emitted first, the call runs on the IO scheduler, and results reach
            // BriefcaseNoteResultConsumer on the main thread; ErrorMapper turns an error into a
            // value, so the stream does not end in an error.
            repository.apiService.fetchBriefcaseNotes(request)
                    .toObservable()
                    .map(ResponseMapper.INSTANCE)
                    .onErrorReturn(ErrorMapper.INSTANCE)
                    .startWith(BriefcaseNoteUseCase.State.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BriefcaseNoteResultConsumer(viewModel)).addTo(viewModel.disposables)
        }

    }

    /** Shows a page of notes under the chosen label; further pages load while the answer says there are more. */
    fun showNotes(response: BriefcaseNoteResponse?) {
        // The fetch flag, the refresh spinner and the shimmer are cleared on every call, including
        // one with a null response.
        isFetching = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.notesRecyclerView.hideShimmerAdapter()
        // This local page shadows the field, hence this.page below; a null response or a null
        // notes list adds nothing.
        val page = response?.notes.orEmpty()
        notes.addAll(page)
        // When totalPages is given, more pages exist while the next index is below it: page 1 of 3
        // gives 2 < 3, true, and page 2 gives 3 < 3, false. Without totalPages, a page of at least
        // pageSize notes means more may follow.
        hasMoreNotes = response?.totalPages?.let { this.page + 1 < it } ?: (page.size >= pageSize)
        binding.notesRecyclerView.adapter?.notifyDataSetChanged()
    }

    /** Deletes [note] (by its label and what it is on); the notes load again once the answer comes. */
    fun deleteNote(note: BriefcaseNote?) {
        // Nothing is sent for a null note.
        if (note == null) return
        val request = UserInteractionRequest()
        request.setAction(note.label)
        request.setTargetId(note.typeId)
        // The note's label becomes the action and its typeId the target, sent with the network
        // headers under the "DELETE_NOTE" tag.
        userInteractionViewModel.sendInteraction(NetworkUtils.getHeaders(requireContext()), Request(Payload(request)), "DELETE_NOTE")
    }
}
