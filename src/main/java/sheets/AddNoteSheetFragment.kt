/*
 * A bottom sheet for taking a note on an event item; the item's id and type are constructor
 * properties with defaults. The properties live only on this instance and not in its arguments, so
 * a sheet the system recreates starts with typeId null and type AGENDA. onCreateView inflates the
 * layout, sets the title and close icon, and captures the host activity.
 */
package sheets

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutNoteDialogBinding

/**
 * The sheet in which the user takes a note on a session ([type] AGENDA) or another item of the
 * event ([typeId]): the answer to the saved note (the response observer, kind 21) closes it and
 * shows the server's message, or NOTE_SAVED_SUCCESSFULLY, over the activity it was opened from.
 */
class AddNoteSheetFragment(
    val typeId: String? = null,
    val type: String = "AGENDA"
) : BottomSheetDialogFragment() {

    lateinit var binding: LayoutNoteDialogBinding
    private lateinit var hostActivity: Activity

    companion object {
        val TAG: String = AddNoteSheetFragment::class.java.simpleName
    }

    /** The activity the sheet was opened from, which outlives the sheet. */
    fun getHostActivity(): Activity = hostActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Captured here because requireActivity() throws once the sheet is detached. Calling
        // getHostActivity() before onCreateView has run throws
        // UninitializedPropertyAccessException.
        hostActivity = requireActivity()
        binding = LayoutNoteDialogBinding.inflate(inflater, container, false)
        binding.txtNoteTitle.text = getString(R.string.NOTES)
        binding.imgClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
