/*
 * Passes the touched view's intercept preference up to its parent and returns the event's raw
 * action code.
 */
package app.util

import android.view.MotionEvent
import android.view.View

/** Keeps a touched view's touches from its parent while the finger is down (a text field that scrolls inside a scrolling screen). */
object TouchHelper {
    /** Asks [view]'s parent not to intercept touches when [disallow], and gives [event]'s action. */
    @JvmStatic
    fun handleTouch(view: View, disallow: Boolean, event: MotionEvent): Int {
        // A view with no parent yet skips the request, but its action is still returned.
        view.parent?.requestDisallowInterceptTouchEvent(disallow)
        return event.action
    }
}
