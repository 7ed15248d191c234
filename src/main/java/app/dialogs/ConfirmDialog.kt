package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import listeners.ConfirmListener

/**
 * Asks the user to confirm: a title, a message and the positive and negative buttons' texts.
 * listener hears the answer (a dismissal counts as cancelling); it may be set after show().
 */
class ConfirmDialog(
    val title: String?,
    val message: String?,
    val positive: String?,
    val negative: String?
) : DialogFragment() {

    var listener: ConfirmListener? = null
    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ ->
                answered = true
                listener?.onConfirm()
            }
            .setNegativeButton(negative) { _, _ ->
                answered = true
                listener?.onCancel()
            }
            .create()

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        if (!answered) listener?.onCancel()
    }

    companion object {
        val TAG: String = ConfirmDialog::class.java.simpleName
    }

    /** The listener of the dialog's buttons, as the notes screen names it. */
    var optionsItemClickListener: ConfirmListener?
        get() = listener
        set(value) {
            listener = value
        }
}
