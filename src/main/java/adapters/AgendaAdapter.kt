/*
 * Binds each session in agendaList to an agenda card with its title, a start to end time range and
 * a live badge. The range and the badge both come from the millisecond strings in agendaInfo.
 * Cards are inflated once per view holder. In a horizontal strip with a known screen width, each
 * card is sized to a share of that width. The secondary constructor copies a speaker's AgendasItem
 * list into a new list and binds it the same way, with no horizontal sizing.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemAgendaBinding
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.people.AgendasItem
import app.schedule.SpeakerProfileSheet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The agenda's session rows (agenda, reception, happening now): title, time and a live badge
 * while the session runs. A tap opens the session's detail sheet (n_2 code 13), which reports
 * referenceClassName as the screen the user came from.
 */
class AgendaAdapter(
    val activity: Activity,
    val context: Context,
    val isHorizontal: Boolean,
    val screenWidth: Int,
    val agendaList: ArrayList<AgendaItemItem?>,
    val referenceClassName: String
) : RecyclerView.Adapter<AgendaAdapter.AgendaViewHolder>() {

    /** A speaker's sessions, in the speaker's profile sheet. */
    constructor(agendas: ArrayList<AgendasItem>, activity: Activity, context: Context) : this(
        activity, context, false, 0,
        ArrayList<AgendaItemItem?>(agendas),
        SpeakerProfileSheet::class.java.simpleName
    )

    class AgendaViewHolder(val binding: ItemAgendaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgendaViewHolder {
        val binding = ItemAgendaBinding.inflate(LayoutInflater.from(context), parent, false)
        // A horizontal strip shows most of one card and a part of the next.
        if (isHorizontal && screenWidth > 0) {
            // This is 85% of the width, so on a 1080-pixel screen a card is 1080 * 85 / 100 = 918
            // pixels wide; integer division rounds down.
            binding.root.layoutParams = RecyclerView.LayoutParams(screenWidth * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return AgendaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgendaViewHolder, position: Int) {
        val item = agendaList[position]
        holder.binding.txtSessionTitle.text = item?.title ?: ""
        // Times arrive as strings, so a missing or non-numeric value gives null, which blanks the
        // time text and hides the badge.
        val start = item?.agendaInfo?.startTimeMilli?.toLongOrNull()
        val end = item?.agendaInfo?.endTimeMilli?.toLongOrNull()
        holder.binding.txtSessionTime.text = if (start != null && end != null) {
            val format = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())
            // Only the start carries the day, e.g. "05 Mar, 10:00 AM - 11:30 AM" in an English
            // locale, so a session crossing midnight shows its end without a date.
            format.format(Date(start)) + " - " + SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(end))
        } else {
            ""
        }
        // The clock is read only at bind time, so the badge changes when the row is bound again,
        // not as time passes; both ends of the range count as live.
        val now = System.currentTimeMillis()
        holder.binding.txtLiveBadge.visibility =
            if (start != null && end != null && now in start..end) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = agendaList.size
}
