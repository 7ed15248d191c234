/*
 * Binds each option's flag and label to a button and hands each tap to a click listener built from
 * this adapter and the position. state and disabled are public fields that the listener can read
 * and change.
 */
package syvidex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.databinding.ItemGenderBinding
import com.torritra.models.survey.Option

/**
 * A quiz question's options ([labels], with their [options] flags); a pick (k_2 case 8) marks it
 * alone, counts the selection in [state] and tells [listener] the count. While [disabled] (the
 * answer sent) picks change nothing.
 */
class MultiSelectAdapter(
    @JvmField val options: List<Option>,
    @JvmField val labels: List<String>,
    @JvmField val listener: SelectionCountListener
) : RecyclerView.Adapter<MultiSelectAdapter.ViewHolder>() {

    object MultiSelectAdapterConstants {
        @JvmField val ID: Int = 0
    }

    /** The number of options selected. */
    class State {
        @JvmField var selectedCount: Int = 0
    }

    /** Hears the number of options selected after a pick. */
    fun interface SelectionCountListener {
        fun onSelectionCountChanged(count: Int)
    }

    class ViewHolder(val binding: ItemGenderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Seeded from the options already flagged, so a question shown again starts with its earlier
     * count.
     */
    @JvmField val state = State().apply { selectedCount = options.count { it.isSelected } }
    @JvmField var disabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGenderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // options sets the row count; when labels is shorter, the extra rows get no text.
        holder.binding.rbGender.text = labels.getOrNull(position)
        // The checked state is set on every bind, because reused holders would keep an earlier
        // row's state.
        holder.binding.rbGender.isChecked = options[position].isSelected
        holder.binding.rbGender.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = options.size
}
