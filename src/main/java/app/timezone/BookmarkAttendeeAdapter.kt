/*
 * Binds members with a name, a bookmark icon drawn from isBookmark, and a chat link. The bookmark
 * icon gets a k_2 built with this adapter and the row's position. The name opens an
 * AttendeeActionCallback sheet with the member's userId under AttendeeId. Chat starts
 * NewChatActivity with an empty chat id and the member as its target. attendees and teamMembers
 * are the same list, and actionListener reads and writes bookmarkListener, so setting either name
 * changes the one listener.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.schedule.AttendeeActionCallback
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemBookmarkMemberBinding
import com.torritra.models.dorteRex.MembersItem
import com.torritra.ui.activity.chat.NewChatActivity

/**
 * People (a booth's team members, the people lists) by name, each with a bookmark toggle (k_2
 * case 2): on the people list and the booth screens ([screenName]) the toggle goes to
 * [actionListener] with the user's id, elsewhere to [attendeeCallback] with the member's ids; the
 * row shows the new state at once. The name opens the person's profile sheet (with the note),
 * "Chat" a chat with them.
 */
class BookmarkAttendeeAdapter(
    @JvmField val teamMembers: ArrayList<MembersItem?>,
    @JvmField val screenName: String,
    @JvmField val activity: Activity,
    @JvmField val context: Context,
    listener: BookmarkListener
) : RecyclerView.Adapter<BookmarkAttendeeAdapter.ViewHolder>() {

    /** Hears a bookmark toggled: whether it was bookmarked before, the user's id, the row. */
    fun interface BookmarkListener {
        fun onBookmarkToggled(wasBookmarked: Boolean, userId: String, position: Int)
    }

    class ViewHolder(val binding: ItemBookmarkMemberBinding) : RecyclerView.ViewHolder(binding.root)

    /** The rows, under the name the bookmark toggle reads them by. */
    @JvmField val attendees: ArrayList<MembersItem?> = teamMembers

    /** Who hears the toggles; a later page's loader may set another. */
    @JvmField var bookmarkListener: BookmarkListener = listener
    /**
     * Has no field of its own: the getter and setter pass straight through to bookmarkListener.
     */
    var actionListener: BookmarkListener
        get() = bookmarkListener
        set(value) {
            bookmarkListener = value
        }
    @JvmField var attendeeCallback: AttendeeActionCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBookmarkMemberBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // member may be null; its name then shows empty, its icon unbookmarked, and its sheet and
        // chat get a null user id.
        val member = teamMembers[position]
        holder.binding.tvMemberName.text = listOfNotNull(member?.firstName, member?.lastName).joinToString(" ")
        holder.binding.ivBookmark.setImageResource(
            if (member?.isBookmark == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
        )
        holder.binding.ivBookmark.setOnClickListener(k_2(this, position))
        holder.binding.tvMemberName.setOnClickListener {
            // The sheet's result lambda ignores both of its arguments.
            val sheet = AttendeeActionCallback(0, screenName, { _, _ -> })
            sheet.arguments = Bundle().apply { putString("AttendeeId", member?.userId) }
            AttendeeActionCallback.prepareToShow()
            // activity must be a FragmentActivity; any other Activity fails this cast with a
            // ClassCastException.
            sheet.show((activity as FragmentActivity).supportFragmentManager, AttendeeActionCallback.TAG)
        }
        holder.binding.tvChat.setOnClickListener {
            // CHAT_NAME is read from the bound name view, so it matches what the row shows.
            activity.startActivity(Intent(activity, NewChatActivity::class.java)
                .putExtra("IsFromChatMessages", true).putExtra("CHAT_ID", "").putExtra("TARGET_ID", member?.userId)
                .putExtra("CHAT_NAME", holder.binding.tvMemberName.text.toString()))
        }
    }

    override fun getItemCount(): Int = teamMembers.size
}
