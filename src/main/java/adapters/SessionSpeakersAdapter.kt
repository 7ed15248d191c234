/*
 * Picks its row list by comparing referenceClassName with SessionDetailBottomSheet's simple class
 * name, binds each speaker's name, and gives the row's clicks to an n_2 made from the adapter and
 * the holder.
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
 * A session's speakers; a row (n_2 type 14) opens the speaker's profile. In the session detail
 * sheet ([referenceClassName] SessionDetailBottomSheet) the rows are [speakersList], and opening
 * one is logged with the screen the session came from ([sourceClassName]); elsewhere they are
 * [speakersItemDetails].
 */
class SessionSpeakersAdapter(
    val context: Context,
    val speakersList: List<SpeakersItem?>,
    val speakersItemDetails: List<SpeakersItem?>,
    val referenceClassName: String,
    val sourceClassName: String
) : RecyclerView.Adapter<SessionSpeakersAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSessionSpeakerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Evaluated on every access; getItemCount and onBindViewHolder read the same getter, so they
     * agree as long as the two lists stay unchanged.
     */
    private val rows: List<SpeakersItem?>
        get() = if (referenceClassName == bottomsheets.SessionDetailBottomSheet::class.java.simpleName) speakersList else speakersItemDetails

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSessionSpeakerBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry yields a null name, which the TextView shows as empty text.
        holder.binding.tvSpeakerName.text = rows[position]?.name
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = rows.size
}
