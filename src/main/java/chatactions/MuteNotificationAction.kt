/*
 * Forwards the position to muteNotifications; the adapter's menu uses this one action for both its
 * Mute and Unmute labels.
 */
package chatactions

import com.torritra.ui.activity.chat.MessageListActivity

/** Mutes the tapped chat's notifications. The inbox's row menu hands it the row's position. */
class MuteNotificationAction(val activity: MessageListActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.muteNotifications(position)
    }
}
