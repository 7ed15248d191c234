/*
 * Shows an attendee's profile in a bottom sheet and lets the user bookmark that attendee or write
 * a note. Order matters: onCreateDialog builds the dialog, onCreateView inflates the binding and
 * reads the attendee id, and onViewCreated attaches the observers before it starts the detail
 * call. The bookmark state lives in isBookmarked and the icon together: it is set first from the
 * loaded profile, then flipped by each tap. Each tap also sends an add or remove request and
 * reports to both listeners. The static instance field is set to each sheet as its view is
 * created.
 */
package app.schedule

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.ResponseObserver
import app.bindings.LayoutBottomSheetBinding
import app.callback.CallbackDispatcher
import app.callbacks.ActionRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import app.callbacks.LanguageCallback
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactoryProvider

/**
 * Bottom sheet with an attendee's profile (name, designation at organisation, picture and cover),
 * opened with the "AttendeeId" argument from attendee rows, bookmarks, contest entries, the people
 * tab's deep link and lead scanning. The profile comes from the speaker-detail call and is shown
 * by ResponseObserver (kind 18); a failed call shows CallbackDispatcher's snackbar (15). The
 * bookmark icon adds or removes the attendee's bookmark and reports BOOKMARK_ADDED or
 * BOOKMARK_REMOVED to the options listener; closing reports DIALOG_DISMISSED to dialogCallback.
 *
 * [type] is the caller's kind (0 everywhere), [class_name] the calling screen's name, and
 * [listener] receives (result, bookmarked) when the bookmark changes.
 */
