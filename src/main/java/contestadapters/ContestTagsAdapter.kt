/*
 * Shows tags as rows whose selected look comes from each Tags item's isSelected flag; the
 * selection lives in the items, not in the adapter.
 */
package contestadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemContestTagBinding
import com.torritra.models.feeds.Tags

/**
 * A contest's tags, one selectable at a time: a tap selects the tag, clears the others and hands
 * its title to [onTagSelected] (n_2 code 23).
 */
class ContestTagsAdapter(
    @JvmField val context: Context,
    @JvmField var tagsList: ArrayList<Tags>,
    @JvmField val onTagSelected: (String?) -> Unit
) : RecyclerView.Adapter<ContestTagsAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: ItemContestTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(ItemContestTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = tagsList.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tagsList[position]
        // A null title shows as empty text.
        holder.binding.tvTag.text = tag.title ?: ""
        // isSelected is reapplied on every bind, so a recycled view never keeps another tag's
        // highlight.
        holder.binding.tvTag.isSelected = tag.isSelected
        // A fresh listener on each bind ties the click to the tag now shown in this row.
        holder.itemView.setOnClickListener(n_2(this, tag))
    }
}
