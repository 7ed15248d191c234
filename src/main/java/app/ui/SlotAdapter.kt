/*
 * Binds each quick slot of a meeting answer to a row, and opens a ScheduleMeetingSheet when a row
 * is tapped. The row count and each row's slot both read quickSlots directly, so a null list shows
 * no rows. The item flagged as view-more gets a fixed label instead of a formatted time.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.format.ContinuationHelper
import app.schedule.ScheduleMeetingSheet
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemMeetingSlotBinding
import com.torritra.models.usermeeting.UserMeetingResponse
import androidx.recyclerview.widget.RecyclerView

/**
 * A profile's earliest free meeting slots (its quick slots, the last of which may be "view
 * more"). A slot opens the meeting request with that slot; "view more" opens it with no slot, to
 * pick a day and time.
 */
class SlotAdapter(
    val activity: Activity,
    val context: Context,
    val userMeetingResponse: UserMeetingResponse,
    val userName: String,
    val userId: String,
    val isHybridOnSite: Boolean,
    val cameFrom: String
) : RecyclerView.Adapter<SlotAdapter.SlotViewHolder>() {

    class SlotViewHolder(val binding: ItemMeetingSlotBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder =
        SlotViewHolder(ItemMeetingSlotBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        /**
         * Reads the same list that getItemCount sized, so position is in range as long as
         * quickSlots has not changed since.
         */
        val slot = userMeetingResponse.quickSlots?.get(position)
        val viewMore = slot?.isViewMoreSlotItem == true
        holder.binding.txtSlot.text = if (viewMore) {
            context.getString(R.string.sc_session_view_more_slots)
        } else {
            // The slot's day and start time, as the user's zone and clock show them ("16 Dec, 09:00 AM").
            ContinuationHelper.formatTime(context, slot?.meetingStartTimeMilli.orEmpty())
        }
        holder.binding.txtSlot.setOnClickListener {
            // For view-more the sheet gets a null slot and false as its fifth argument; for a time
            // slot it gets that slot and true.
            val sheet = ScheduleMeetingSheet(
                userMeetingResponse,
                if (viewMore) null else slot,
                userName,
                userId,
                !viewMore,
                cameFrom
            )
            // The cast throws unless the activity passed to the adapter is a FragmentActivity.
            sheet.show((activity as FragmentActivity).supportFragmentManager, ScheduleMeetingSheet.TAG)
        }
    }

    override fun getItemCount(): Int = userMeetingResponse.quickSlots?.size ?: 0
}
