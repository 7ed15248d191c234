/*
 * Function object for the inbox menu; called with a row position, it forwards the position
 * unchanged to MessageListActivity.deleteChat.
 */
package chatactions

import com.torritra.ui.activity.chat.MessageListActivity

/** Deletes the tapped chat. The inbox's row menu hands it the row's position. */
class DeleteChatAction(val activity: MessageListActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.deleteChat(position)
    }
}
