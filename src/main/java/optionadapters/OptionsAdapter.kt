/*
 * A RecyclerView adapter that shows one item_option row per string, binding each row's text by
 * position.
 */
package optionadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemOptionBinding

/** Options to pick from, by text; one tapped (n_2 type 18) goes to [onItemClick] by position. */
class OptionsAdapter(
    val options: List<String>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class OptionViewHolder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every row uses the same holder type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OptionViewHolder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast holds because onCreateViewHolder only creates OptionViewHolder. A new listener is
     * set on every bind, so a recycled row never keeps the listener from its earlier bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).binding.tvOption.text = options[position]
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = options.size
}
