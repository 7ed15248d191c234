package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutNoteDialogBinding

/**
 * The note a user takes on something of the event: a session (type AGENDA), a speaker (SPEAKER)
 * or an attendee (ATTENDEE), by its id. The note written is read back through [noteText]; Save
 * hands the dialog to [selectListener] and keeps the note on the server (the user interaction
 * ADD_NOTE, label [type], on [typeId]): the answer closes the dialog with NOTE_SAVED_SUCCESSFULLY,
 * a refusal shows through the response observer (kind 12).
 */
class NoteDialogFragment(
    val typeId: String?,
    val type: String,
    val cameFrom: String? = null
) : DialogFragment() {

    lateinit var binding: LayoutNoteDialogBinding

    /** Told when the user saves the note. */
    var selectListener: SelectListener? = null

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
            if (noteText.isNotEmpty()) {
                selectListener?.onSelect(this)
                saveNote()
            }
        }
        return binding.root
    }

    private val userInteractionViewModel: com.torritra.viewmodels.userinteraction.UserInteractionViewModel by
        viewModels(factoryProducer = {
            viewmodel.ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
        })

    /** Sends the note; its answer closes the dialog. */
    fun saveNote() {
        binding.btnSaveNote.isEnabled = false
        val request = com.torritra.models.userinteraction.UserInteractionRequest()
        request.action = type
        request.targetId = typeId
        request.notes = noteText
        userInteractionViewModel.sendInteraction(emptyMap<String, Any>(),
            com.torritra.models.common.Request(com.torritra.models.common.Payload(request)), "ADD_NOTE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userInteractionViewModel.responseLiveData.observe(viewLifecycleOwner) {
            val activity = requireActivity()
            app.util.SnackbarHelper.showSnackbar(activity, getString(R.string.NOTE_SAVED_SUCCESSFULLY),
                activity.window.decorView as ViewGroup, 3000)
            dismiss()
        }
        userInteractionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.btnSaveNote.isEnabled = true
            app.base.ResponseObserver(this).onChanged(it)
        }
    }
}
