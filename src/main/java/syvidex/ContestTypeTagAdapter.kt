/*
 * Keeps the list's selection in the tags themselves. A tap clears every flag, sets the tapped
 * tag's flag, redraws the list and reports that tag's type.
 */
package syvidex

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ContestTypeFilterListener
import com.torritra.hrtech.databinding.ItemContestTypeTagBinding
import com.torritra.models.Tags

/**
 * The contest type tags above the contest list, one selected at a time; a tap selects the tag and
 * tells [listener] its type.
 */
class ContestTypeTagAdapter(
    val context: Context,
    val tags: ArrayList<Tags>,
    val listener: ContestTypeFilterListener
) : RecyclerView.Adapter<ContestTypeTagAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemContestTypeTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemContestTypeTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags[position]
        holder.binding.tvTag.text = tag.name
        // Bold text and the view's selected state both follow isSelected and are set on each bind,
        // because holders are reused.
        holder.binding.tvTag.setTypeface(null, if (tag.isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isSelected = tag.isSelected
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so it stays correct
            // after rows move.
            val at = holder.adapterPosition
            // A tap on the tag already selected is ignored, so the listener is not told twice; a
            // holder no longer in the adapter is ignored too.
            if (at == RecyclerView.NO_POSITION || tags[at].isSelected) return@setOnClickListener
            tags.forEach { it.isSelected = false }
            tags[at].isSelected = true
            notifyDataSetChanged()
            // A tag with no type is reported as an empty string.
            listener.onContestTypeSelected(tags[at].type.orEmpty())
        }
    }
}
