/*
 * Binds each string in tags to one row view, with no click handling; the count follows the list,
 * so an empty list shows nothing.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemFlexTagBinding

/**
 * Tags laid out by a FlexboxLayoutManager: a profile field's values or a speaker's interests.
 */
class FlexTagAdapter(
    val activity: Activity,
    val tags: ArrayList<String>
) : RecyclerView.Adapter<FlexTagAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: ItemFlexTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(ItemFlexTagBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        /**
         * The tag text is shown as given.
         */
        holder.binding.txtTag.text = tags[position]
    }

    override fun getItemCount(): Int = tags.size
}
