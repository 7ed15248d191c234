/*
 * Shows each language by its native name, falling back to name when that is null, with a check
 * mark on any language whose isSelected is true. A tap rewrites isSelected across the whole list
 * so that only the tapped row is true, then redraws every row. The selection lives in the Language
 * objects, so whoever holds the list sees the choice.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.Language
import kc.ItemTimezoneBinding

/**
 * The language sheet's rows (z_2 kind 22): each language by its own name, a check on the selected
 * one; a tap selects that language alone.
 */
class LanguageAdapter(
    val languages: ArrayList<Language>,
    val activity: Activity,
    val context: Context
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTimezoneBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTimezoneBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.text.text = language.nativeName ?: language.name
        holder.binding.check.visibility = if (language.isSelected == true) View.VISIBLE else View.GONE
        holder.binding.item.setOnClickListener {
            // The position is read at tap time, not taken from the bind, because rows may have
            // moved since then; NO_POSITION means the row is leaving, so the tap is dropped.
            val tapped = holder.adapterPosition
            if (tapped == RecyclerView.NO_POSITION) return@setOnClickListener
            languages.forEachIndexed { index, item -> item.isSelected = index == tapped }
            // Every row has to be redrawn, because the previous check mark can be anywhere in the
            // list.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = languages.size
}
