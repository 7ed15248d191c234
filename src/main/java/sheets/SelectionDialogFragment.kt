/*
 * A plain AlertDialog list, built in onCreateDialog from the strings passed to the constructor.
 */
package sheets

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.schedule.AttendeeActionCallback

/**
 * Picks one of [selectionData]; the pick goes to [listener] as (position, true). [type] is the
 * caller's kind (0 everywhere).
 */
class SelectionDialogFragment(
    val type: Int,
    val selectionData: List<String>?,
    val listener: AttendeeActionCallback.AttendeeDetailCallback
) : DialogFragment() {

    companion object {
        const val TAG = "SelectionDialogFragment"
    }

    /**
     * A null list gives a dialog with only Cancel. Tapping an item reports its index, so the
     * second entry gives onSelectionChanged(1, true), and the list dialog then closes. Cancel
     * reports nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(selectionData.orEmpty().toTypedArray()) { _, which -> listener.onSelectionChanged(which, true) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
