/*
 * Selects one of three lists by matching feedbackrefrence against the simple class names of
 * AgendaAdapter and UpcomingSessionAdapter, binds each speaker's name, and hands the row's clicks
 * to an n_2 built from the adapter and the holder.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemSessionSpeakerBinding
import com.torritra.models.speakers.SpeakersItem

/**
 * Speakers by name; a row (n_2 type 9) logs the view and opens the speaker's profile, whose
 * bookmark changes come back through SpeakerListSheetListener. What the rows are depends on the
 * screen that shows them ([feedbackrefrence]): a session's agenda (AgendaAdapter) shows
 * [speakersItemDetails], an upcoming session (UpcomingSessionAdapter)
 * [upcomingSessionSpeakersItems], any other (the search, the people lists) [speakersList].
 */
class SpeakerListAdapter(
    val mContext: Context,
    val speakersList: List<SpeakersItem?>,
    val speakersItemDetails: List<SpeakersItem?>,
    val upcomingSessionSpeakersItems: List<SpeakersItem?>,
    val feedbackrefrence: String
) : RecyclerView.Adapter<SpeakerListAdapter.SpeakerViewHolder>() {

    class SpeakerViewHolder(val binding: ItemSessionSpeakerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A when over class names, so the simple name of UpcomingSessionAdapter picks
     * upcomingSessionSpeakersItems and any unmatched name falls through to speakersList; it is
     * re-read on every access.
     */
    private val rows: List<SpeakersItem?>
        get() = when (feedbackrefrence) {
            AgendaAdapter::class.java.simpleName -> speakersItemDetails
            UpcomingSessionAdapter::class.java.simpleName -> upcomingSessionSpeakersItems
            else -> speakersList
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder =
        SpeakerViewHolder(ItemSessionSpeakerBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        // Null entries show an empty name rather than failing.
        holder.binding.tvSpeakerName.text = rows[position]?.name
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    /**
     * Counts the chosen list, so the count follows feedbackrefrence the same way the rows do.
     */
    override fun getItemCount(): Int = rows.size
}
