/*
 * Wraps one call. Every run builds a fresh ProductVideoRunnable from activity and kind and runs it
 * directly on the calling thread.
 */
package app.exhibitor

import weldetec.ProductVideoRunnable
import com.torritra.ui.activity.weldetec.ProductVideoActivity

/**
 * Run on the UI thread when the live product video's answer names no next clip (DispatchListener,
 * kind 14): the progress and error views give way to the content view. [kind] is the merged
 * lambda's id.
 */
class ProductVideoCallbacks(private val activity: ProductVideoActivity, private val kind: Int) : Runnable {
    override fun run() {
        ProductVideoRunnable(activity, kind).run()
    }
}
