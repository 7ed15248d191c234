/*
 * Shows one check box per consent item, checked from the item's selected flag, with a
 * SettingCheckedListener built on that item. The listener is attached only after the box's state
 * and text are set, so binding itself never reports a change.
 */
package app.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemGdprBinding
import com.torritra.models.statecall.UserConsentItem
import weldetec.SettingCheckedListener

/**
 * The consent items a user accepts before logging in: one check box each; ticking it marks
 * the item selected (SettingCheckedListener, case 1), and the selected items travel with the
 * log-in request.
 */
class GdprAdapter(val consents: ArrayList<UserConsentItem>) :
    RecyclerView.Adapter<GdprAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemGdprBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /** The id the merged check listener reads when it dispatches to a consent item. */
            @JvmField
            val viewType = 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGdprBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = consents[position]
        // Clearing the old listener first stops the isChecked write on a recycled row from firing
        // it for the item bound there before.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        // A null selected flag shows as unchecked.
        holder.binding.checkBox.isChecked = item.selected == true
        holder.binding.checkBox.text = item.consentText
        holder.binding.checkBox.setOnCheckedChangeListener(SettingCheckedListener(item))
    }

    override fun getItemCount(): Int = consents.size
}
