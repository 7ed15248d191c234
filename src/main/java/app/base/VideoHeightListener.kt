/*
 * Stores videoLayout's measured height in activity.videoHeight after the first layout pass,
 * unregistering itself first so it runs only once.
 */
package app.base

import android.view.ViewTreeObserver
import com.torritra.ui.activity.WelcomeVideoActivity

class VideoHeightListener(val activity: WelcomeVideoActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.binding.videoLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.videoHeight = activity.binding.videoLayout.height
    }
}
