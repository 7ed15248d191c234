/*
 * Binds chat messages, each with its text, its sender, a row of reaction counts and a menu icon.
 * Reaction views are rebuilt from scratch on every bind and tagged with whether the current user
 * gave that reaction. Each reaction's click goes to a ClickActionListener built with this adapter,
 * the holder and the reaction. The menu icon opens a popup with a PIN entry and a DELETE entry,
 * each wired to a MultiActionClickListener. items returns chatList itself, so both names refer to
 * one list.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import app.event.ActionCallback
import app.ui.click.MultiActionClickListener
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemChatActionBinding
import com.torritra.models.dorteRex.GroupChatMessage

/**
 * The messages of a live chat: each message with its reactions; a tap on a reaction adds
 * it, or takes it back when the user gave it (ClickActionListener code 5, told to
 * [reactionClickListener]); the menu icon offers pin and delete, which go to the chat screen
 * ([callback], MultiActionClickListener code 3).
 */
class ActionAdapter(
    val context: Context,
    val chatList: ArrayList<GroupChatMessage>,
    val reactionClickListener: ReactionClickListener,
    @JvmField val callback: ActionCallback?
) : RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

    /** Told to add ([add] 1) or take back (0) reaction [reactionType] on message [messageId] at [position]. */
    fun interface ReactionClickListener {
        fun onReactionClick(messageId: String, add: Int, position: Int, message: String, reactionType: Int)
    }

    class ActionViewHolder(val binding: ItemChatActionBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** The signs of the reaction types a message offers. */
        val REACTION_SIGNS = mapOf("1" to "\uD83D\uDC4D", "2" to "\u2764", "3" to "\uD83D\uDC4F", "4" to "\uD83D\uDE02")
    }

    /** The messages, under the name the message menu uses. */
    val items: ArrayList<GroupChatMessage>
        get() = chatList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(ItemChatActionBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = chatList.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = chatList[position]
        holder.binding.tvMessage.text = item.message ?: ""
        holder.binding.tvSender.text = item.userName ?: ""
        // Cleared first because a recycled holder still holds the previous message's reaction
        // views.
        holder.binding.llReactions.removeAllViews()
        item.reactions?.forEach { reaction ->
            val view = TextView(context)
            val padding = SnackbarHelper.dpToPx(context.resources, 6)
            view.setPadding(padding, padding, padding, padding)
            // The reaction's sign and how many gave it; tagged "1" when the user gave it, so a tap takes it back.
            view.text = REACTION_SIGNS[reaction.reactionType] + " " + (reaction.count ?: 0)
            // Set on every new view, so the tag always reflects this bind's reaction.
            view.tag = if (reaction.isReacted == true) "1" else "0"
            view.setOnClickListener(ClickActionListener(this, holder, reaction))
            holder.binding.llReactions.addView(view)
        }
        // A new menu and popup are built on each tap, so nothing carries over between messages or
        // taps.
        holder.binding.ivMore.setOnClickListener { anchor ->
            val menu = LinearLayout(context)
            menu.orientation = LinearLayout.VERTICAL
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the popup
            // takes the size of its entries.
            val popupWindow = PopupWindow(menu, -2, -2, true)
            for (action in listOf(R.string.PIN, R.string.DELETE)) {
                val entry = TextView(context)
                val padding = SnackbarHelper.dpToPx(context.resources, 12)
                entry.setPadding(padding, padding, padding, padding)
                entry.text = context.getString(action)
                // The action is passed as its displayed string, read from the same resource as the
                // entry's text, together with the holder, this adapter and the popup window.
                entry.setOnClickListener(MultiActionClickListener(holder, this, context.getString(action), popupWindow))
                menu.addView(entry)
            }
            popupWindow.showAsDropDown(anchor)
        }
    }
}
