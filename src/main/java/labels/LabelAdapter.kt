/*
 * RecyclerView adapter over a list it keeps as given, without a copy. Each row shows one label's
 * text. Binding installs a fresh click listener built from the adapter and that row's position.
 */
package labels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.databinding.ItemTextRowBinding

/** Note labels to pick from; a label tapped (k_2 default case) goes to [listener]. */
class LabelAdapter(
    @JvmField val labels: List<Label>,
    @JvmField val listener: LabelListener
) : RecyclerView.Adapter<LabelAdapter.ViewHolder>() {

    /** A label, as notes carry it ("ATTENDEE", "SPEAKER"). */
    data class Label(val label: String)

    fun interface LabelListener {
        fun onLabelSelected(label: String)
    }

    class ViewHolder(val binding: ItemTextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvText.text = labels[position].label
        /**
         * The position is fixed when the row is bound and stays until the row is bound again.
         */
        holder.itemView.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = labels.size
}
