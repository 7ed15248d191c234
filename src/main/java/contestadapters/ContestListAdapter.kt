/*
 * Binds the fragment's contest list to item_contest_list rows and gives each row a click listener
 * built from this adapter and its item.
 */
package contestadapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contest.ui.ContestListFragment
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemContestListBinding
import com.torritra.models.contest.ContestListItem

/**
 * The contests of the contest list (its name and type); a tap logs "view contest" and opens the
 * contest in ContestNavigationActivity with the fragment's selected status (n_2 code 20).
 */
class ContestListAdapter(
    @JvmField val activity: Activity,
    @JvmField val context: Context,
    @JvmField val contestFragment: ContestListFragment,
    @JvmField var contestList: ArrayList<ContestListItem>
) : RecyclerView.Adapter<ContestListAdapter.ContestViewHolder>() {

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views without lookups.
     */
    class ContestViewHolder(val binding: ItemContestListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are inflated unattached (false) because RecyclerView adds them to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestViewHolder =
        ContestViewHolder(ItemContestListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = contestList.size

    override fun onBindViewHolder(holder: ContestViewHolder, position: Int) {
        val item = contestList[position]
        // A missing name or type shows as empty text, which also clears any value left over from a
        // recycled row.
        holder.binding.tvContestName.text = item.contestName ?: ""
        holder.binding.tvContestType.text = item.contestType ?: ""
        // A new listener is set on every bind, so a recycled row always acts on the item it now
        // shows.
        holder.itemView.setOnClickListener(n_2(this, item))
    }
}
