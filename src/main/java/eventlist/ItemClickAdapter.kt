/*
 * Lists strings one per row in a text row layout. Each row gets a click listener built from this
 * adapter and its position, and the listener is replaced on every rebind.
 */
package eventlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.databinding.ItemTextRowBinding

/** Texts to pick from (an event list's filters); a row tapped (k_2 case 9) goes to [onItemClick]. */
class ItemClickAdapter(
    @JvmField val items: List<String>,
    @JvmField val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ItemClickAdapter.ViewHolder>() {

    object ItemClickAdapterConstants {
        @JvmField val ID: Int = 0
    }

    class ViewHolder(val binding: ItemTextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * items is indexed directly by position. Unlike the event list it is never null, so
         * getItemCount needs no null case.
         */
        holder.binding.tvText.text = items[position]
        holder.itemView.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = items.size
}
