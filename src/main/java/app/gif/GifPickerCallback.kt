/*
 * Hands a picked GIF to the fragment only while it is still added, so a pick that arrives after
 * the fragment has left does nothing. Dismissal and search terms are ignored.
 */
package app.gif

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

/** Hears the GIF picker opened from [fragment]: a picked GIF goes into the message being written. */
class GifPickerCallback(private val fragment: GifPickerFragment) : GiphyDialogFragment.GifSelectionListener {

    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        if (fragment.isAdded) fragment.showGif(media)
    }

    override fun onDismissed(selectedContentType: GPHContentType) {}

    override fun didSearchTerm(term: String) {}
}
