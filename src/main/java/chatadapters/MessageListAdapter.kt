/*
 * Inbox adapter. Rows are bound from ChatUser items, and each menu choice goes to one of four
 * position callbacks supplied by the caller, such as DeleteChatAction. A tap reaches the activity
 * only when the activity is a MessageListActivity. The list is typed List<Any>, but binding casts
 * each item to ChatUser.
 */
package chatadapters

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemMessageListBinding
import com.torritra.models.chat.ChatUser
import com.torritra.ui.activity.chat.MessageListActivity

/**
 * The inbox rows: the other user's name and the last message, bold while unread, with a menu to
 * delete the chat, mark it read or unread, or mute (unmute) it. A tap opens the chat.
 */
class MessageListAdapter(
    val activity: Activity,
    val chats: List<Any>,
    val deleteAction: (Int) -> Unit,
    val markReadAction: (Int) -> Unit,
    val markUnreadAction: (Int) -> Unit,
    val muteNotificationAction: (Int) -> Unit
) : RecyclerView.Adapter<MessageListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMessageListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMessageListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = chats.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is a hard cast, so every item must be a ChatUser or binding throws
        // ClassCastException.
        val chat = chats[position] as ChatUser
        holder.binding.tvChatName.text = listOfNotNull(chat.firstName, chat.lastName).joinToString(" ")
        holder.binding.tvLastMessage.text = chat.lastMessage.orEmpty()
        // The name is bold for any unreadCount above 0, so 1 and 10 look the same.
        holder.binding.tvChatName.setTypeface(null, if (chat.unreadCount > 0) Typeface.BOLD else Typeface.NORMAL)
        // adapterPosition is read at tap time, not at bind time, so it stays correct after rows
        // move. While the row is being removed it is -1 (NO_POSITION).
        holder.binding.root.setOnClickListener { (activity as? MessageListActivity)?.openChat(holder.adapterPosition) }
        holder.binding.imgOptions.setOnClickListener { anchor ->
            val menu = PopupMenu(activity, anchor)
            // The item ids 0, 1 and 2 drive the when block below, so ids and branches must match.
            menu.menu.add(0, 0, 0, R.string.DELETE_CHAT)
            // The label is chosen when the menu opens: for example, 3 unread gives MARK_AS_READ
            // and 0 gives MARK_AS_UNREAD.
            menu.menu.add(0, 1, 1, if (chat.unreadCount > 0) R.string.MARK_AS_READ else R.string.MARK_AS_UNREAD)
            menu.menu.add(0, 2, 2, if (chat.isMuted) R.string.UNMUTE_NOTIFICATIONS else R.string.MUTE_NOTIFICATIONS)
            menu.setOnMenuItemClickListener { item ->
                val at = holder.adapterPosition
                // Id 2, or any other id, goes to muteNotificationAction, so that action serves
                // both the Mute and the Unmute label.
                when (item.itemId) {
                    0 -> deleteAction(at)
                    // This repeats the label's test at click time, so the action matches the label
                    // unless unreadCount changed in between.
                    1 -> if (chat.unreadCount > 0) markReadAction(at) else markUnreadAction(at)
                    else -> muteNotificationAction(at)
                }
                // Returning true marks the click as handled.
                true
            }
            menu.show()
        }
    }
}
