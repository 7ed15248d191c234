/*
 * Renders each string of chips as a chip in list order, inflating with the parent's context.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemChipBinding

/**
 * Chips of texts (a search's suggestions); a chip tapped (n_2 type 5) goes to [onChipClick] with
 * its text view.
 */
class ChipsAdapter(
    val chips: List<String>,
    val onChipClick: (TextView) -> Unit
) : RecyclerView.Adapter<ChipsAdapter.ChipViewHolder>() {

    class ChipViewHolder(val binding: ItemChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(ItemChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.binding.chipText.text = chips[position]
        /**
         * The handler receives this adapter, which holds onChipClick, and the holder, whose
         * chipText view is what onChipClick takes.
         */
        holder.itemView.setOnClickListener(n_2(this, holder))
    }

    override fun getItemCount(): Int = chips.size
}
