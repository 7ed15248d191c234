/*
 * Shows one chip per meeting date, with its weekday and day-month, in bold for the selected date,
 * and tells the listener whose open slots to show. The selection lives in the isSelected flags of
 * the shared date list. A tap clears every flag, sets one, redraws the whole list and then calls
 * the listener, always passing false for the filter flag.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemMeetingDateBinding
import com.torritra.models.MeetingDates
import com.torritra.models.MeetingOpenSlotsDate
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The days a meeting can be asked for (one chip per day with free time). Picking a day marks it
 * alone as selected and hands its open slot to the listener; the first day is picked at the
 * start.
 */
class DateSlotAdapter(
    val dates: ArrayList<MeetingDates>,
    val cameFrom: String,
    val activity: Activity,
    val context: Context,
    val listener: SlotListener
) : RecyclerView.Adapter<DateSlotAdapter.ViewHolder>() {

    interface SlotListener {
        fun onSelected(meetingOpenSlotsItem: MeetingOpenSlotsDate, dateFilter: Boolean)
    }

    class ViewHolder(val binding: ItemMeetingDateBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * The first date is picked only when none arrives selected, and the listener hears of it
         * during construction, before the list is shown. For example, three dates with none
         * selected send the first date's slot; if one is already selected, nothing is sent.
         */
        if (dates.isNotEmpty() && dates.none { it.isSelected }) {
            dates[0].isSelected = true
            dates[0].meetingOpenSlotsDate?.let { listener.onSelected(it, false) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMeetingDateBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dates[position]
        val date = item.meetingOpenSlotsDate?.date
        // The patterns follow the device locale, so in English a date shows as, for example, "Mon"
        // and "05 Feb". A missing date leaves both texts blank.
        holder.binding.txtDay.text = if (date != null) SimpleDateFormat("EEE", Locale.getDefault()).format(date) else ""
        holder.binding.txtDate.text = if (date != null) SimpleDateFormat("dd MMM", Locale.getDefault()).format(date) else ""
        val style = if (item.isSelected) Typeface.BOLD else Typeface.NORMAL
        holder.binding.txtDay.setTypeface(null, style)
        holder.binding.txtDate.setTypeface(null, style)
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            // A row that is being removed or not yet laid out has no position, and the tap is
            // dropped.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            dates.forEach { it.isSelected = false }
            dates[pos].isSelected = true
            // The whole list is redrawn because the previously selected row, wherever it is, must
            // lose its bold style.
            notifyDataSetChanged()
            dates[pos].meetingOpenSlotsDate?.let { listener.onSelected(it, false) }
        }
    }

    override fun getItemCount(): Int = dates.size
}
