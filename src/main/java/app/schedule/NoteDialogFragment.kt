/*
 * Shows a note editor with a close icon and a save button, whose texts come from string resources.
 * A tap on save with a non-empty trimmed note first tells selectListener, then sends a
 * UserInteractionRequest with type as action, typeId as target and the note text, under ADD_NOTE.
 * The dialog closes only when a response arrives, and an error re-enables the button for another
 * try.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutNoteDialogBinding
import androidx.fragment.app.viewModels
import app.base.ResponseObserver
import app.util.SnackbarHelper
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import network.NetworkUtils
import viewmodel.ViewModelFactoryProvider

/**
 * The note a user takes on something of the event: a session (type AGENDA), a speaker (SPEAKER)
 * or an attendee (ATTENDEE), by its id. The note written is read back through [noteText]; Save
 * hands the dialog to [selectListener] and keeps the note on the server ([saveNote]).
 */
class NoteDialogFragment(
    val typeId: String?,
    val type: String,
    val cameFrom: String? = null
) : DialogFragment() {

    /**
     * Set in onCreateView; noteText and saveNote read it, so both need the view to exist.
     */
    lateinit var binding: LayoutNoteDialogBinding

    /** Told when the user saves the note. */
    var selectListener: SelectListener? = null

    /**
     * Uses the provider's factory when it returns one, and otherwise the fragment's default
     * factory.
     */
    private val interactionViewModel: UserInteractionViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    /** The note as written. */
    val noteText: String
        get() = binding.edtNote.text?.toString()?.trim() ?: ""

    companion object {
        @JvmField
        val TAG: String = NoteDialogFragment::class.java.simpleName

        /** The marker R8 left for the Java callers that read the companion (never set). */
        @JvmField
        val COMPANION: NoteDialogFragment? = null
    }

    /** The shape Java callers use: Kotlin's default-argument constructor (the int is its mask). */
    constructor(typeId: String?, type: String, cameFrom: String?, mask: Int) : this(typeId, type, cameFrom)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutNoteDialogBinding.inflate(inflater, container, false)
        binding.txtNoteTitle.text = getString(R.string.NOTES)
        binding.edtNote.hint = getString(R.string.sc_session_note_hint)
        binding.btnSaveNote.text = getString(R.string.sc_session_save_note)
        binding.imgClose.setOnClickListener { dismiss() }
        binding.btnSaveNote.setOnClickListener {
            // Whitespace alone trims to empty, so a note of "  " saves nothing.
            if (noteText.isNotEmpty()) {
                // The listener is told before the request is sent, so it runs whether or not the
                // save succeeds.
                selectListener?.onSelect(this)
                saveNote()
            }
        }
        return binding.root
    }

    /**
     * Keeps the note on the server (ADD_NOTE); once kept, the dialog closes and the server's message,
     * or NOTE_SAVED_SUCCESSFULLY, shows over the activity; a failure shows its error (ResponseObserver 12).
     */
    fun saveNote() {
        val request = UserInteractionRequest()
        request.action = type
        request.targetId = typeId
        request.notes = noteText
        // Blocks repeat taps while the request runs; only the error observer turns it back on.
        binding.btnSaveNote.isEnabled = false
        // Both observers use the fragment as lifecycle owner and are added on every call.
        interactionViewModel.responseLiveData.observe(this) { response ->
            val host = activity ?: return@observe
            val message = response?.success?.message.orEmpty().ifEmpty { getString(R.string.NOTE_SAVED_SUCCESSFULLY) }
            // The activity was taken before dismissing, so the snackbar can still be shown on its
            // decor view after the dialog is gone.
            dismiss()
            SnackbarHelper.showSnackbar(host, message, host.window.decorView as ViewGroup, 3000)
        }
        interactionViewModel.errorLiveData.observe(this) { error ->
            binding.btnSaveNote.isEnabled = true
            ResponseObserver(this).onChanged(error)
        }
        // Headers are built from the current context, and requireContext needs the fragment to be
        // attached to give one.
        interactionViewModel.sendInteraction(NetworkUtils.getHeaders(requireContext()), Request(Payload(request)), "ADD_NOTE")
    }
}
