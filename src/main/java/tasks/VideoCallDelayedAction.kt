/*
 * A Runnable that re-enables the info button when run with kind 3; any other kind does nothing.
 */
package tasks

import com.torritra.ui.activity.videocall.VideoCallActivity

/**
 * Runs after a call screen's button was held off: [kind] 3 lets the info button be tapped again.
 */
class VideoCallDelayedAction(private val activity: VideoCallActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Skipped once the screen is finishing.
        if (kind == 3 && !activity.isFinishing) {
            activity.binding.infoButton.isEnabled = true
        }
    }
}
