/*
 * Binds each AgendaItemItem's title and formatted start time, and on a tap opens
 * SessionDetailBottomSheet with the session's agenda id, the session and this adapter's simple
 * class name.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import bottomsheets.SessionDetailBottomSheet
import com.torritra.hrtech.databinding.ItemUpcomingSessionBinding
import com.torritra.models.session.AgendaItemItem
import java.text.DateFormat
import java.util.Date

/** The sessions still to come, by title and start; a row opens the session's detail sheet. */
class UpcomingSessionAdapter(
    val context: Context,
    val sessions: List<AgendaItemItem>
) : RecyclerView.Adapter<UpcomingSessionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemUpcomingSessionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemUpcomingSessionBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val session = sessions[position]
        holder.binding.tvSessionTitle.text = session.title
        /**
         * startTimeMilli is text; a null or non-numeric value gives no time, and the row shows an
         * empty string.
         */
        val start = session.agendaInfo?.startTimeMilli?.toLongOrNull()
        /**
         * Medium date with short time, in the device's locale and default time zone.
         */
        holder.binding.tvSessionTime.text = if (start != null) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(start)) else ""
        holder.itemView.setOnClickListener {
            // Without an agendaId the tap does nothing.
            val id = session.agendaId ?: return@setOnClickListener
            // context must be a FragmentActivity for this cast to succeed; the name passed is the
            // one SpeakerListAdapter matches to pick upcomingSessionSpeakersItems.
            SessionDetailBottomSheet.newInstance(id, session, UpcomingSessionAdapter::class.java.simpleName)
                .show((context as FragmentActivity).supportFragmentManager, SessionDetailBottomSheet.TAG)
        }
    }

    override fun getItemCount(): Int = sessions.size
}
