/*
 * RecyclerView adapter over a fixed list of messages. Each row is a plain TextView built in code,
 * so there is one view type and no layout file.
 */
package chatadapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.chat.ChatMessage

/**
 * The messages of a 1:1 chat, oldest first: the user's own on the right, the other's on the left;
 * a GIF shows as "GIF" and its address.
 */
class ChatMessagesAdapter(val messages: List<ChatMessage>) : RecyclerView.Adapter<ChatMessagesAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /**
             * These padding values are raw pixels, not dp, so the spacing changes with screen
             * density.
             */
            setPadding(16, 8, 16, 8)
        })

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        // The message text comes first, then "GIF <url>" on its own line. A null or empty message
        // is dropped, and so is a null gifUrl.
        holder.textView.text = listOfNotNull(
            message.message?.takeIf { it.isNotEmpty() },
            message.gifUrl?.let { "GIF $it" }
        ).joinToString("\n")
        // Gravity aligns the text inside a view that fills the row's width; this is what puts own
        // messages on the right.
        holder.textView.gravity = if (message.isMine) Gravity.END else Gravity.START
    }
}
