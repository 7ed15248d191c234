/*
 * A click handler that dismisses the popup, hides the pinned message's container and asks the
 * callback to unpin.
 */
package base

import android.view.View
import android.widget.PopupWindow
import app.event.ActionCallback

/**
 * The "unpin" entry of a pinned chat message's options ([label]): closes the options [window] and
 * takes the pinned message, whose options button it was, out of sight, and unpins it on the server.
 */
class UnpinClickListener(
    private val actionCallback: ActionCallback,
    private val label: String,
    private val window: PopupWindow
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The popup is dismissed first, so it closes even when no pinned container is found below.
        window.dismiss()
        // The options button's parent is taken as the pinned container. If that parent isn't a
        // View, the handler stops before hiding or unpinning anything.
        val pinned = actionCallback.binding.imgOptions.parent as? View ?: return
        pinned.visibility = View.GONE
        // The hidden container's accessibility description is set to label.
        pinned.contentDescription = label
        actionCallback.unpinMessage()
    }
}
