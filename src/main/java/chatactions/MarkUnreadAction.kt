/*
 * Calls MessageListActivity.markRead with false, the same method MarkReadAction calls with true.
 */
package chatactions

import com.torritra.ui.activity.chat.MessageListActivity

/** Marks the tapped chat unread. The inbox's row menu hands it the row's position. */
class MarkUnreadAction(val activity: MessageListActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.markRead(position, false)
    }
}
