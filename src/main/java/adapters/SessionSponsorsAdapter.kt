/*
 * Chooses its rows the same way as a session's speakers, by matching SessionDetailBottomSheet's
 * simple name, binds each Sponsor's name, and hands the row's clicks to an n_2 built from the
 * adapter and the holder.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemSessionSponsorBinding

/**
 * A session's sponsor booths; a row (n_2 type 15) logs the view of the sponsor ([sponsorId],
 * [sponsorName], from [sourceClassName]) and opens the booth's profile. In the session detail
 * sheet ([referenceClassName] SessionDetailBottomSheet) the rows are [exhibitorsList], elsewhere
 * [exhibitorsItemDetails].
 */
class SessionSponsorsAdapter(
    val context: Context,
    val exhibitorsList: List<Sponsor?>,
    val exhibitorsItemDetails: List<Sponsor?>,
    val sponsorId: String?,
    val sponsorName: String?,
    val referenceClassName: String,
    val sourceClassName: String
) : RecyclerView.Adapter<SessionSponsorsAdapter.ViewHolder>() {

    /** A sponsoring booth: its id and name. */
    data class Sponsor(val exhibitorId: Int?, val name: String?)

    /**
     * The holder keeps the generated binding so each bind reaches the name view directly.
     */
    class ViewHolder(val binding: ItemSessionSponsorBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Recomputed on each access, so getItemCount and onBindViewHolder always read the same list;
     * any referenceClassName other than the sheet's name selects exhibitorsItemDetails.
     */
    private val rows: List<Sponsor?>
        get() = if (referenceClassName == bottomsheets.SessionDetailBottomSheet::class.java.simpleName) exhibitorsList else exhibitorsItemDetails

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSessionSponsorBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null Sponsor, or one with a null name, leaves the row's text empty.
        holder.binding.tvSponsorName.text = rows[position]?.name
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = rows.size
}
