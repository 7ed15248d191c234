/*
 * Posts the shared ThemeUpdateRunnable to the host activity's UI thread on each progress callback,
 * ignoring the number, and does nothing when detached.
 */
package app.settings

import listener.ProductFileProgressListener
import app.schedule.ThemeUpdateRunnable

class ThemeChangeListener(val context: ProfileFieldsFragment) :
    ProductFileProgressListener {
    override fun onProgress(number: Int) {
        context.activity?.runOnUiThread(ThemeUpdateRunnable.instance)
    }
}
