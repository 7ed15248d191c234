/*
 * Shows a picked GIF through its media property. Setting a value loads its url with Glide, and
 * setting null hides the view and clears its image.
 */
package com.torritra.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** The GIF picked for the next chat message: shown while one is picked, hidden once cleared. */
class GifMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** A picked GIF: its provider's id and the address of its image. */
    data class GifMedia(val id: String, val url: String?)

    var media: GifMedia? = null
        set(value) {
            field = value
            visibility = if (value == null) View.GONE else View.VISIBLE
            // A value with a null url stays visible but blank, because visibility follows the
            // value, not its url.
            if (value?.url != null) Glide.with(this).load(value.url).into(this) else setImageDrawable(null)
        }
}
