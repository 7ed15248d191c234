/*
 * Binds each poll's question to a tag-style row inflated with the activity, and passes a tap to
 * listener with the poll and its index. Only pollListItems decides what is drawn; sourceType and
 * fragment do not change the rows.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemFlexTagBinding
import com.torritra.models.dorteRex.PollListItem
import listing.PollsFragment

/**
 * The rows of a poll list ([sourceType]: where the polls belong, e.g. SESSION or a booth): each
 * row shows a poll's question, and a tap hands the poll to [listener].
 */
class PollListAdapter(
    val pollListItems: ArrayList<PollListItem>,
    val activity: Activity,
    val sourceType: String,
    val fragment: PollsFragment,
    val listener: PollListener
) : RecyclerView.Adapter<PollListAdapter.PollViewHolder>() {

    /** Told which poll was tapped. */
    interface PollListener {
        fun onPollClick(poll: PollListItem, position: Int)
    }

    class PollViewHolder(val binding: ItemFlexTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollViewHolder =
        PollViewHolder(ItemFlexTagBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount(): Int = pollListItems.size

    override fun onBindViewHolder(holder: PollViewHolder, position: Int) {
        val poll = pollListItems[position]
        holder.binding.txtTag.text = poll.pollQuestion
        holder.binding.root.setOnClickListener {
            // Both the index and the poll are read at tap time, so a row inserted above since
            // binding still leads to the right poll; a row being removed reports nothing.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) listener.onPollClick(pollListItems[index], index)
        }
    }
}
