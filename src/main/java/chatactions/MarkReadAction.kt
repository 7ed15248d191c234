/*
 * Forwards the row position to MessageListActivity.markRead with true; MarkUnreadAction sends
 * false to the same method.
 */
package chatactions

import com.torritra.ui.activity.chat.MessageListActivity

/** Marks the tapped chat read. The inbox's row menu hands it the row's position. */
class MarkReadAction(val activity: MessageListActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.markRead(position, true)
    }
}
