package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule.AttendeeActionCallback
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemBookmarkMemberBinding
import com.torritra.models.dorteRex.MembersItem

/**
 * People (a booth's team members, the people lists) by name, each with a bookmark toggle (k_2
 * case 2): on the people list and the booth screens ([screenName]) the toggle goes to
 * [actionListener] with the user's id, elsewhere to [attendeeCallback] with the member's ids; the
 * row shows the new state at once.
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
    var actionListener: BookmarkListener
        get() = bookmarkListener
        set(value) {
            bookmarkListener = value
        }
    @JvmField var attendeeCallback: AttendeeActionCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBookmarkMemberBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = teamMembers[position]
        holder.binding.tvMemberName.text = listOfNotNull(member?.firstName, member?.lastName).joinToString(" ")
        holder.binding.ivBookmark.setImageResource(
            if (member?.isBookmark == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
        )
        holder.binding.ivBookmark.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = teamMembers.size
}
