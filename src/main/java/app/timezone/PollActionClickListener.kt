/*
 * Handles one entry in a poll's menu: it closes the menu, looks up the poll by position and
 * reports the action to the adapter's listener, with empty strings as the first two arguments.
 */
package app.timezone

import android.view.View
import android.widget.PopupWindow

/**
 * A poll card's menu entry: [action] 0 or 2 duplicates poll [position], 1 or 3 removes it (0 and 1
 * are the menu of a poll still CREATED). The menu closes and the adapter's listener gets the poll
 * with the action ("DUPLICATE" or "REMOVE") as the option type.
 */
class PollActionClickListener(
    val adapter: PollOptionAdapter,
    val position: Int,
    val popupWindow: PopupWindow,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
        // getOrNull drops a tap whose position is no longer in the list, after the menu has
        // already closed.
        val poll = adapter.pollList.getOrNull(position) ?: return
        // Only codes 0 and 2 duplicate; 1, 3 and any other code remove.
        val type = if (action == 0 || action == 2) "DUPLICATE" else "REMOVE"
        // A null option list is sent as an empty list, and a null id as an empty string.
        adapter.listener.onPollAction("", "", type, poll.option ?: ArrayList(), poll.pollId ?: "")
    }
}
