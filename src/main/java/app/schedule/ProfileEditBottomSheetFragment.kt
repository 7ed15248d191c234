/*
 * Inflates an edit sheet prefilled with the given text and wires Save and Delete to listener
 * objects built from this fragment. Delete is shown only when an onDelete action was supplied.
 * deleteNote is the exit for a confirmed deletion: it runs onDelete and then closes the sheet.
 */
package app.schedule

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LayoutEditNoteSheetBinding
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.l_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A note (or another short text) opened for editing in a bottom sheet, titled [title] and
 * filled with [text]: Save (merged click listener d_2, code 15) keeps the entered text in
 * [enteredText], hands it to [listener] and closes; Delete (l_2, code 19) asks for confirmation
 * and then [deleteNote] hands the deletion to [onDelete] and closes.
 */
class ProfileEditBottomSheetFragment(
    val title: String,
    val text: String,
    val listener: TextEnteredListener,
    val onDelete: (() -> Unit)? = null,
) : BottomSheetDialogFragment() {
    lateinit var layoutBottomSheetBinding: LayoutEditNoteSheetBinding
    /**
     * Starts equal to the passed text, so anything reading it before a save gets the original
     * text, not an empty string.
     */
    var enteredText: String = text

    fun interface TextEnteredListener {
        fun onTextEntered(text: String)
    }

    companion object {
        val TAG: String = ProfileEditBottomSheetFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = LayoutEditNoteSheetBinding.inflate(inflater, container, false)
        layoutBottomSheetBinding.tvSheetTitle.text = title
        layoutBottomSheetBinding.inputField.setText(text)
        layoutBottomSheetBinding.btnSave.setOnClickListener(d_2(this))
        // With no onDelete there is nothing for a deletion to run, so the button is hidden rather
        // than left on screen doing nothing.
        layoutBottomSheetBinding.btnDelete.visibility = if (onDelete != null) View.VISIBLE else View.GONE
        layoutBottomSheetBinding.btnDelete.setOnClickListener(l_2(this))
        return layoutBottomSheetBinding.root
    }

    /** The sheet's dialog, which Save closes. */
    fun bottomSheetDialog(): Dialog = requireDialog()

    /** Called once the deletion is confirmed. */
    fun deleteNote() {
        // Does nothing when onDelete is null; the sheet closes either way.
        onDelete?.invoke()
        dismiss()
    }
}
