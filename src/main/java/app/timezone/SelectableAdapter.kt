/*
 * Binds each Tags entry as a checkbox row whose own clicks are turned off, so every tap goes to
 * the whole row's listener, k_2, built with this adapter and the position. The tick is read from
 * each entry's isSelected on every bind, and selectedPositions starts empty.
 */
package app.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.databinding.ItemSelectableBinding
import com.torritra.models.feeds.Tags

/**
 * Entries to pick several of (a room's people to invite): tapping one (k_2 case 3) ticks or
 * unticks it, keeps its position in [selectedPositions] and tells [selectionListener] how many
 * are picked, with "ADD" or "REMOVE".
 */
class SelectableAdapter(
    @JvmField val items: List<Tags>,
    @JvmField val selectionListener: SelectionListener
) : RecyclerView.Adapter<SelectableAdapter.ViewHolder>() {

    /** Hears the number picked after each change. */
    fun interface SelectionListener {
        fun onSelectionChanged(count: Int, action: String)
    }

    class ViewHolder(val binding: ItemSelectableBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Positions of the picked entries, readable by the row listener; empty at first.
     */
    @JvmField val selectedPositions = ArrayList<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.chkItem.text = items[position].title
        /**
         * The box mirrors the entry's isSelected, so a rebind shows the stored state.
         */
        holder.binding.chkItem.isChecked = items[position].isSelected
        /**
         * Turned off so the checkbox can't toggle itself apart from the row's listener.
         */
        holder.binding.chkItem.isClickable = false
        holder.itemView.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = items.size
}