class AttendeeActionCallback(
    val type: Int = 0,
    val class_name: String = "",
    val listener: (Int, Boolean) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    /** Receives the sheet's result: (result, bookmarked). Lambdas and the no-op classes fit. */
    interface AttendeeDetailCallback : (Int, Boolean) -> Unit {
        /**
         * These default no-op hooks let an implementation override only the ones it needs.
         */
        fun onSheetResult(result: Int, followUnFollow: Boolean) {}
        fun onStateChanged(position: Int, checked: Boolean) {}
        fun onSelectionChanged(position: Int, isSelected: Boolean) {}
        /**
         * Every call fans out to all three hooks with the same two values, so an implementation
         * that overrides several of them gets each result more than once.
         */
        override fun invoke(result: Int, checked: Boolean) {
            onSheetResult(result, checked)
            onStateChanged(result, checked)
            onSelectionChanged(result, checked)
        }
    }

    // Set in onCreateView; showBookmark, called from the profile observer and from taps, needs it
    // to be set first.
    lateinit var layoutBottomSheetBinding: LayoutBottomSheetBinding
    // Set in onCreateDialog and also returned as the dialog.
    lateinit var bottomSheet: Dialog
    // Captured in onCreateView; null before then.
    var hostContext: Context? = null
    // Told DIALOG_DISMISSED from onDismiss; when it is null, nobody is told.
    var dialogCallback: LanguageCallback? = null
    // Told BOOKMARK_ADDED or BOOKMARK_REMOVED only when a bookmark change is made with notify set
    // to true.
    private var optionsListener: LanguageCallback? = null
    // Read from the AttendeeId argument; when that is missing it stays empty and is used as is for
    // the detail and bookmark calls.
    private var attendeeId = ""
    // A local mirror of the icon: a bookmark tap uses it to choose remove or add without waiting
    // for the server.
    private var isBookmarked = false

    // All three view models are scoped to this sheet and built by the factory that
    // getDefaultViewModelProviderFactory returns.
    private val speakerViewModel: SpeakerViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()

    companion object {
        const val TAG = "AttendeeActionCallback"

        @JvmField
        var DEFAULT_INSTANCE: AttendeeActionCallback? = null

        @JvmField
        var instance: AttendeeActionCallback? = null

        /** Forgets the sheet last shown, before a new one is shown. */
        @JvmStatic
        fun prepareToShow() {
            instance = null
        }
    }

    fun hostContext(): Context? = hostContext

    fun setOptionsListener(listener: LanguageCallback) {
        optionsListener = listener
    }

    /** The program's view-model factory, or the framework's when no component gives one. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactoryProvider.getFactory(this) ?: super.getDefaultViewModelProviderFactory()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme, so the dialog uses the style set on this fragment.
        bottomSheet = BottomSheetDialog(requireContext(), theme)
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the root returned here.
        layoutBottomSheetBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet, container, false)
        hostContext = requireContext()
        instance = this
        // Read here, before onViewCreated starts the detail call that uses it.
        attendeeId = arguments?.getString("AttendeeId") ?: ""
        return layoutBottomSheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two observers watch the same result: ResponseObserver fills the profile and the lambda
        // below sets the bookmark icon; LiveData calls both for each new value.
        speakerViewModel.peopleDetailResult.observe(viewLifecycleOwner, ResponseObserver(this))
        // The bookmark starts from the loaded profile's state.
        speakerViewModel.peopleDetailResult.observe(viewLifecycleOwner) { showBookmark(it?.success?.data?.isBookmark == true) }
        // Each error emission builds a new CallbackDispatcher with this sheet.
        speakerViewModel.speakerError.observe(viewLifecycleOwner) { CallbackDispatcher(this).accept(it) }
        // Uses the attendeeId read in onCreateView; with an empty id the call is still sent.
        speakerViewModel.loadSpeakerDetail(attendeeId, Payload(PeopleDetailResponse()), false)

        // The sheet's action is enabled again half a second after it opens (ActionRunnable 29).
        layoutBottomSheetBinding.clickableView.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this), 500L)
        // Until ActionRunnable enables it again, taps on clickableView are ignored, so it cannot
        // close the sheet during the first half second.
        layoutBottomSheetBinding.clickableView.setOnClickListener { dismiss() }
        layoutBottomSheetBinding.ivBookmark.setOnClickListener {
            // Chooses by the local flag, so a second tap right away undoes the first; position 0
            // is passed because the sheet has no row of its own.
            if (isBookmarked) removeBookmark(attendeeId, true, 0) else addBookmark(attendeeId, true, 0)
        }
        layoutBottomSheetBinding.btnAttendeeNote.setOnClickListener {
            // The note dialog goes on the activity's fragment manager, so it stays open if this
            // sheet is dismissed.
            NoteDialogFragment(attendeeId, com.torritra.enumeration.NoteType.ATTENDEE.toString())
                .show(requireActivity().supportFragmentManager, NoteDialogFragment.TAG)
        }
    }

    /** Bookmarks the attendee [id] (module ATTENDEE); [position] is the caller's row. */
    fun addBookmark(id: String, notify: Boolean, position: Int) {
        // The result of the add call is not observed here, and the icon and flag change without
        // waiting for it.
        addBookmarkViewModel.loadBookmarks(true, Request(Payload(ExhibitorListRequest().apply {
            moduleId = id
            moduleType = "ATTENDEE"
        })))
        showBookmark(true)
        if (notify) {
            // The options listener gets the string first; then the constructor's listener gets
            // (position, true).
            optionsListener?.onSelected("BOOKMARK_ADDED")
            listener(position, true)
        }
    }

    /** Removes the bookmark of the attendee [id]; [position] is the caller's row. */
    fun removeBookmark(id: String, notify: Boolean, position: Int) {
        // The same pattern as addBookmark: the remove result is not observed here, and the icon
        // changes at once.
        removeBookmarkViewModel.removeBookmarks(true, Request(Payload(ExhibitorListRequest().apply {
            moduleId = id
            moduleType = "ATTENDEE"
        })))
        showBookmark(false)
        if (notify) {
            // The options listener is told first; then the constructor's listener gets (position,
            // false).
            optionsListener?.onSelected("BOOKMARK_REMOVED")
            listener(position, false)
        }
    }

    /** Keeps whether the attendee is bookmarked and shows it on the bookmark icon. */
    fun showBookmark(bookmarked: Boolean) {
        isBookmarked = bookmarked
        layoutBottomSheetBinding.ivBookmark.setImageResource(if (bookmarked) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super on every dismissal, including those from cancelling the dialog.
        dialogCallback?.onSelected("DIALOG_DISMISSED")
    }

    /** The choices the selection dialog offers when the sheet's action is taken (l_2 kind 15). */
    var selectionData: List<String>? = null
}
