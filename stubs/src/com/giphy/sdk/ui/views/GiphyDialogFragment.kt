package com.giphy.sdk.ui.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings

/**
 * Stand-in for Giphy UI's picker dialog (com.giphy.sdk:ui's GiphyDialogFragment), whose search
 * needs Giphy's service, which this program does not reach. It is a plain picker: the user gives
 * a GIF's address, and OK hands it to [gifSelectionListener] as the picked [Media] (the address
 * its id and url); closing it tells the listener, as Giphy's does.
 */
class GiphyDialogFragment : DialogFragment() {

    /** Hears the picked GIF, a search, or the dialog's closing. */
    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)
        fun onDismissed(selectedContentType: GPHContentType)
        fun didSearchTerm(term: String)
    }

    var gifSelectionListener: GifSelectionListener? = null

    val settings: GPHSettings
        get() = arguments?.getSerializable(KEY_SETTINGS) as? GPHSettings ?: GPHSettings()

    private val contentType: GPHContentType
        get() = settings.mediaTypeConfig.firstOrNull() ?: GPHContentType.gif

    /** Where the user gives the GIF's address. */
    lateinit var addressInput: EditText

    /**
     * Shows a text field for an address instead of Giphy's search grid, so didSearchTerm is never
     * called here, while Giphy's picker calls it for each search.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        addressInput = EditText(requireContext()).apply { hint = "GIF address (https://...)" }
        return AlertDialog.Builder(requireContext())
            .setTitle("GIF")
            .setView(addressInput)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val address = addressInput.text.toString().trim()
                if (address.isNotEmpty()) {
                    gifSelectionListener?.onGifSelected(Media(address, null, address), null, contentType)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gifSelectionListener?.onDismissed(contentType)
    }

    companion object {
        private const val KEY_SETTINGS = "gph_settings"

        /** A picker with [settings]. */
        @JvmStatic
        fun newInstance(settings: GPHSettings = GPHSettings()): GiphyDialogFragment =
            GiphyDialogFragment().also {
                it.arguments = Bundle().apply { putSerializable(KEY_SETTINGS, settings) }
            }
    }
}
