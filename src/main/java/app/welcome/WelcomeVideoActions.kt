/*
 * A runnable that points the welcome activity's player back at the welcome video's own player URL.
 */
package app.welcome

import com.torritra.ui.activity.WelcomeVideoActivity

/**
 * Posted to the UI thread when a live event's next clip is not a clip (DispatchListener, case 13):
 * the welcome video itself is shown. The int is the id R8 gave the merged runnable.
 */
class WelcomeVideoActions(val activity: WelcomeVideoActivity, val mode: Int) : Runnable {
    override fun run() {
        // videoUrl is read when run executes, not when the runnable is created; mode plays no part
        // here.
        activity.loadPlayer(WelcomeVideoActivity.vimeoPlayerUrl(activity.videoUrl))
    }
}
