/*
 * Lists bookmarked people from one of two lists chosen by moduleType, and passes row taps back
 * through two callbacks. Only the exact value "ATTENDEE" selects the attendee list. Any other
 * value, not just "SPEAKER", uses the speaker list, for both the count and the binding. The
 * adapter never changes either list or notifies itself, so a removed bookmark's row stays until
 * its owner acts.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.profile.AttendeeItem
import com.torritra.models.profile.SpeakerItem

/**
 * Bookmarked attendees or speakers by name, by [moduleType] ("ATTENDEE" shows [attendees], "SPEAKER"
 * [speakers]): the bookmark button removes the bookmark by id ([removeBookmark]), a tap on a card
 * hands the type and the item to [onCardClick].
 */
class EngageDelegatesAdapter(
    val attendees: ArrayList<AttendeeItem?>,
    val speakers: ArrayList<SpeakerItem?>,
    val activity: FragmentActivity,
    val context: Context,
    val moduleType: String,
    val removeBookmark: (String?) -> Unit,
    val onCardClick: (String, AttendeeItem?, SpeakerItem?) -> Unit,
) : RecyclerView.Adapter<EngageDelegatesAdapter.DelegateViewHolder>() {

    class DelegateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName = view.findViewById<TextView>(R.id.tvName)!!
        val ivBookmark = view.findViewById<ImageView>(R.id.ivBookmark)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        DelegateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookmark_delegate, parent, false))

    override fun getItemCount(): Int = if (moduleType == "ATTENDEE") attendees.size else speakers.size

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        if (moduleType == "ATTENDEE") {
            val attendee = attendees[position]
            // Null name parts are dropped, so a null attendee shows an empty name.
            holder.tvName.text = listOfNotNull(attendee?.firstName, attendee?.lastName).joinToString(" ")
            // Sends the attendee's id; a null attendee sends null.
            holder.ivBookmark.setOnClickListener { removeBookmark(attendee?.id) }
            holder.itemView.setOnClickListener { onCardClick(moduleType, attendee, null) }
        } else {
            val speaker = speakers[position]
            holder.tvName.text = listOfNotNull(speaker?.firstName, speaker?.lastName).joinToString(" ")
            // Speakers are keyed by speakerId rather than id.
            holder.ivBookmark.setOnClickListener { removeBookmark(speaker?.speakerId) }
            holder.itemView.setOnClickListener { onCardClick(moduleType, null, speaker) }
        }
    }
}
