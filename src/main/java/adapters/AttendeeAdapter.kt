/*
 * Shows each attendee's full name and a bookmark icon whose image follows the attendee's
 * isBookmark flag. The list is a var read on every getItemCount and bind, so whichever list it
 * holds at that moment is what is drawn. The icon's click handler receives this adapter, the
 * attendee and the holder.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemAttendeeBookmarkBinding
import com.torritra.models.chat.Attendees

/**
 * Attendees with a bookmark icon. A tap on the icon (ClickActionListener code 9) logs
 * "bookmark people" and, for rows shown by AttendeesFragment ([source]), tells
 * [bookmarkListener] (onBookmark: whether it was bookmarked, the user id, the row) and flips
 * the icon.
 */
class AttendeeAdapter(
    @JvmField val context: Context,
    @JvmField val source: String,
    @JvmField var attendeeList: ArrayList<Attendees>,
    @JvmField val bookmarkListener: BookmarkListener
) : RecyclerView.Adapter<AttendeeAdapter.AttendeeViewHolder>() {

    /** Told when a row's bookmark is toggled; [wasBookmarked] is its state before the tap. */
    fun interface BookmarkListener {
        fun onBookmark(wasBookmarked: Boolean, userId: String, position: Int)
    }

    class AttendeeViewHolder(@JvmField val binding: ItemAttendeeBookmarkBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeViewHolder =
        AttendeeViewHolder(ItemAttendeeBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = attendeeList.size

    override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {
        val attendee = attendeeList[position]
        val binding = holder.binding ?: return
        // Only the non-null parts are joined, so a missing last name leaves no trailing space and
        // a missing first name no leading one.
        binding.tvAttendeeName.text = listOfNotNull(attendee.firstName, attendee.lastName).joinToString(" ")
        binding.ivBookmark.setImageResource(
            if (attendee.isBookmark == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
        )
        // A new handler is made on every bind, so a recycled row never acts on the attendee it
        // showed before.
        binding.ivBookmark.setOnClickListener(ClickActionListener(this, attendee, holder))
    }
}
