/*
 * Binds ended contests into the same item_contest_list rows as the main contest list, needing only
 * a context and the list.
 */
package contestadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemContestListBinding
import com.torritra.models.contest.ContestListItem

/**
 * Ended contests; a tap opens the contest in ContestNavigationActivity with the status ENDED
 * (n_2 code 21).
 */
class EndedContestAdapter(
    @JvmField val context: Context,
    @JvmField var contestList: ArrayList<ContestListItem>
) : RecyclerView.Adapter<EndedContestAdapter.EndedContestViewHolder>() {

    /**
     * The holder keeps the row binding, so binding a position needs no view lookups.
     */
    class EndedContestViewHolder(val binding: ItemContestListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndedContestViewHolder =
        EndedContestViewHolder(ItemContestListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = contestList.size

    override fun onBindViewHolder(holder: EndedContestViewHolder, position: Int) {
        val item = contestList[position]
        // A null name or type shows as empty text, overwriting whatever a recycled row held.
        holder.binding.tvContestName.text = item.contestName ?: ""
        holder.binding.tvContestType.text = item.contestType ?: ""
        // The listener is replaced on each bind, so a tap follows the item now in the row.
        holder.itemView.setOnClickListener(n_2(this, item))
    }
}
