/*
 * Builds a single-choice alert from the options' names, checks the entry that matches the selected
 * name, and on a tap passes that name to the listener and then closes. The listener has to be set
 * before the user taps, or the pick is lost.
 */
package app.schedule

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.LanguageCallback
import com.torritra.hrtech.R
import com.torritra.models.onboarding.Gender

/**
 * Picks one of a profile field's options (looking for, offering): [title] over the [options], the
 * one named [selected] checked. The name picked goes to the listener set with setOnSelectListener.
 */
class OptionSelectDialog(
    val title: String,
    val options: MutableList<Gender>,
    val selected: String
) : DialogFragment() {

    private var listener: LanguageCallback? = null

    fun setOnSelectListener(listener: LanguageCallback) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null name becomes an empty entry, so each position in names still matches the same
        // position in options.
        val names = options.map { it.name.orEmpty() }.toTypedArray()
        // indexOf returns -1 when selected is not among the names, and -1 leaves no entry checked.
        // If names repeat, the first match is checked.
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(names, names.indexOf(selected)) { dialog, which ->
                listener?.onSelected(names[which])
                dialog.dismiss()
            }
            .setNegativeButton(R.string.CLOSE, null)
            .create()
    }

    companion object {
        @JvmField
        val TAG: String = OptionSelectDialog::class.java.simpleName
    }
}
