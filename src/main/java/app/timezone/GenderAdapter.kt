/*
 * Shows each gender as a radio button checked from its isSelected flag. A tap goes to a k_2 built
 * with this adapter and the bound position. The check comes only from the models, so it moves only
 * when the models change and the list is redrawn.
 */
package app.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.databinding.ItemGenderBinding
import com.torritra.models.onboarding.Gender

/** Genders to pick one of; a pick (k_2 case 6) marks it alone and goes to [onGenderSelected]. */
class GenderAdapter(
    @JvmField val genders: List<Gender>,
    @JvmField val onGenderSelected: (String?) -> Unit
) : RecyclerView.Adapter<GenderAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemGenderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGenderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.rbGender.text = genders[position].name
        /**
         * A null flag shows as unchecked.
         */
        holder.binding.rbGender.isChecked = genders[position].isSelected == true
        holder.binding.rbGender.setOnClickListener(k_2(this, position))
    }

    override fun getItemCount(): Int = genders.size
}
