/*
 * Shows one cell per day in meetingOpenSlotsDateList, with the weekday and the day and month taken
 * from its open slot date. A selected day is drawn in bold. selectedPosition starts at the first
 * day flagged selected, or -1 when none is, and is a var so the tap handling can move it.
 */
package adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemMeetingDateBinding
import com.torritra.models.MeetingDates
import com.torritra.models.MeetingOpenSlotsDate
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The days with open meeting slots; a day tapped (n_2 type 8) becomes the only one selected
 * ([selectedPosition], -1 for none) and its open slot goes to [listener].
 */
class MeetingDateAdapter(
    val meetingOpenSlotsDateList: List<MeetingDates>,
    val listener: OnDateSelectedListener?
) : RecyclerView.Adapter<MeetingDateAdapter.ViewHolder>() {

    /** Hears the day picked. */
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: MeetingOpenSlotsDate)
    }

    class ViewHolder(val binding: ItemMeetingDateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * If two days are flagged, only the first sets this index, though both are still drawn bold,
     * because bold follows isSelected.
     */
    var selectedPosition = meetingOpenSlotsDateList.indexOfFirst { it.isSelected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMeetingDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = meetingOpenSlotsDateList[position]
        val date = item.meetingOpenSlotsDate?.date
        // A null date leaves both texts empty; the formats follow the device locale, e.g. "Tue"
        // and "05 Mar" in English.
        holder.binding.txtDay.text = if (date != null) SimpleDateFormat("EEE", Locale.getDefault()).format(date) else ""
        holder.binding.txtDate.text = if (date != null) SimpleDateFormat("dd MMM", Locale.getDefault()).format(date) else ""
        // The bold style comes from the item's isSelected flag, not from selectedPosition.
        val style = if (item.isSelected) Typeface.BOLD else Typeface.NORMAL
        holder.binding.txtDay.setTypeface(null, style)
        holder.binding.txtDate.setTypeface(null, style)
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = meetingOpenSlotsDateList.size
}
