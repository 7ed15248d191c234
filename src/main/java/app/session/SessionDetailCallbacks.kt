/*
 * A Runnable that clears the activity's pending-clip flag and then shows the player overlay. Both
 * steps write the activity's fields and views directly, so it must run on the main thread while
 * the activity's binding exists.
 */
package app.session

import android.view.View
import com.torritra.ui.activity.session.SessionDetailActivity

/**
 * Run on the UI thread when the live session's answer names no next clip (DispatchListener, the
 * session's kind): no clip is pending any more, and the player's overlay shows so that a tap
 * starts the session's own video. [kind] is the merged lambda's id.
 */
class SessionDetailCallbacks(private val activity: SessionDetailActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.isVimeoLoadPending = false
        activity.binding.playerLayout.playerOverlay.visibility = View.VISIBLE
    }
}
