/*
 * Any click on the view that carries this listener is replayed as a click on target, so target's
 * own listener runs as if it had been tapped.
 */
package app.feed

import android.view.View

/**
 * Hands a tap on a popup's label on to its row ([target]), so the label and the row do the same
 * thing (kind 0: the comment popup's delete text and its row).
 */
class DeferredLayoutRunnable(val target: View, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.performClick()
    }
}
