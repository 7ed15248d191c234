/*
 * Binds each meeting to one row: the target user's first and last names joined by a space, the
 * start as date and time in the device's formats with the end time added when known, and the
 * status text. A tap loads the meeting's page through MainActivity when that is the context and
 * does nothing otherwise.
 */
package app.schedule2

import app.meeting.ContestTypeHolder
import com.torritra.ui.activity.main.MainActivity
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemMeetingBinding
import com.torritra.models.meeting.ListitemItem
import java.util.Date

/** The user's meetings: with whom, from when to when, and whether the other person has answered. */
class MeetingAdapter(
    val meetings: ArrayList<ListitemItem>,
    val context: Context
) : RecyclerView.Adapter<MeetingAdapter.MeetingViewHolder>() {

    class MeetingViewHolder(val binding: ItemMeetingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = meetings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder =
        MeetingViewHolder(ItemMeetingBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val meeting = meetings[position]
        // Missing name parts are skipped, so a first name alone shows with no trailing space, and
        // a missing target user gives empty text.
        holder.binding.tvMeetingWith.text = listOfNotNull(meeting.targetUser?.firstName, meeting.targetUser?.lastName).joinToString(" ")
        val dateFormat = DateFormat.getMediumDateFormat(context)
        val timeFormat = DateFormat.getTimeFormat(context)
        // Start and end are passed to Date as epoch milliseconds. With no start the line is empty
        // even when an end exists; with both, it reads date, start time, " - ", end time.
        holder.binding.tvMeetingTime.text = meeting.meetingStartTime?.let { start ->
            val end = meeting.meetingEndTime?.let { " - " + timeFormat.format(Date(it)) }.orEmpty()
            dateFormat.format(Date(start)) + " " + timeFormat.format(Date(start)) + end
        }.orEmpty()
        // A null status shows as empty text.
        holder.binding.tvMeetingStatus.text = meeting.status.orEmpty()
        // A tap opens the meeting's page, whose button joins it (d_2 code 20).
        holder.itemView.setOnClickListener {
            (context as? MainActivity)?.loadFragment(ContestTypeHolder.newInstance(meeting, 0))
        }
    }
}
