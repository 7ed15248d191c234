/*
 * Holds the choice in the tags' isSelected flags. A tap clears them all, sets the tapped tag's
 * flag, redraws the list and reports the tag and its index; selectedTag returns the first flagged
 * tag.
 */
package tags

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemFlexTagBinding
import com.torritra.models.feeds.Tags

/**
 * A list of tags of which one can be chosen (a report's reasons): a tap selects that tag alone,
 * shown in bold, and tells [listener].
 */
class TagsAdapter(
    val context: Context,
    val tags: ArrayList<Tags>,
    val listener: TagListener
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    /** Told the tag the user chose. */
    interface TagListener {
        fun onTagSelected(tag: Tags, position: Int)
    }

    class TagViewHolder(val binding: ItemFlexTagBinding) : RecyclerView.ViewHolder(binding.root)

    /** The tag chosen, or null. */
    val selectedTag: Tags?
        get() = tags.firstOrNull { it.isSelected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(ItemFlexTagBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.binding.txtTag.text = tag.title
        // Bold follows the flag on each bind, so reused rows do not keep an old style.
        holder.binding.txtTag.setTypeface(null, if (tag.isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.root.setOnClickListener {
            // Read at tap time so a moved row reports its current index; a holder no longer in the
            // adapter ignores the tap.
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping the tag already chosen still redraws the list and tells the listener again.
            tags.forEach { it.isSelected = false }
            tags[index].isSelected = true
            notifyDataSetChanged()
            listener.onTagSelected(tags[index], index)
        }
    }
}
