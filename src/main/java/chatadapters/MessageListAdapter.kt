package chatadapters

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemMessageListBinding

/**
 * The inbox rows: the chat's name and last message, bold while unread, with a menu to delete the
 * chat, mark it read or unread, or mute it. The chats come as the server's JSON objects.
 */
class MessageListAdapter(
    val activity: Activity,
    val chats: List<Any>,
    val deleteAction: (Int) -> Unit,
    val markReadAction: (Int) -> Unit,
    val markUnreadAction: (Int) -> Unit,
    val muteNotificationAction: (Int) -> Unit
) : RecyclerView.Adapter<MessageListAdapter.ViewHolder>() {

    private val unread = HashSet<Int>()
    private val muted = HashSet<Int>()

    class ViewHolder(val binding: ItemMessageListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMessageListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = chats.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chat = chats[position] as? Map<*, *>
        holder.binding.tvChatName.text = (chat?.get("chatName") ?: chat?.get("name") ?: chat?.get("id") ?: "").toString()
        holder.binding.tvLastMessage.text = (chat?.get("lastMessage") ?: "").toString()
        holder.binding.tvChatName.setTypeface(null, if (position in unread) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.imgOptions.setOnClickListener { anchor ->
            val menu = PopupMenu(activity, anchor)
            menu.menu.add(0, 0, 0, R.string.DELETE_CHAT)
            menu.menu.add(0, 1, 1, if (position in unread) R.string.MARK_AS_READ else R.string.MARK_AS_UNREAD)
            menu.menu.add(0, 2, 2, R.string.MUTE_NOTIFICATIONS)
            menu.setOnMenuItemClickListener { item ->
                val at = holder.adapterPosition
                when (item.itemId) {
                    0 -> deleteAction(at)
                    1 -> if (at in unread) markReadAction(at) else markUnreadAction(at)
                    else -> muteNotificationAction(at)
                }
                true
            }
            menu.show()
        }
    }

    fun setRead(position: Int, read: Boolean) {
        if (read) unread.remove(position) else unread.add(position)
        notifyItemChanged(position)
    }

    fun setMuted(position: Int) {
        muted.add(position)
        notifyItemChanged(position)
    }
}
