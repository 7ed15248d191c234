/*
 * An animation listener that acts only when the animation ends: it hides the panel's content and
 * then dismisses the panel. Start and repeat do nothing.
 */
package slidepanel

import android.view.animation.Animation
import overlay.SlideSheet

/** Closes [panel] once its slide down has ended. */
class SlideListener(private val panel: SlideSheet.Panel) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        panel.contentView.visibility = android.view.View.GONE
        panel.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
