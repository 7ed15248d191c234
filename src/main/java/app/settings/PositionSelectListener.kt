/*
 * Posts each upload progress value to the fragment's activity UI thread as a ProgressRunnable, or
 * nothing once the fragment has no activity.
 */
package app.settings

import listener.ProductFileProgressListener
import runnables.ProgressRunnable

class PositionSelectListener(private val fragment: ProfileFieldsFragment): ProductFileProgressListener {
    override fun onProgress(progress: Int) {
        fragment.activity?.runOnUiThread(ProgressRunnable(fragment, progress))
    }
}
