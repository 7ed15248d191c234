package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.giphy.sdk.core.models.Media

/**
 * Stand-in for Giphy UI's media view: an image view that keeps the media it shows; null clears
 * it.
 */
class GPHMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var media: Media? = null
        private set

    fun setMedia(media: Media?) {
        this.media = media
        // Loads no image; Giphy's view fetches and plays the media.
        if (media == null) setImageDrawable(null)
        contentDescription = media?.title
    }
}
