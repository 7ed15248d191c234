/*
 * Puts a GIF chosen in the Giphy dialog into the chat's gifView as its id and URL; dismissal and
 * search terms are ignored.
 */
package app.event

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.torritra.customview.GifMediaView

/** The GIF picked in a live chat's GIF picker becomes the GIF of its next message. */
class FeedAttachmentFragment(val chat: ActionCallback) : GiphyDialogFragment.GifSelectionListener {
    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        // Skipped once the chat fragment is detached, so a late pick never reaches its binding.
        if (chat.isAdded) chat.getBinding().gifView.media = GifMediaView.GifMedia(media.id, media.url)
    }

    override fun onDismissed(selectedContentType: GPHContentType) {}

    override fun didSearchTerm(term: String) {}
}
