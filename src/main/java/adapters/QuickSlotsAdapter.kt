/*
 * Each row shows either the "more" string or the label at the same index in labels, so labels must
 * line up with slots by position. Taps go to a ClickActionListener built from the adapter, the
 * slot and the holder.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemQuickSlotBinding
import com.torritra.models.usermeeting.QuickSlotsItem

/**
 * The meeting times a person offers (job C-meetings, ClickActionListener code 3): each slot shows
 * its label from [labels], the last "more" item none; a tap opens the meeting sheet for that slot,
 * or with no slot for "more". The person is [attendeeId] ([attendeeName], [attendeeImage]), whose
 * times are in [timeZone]; [fromScreen] is where the list is shown.
 */
class QuickSlotsAdapter(
    val activity: Activity,
    val slots: ArrayList<QuickSlotsItem>,
    val labels: List<String>,
    val attendeeId: String,
    val attendeeName: String,
    val attendeeImage: String,
    val timeZone: String,
    val fromScreen: String
) : RecyclerView.Adapter<QuickSlotsAdapter.QuickSlotViewHolder>() {

    class QuickSlotViewHolder(val binding: ItemQuickSlotBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickSlotViewHolder =
        QuickSlotViewHolder(ItemQuickSlotBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount(): Int = slots.size

    override fun onBindViewHolder(holder: QuickSlotViewHolder, position: Int) {
        val slot = slots[position]
        // With three slots and only two labels, the third row gets "" from getOrNull rather than
        // an index error.
        holder.binding.tvSlot.text =
            if (slot.isViewMoreSlotItem) activity.getString(R.string.MORE) else labels.getOrNull(position) ?: ""
        // Re-enabled on every bind because a tap disables the slot until n0_2 kind 4 turns it back
        // on, and a recycled view may still be off.
        holder.binding.tvSlot.isEnabled = true
        holder.binding.tvSlot.setOnClickListener(ClickActionListener(this, slot, holder))
    }
}
