package com.giphy.sdk.ui.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings

/**
 * Stand-in for Giphy UI's picker dialog. Searching Giphy needs its service, which this program
 * does not reach, so the dialog says so; closing it tells [gifSelectionListener] that nothing was
 * picked.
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("GIFs are not available")
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gifSelectionListener?.onDismissed(settings.mediaTypeConfig.firstOrNull() ?: GPHContentType.gif)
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
