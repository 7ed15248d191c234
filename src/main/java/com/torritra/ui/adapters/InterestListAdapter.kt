/*
 * Shows a searchable list of checkable items. InterestFilter works out the matching rows off the
 * main thread and publishes them into shownItems, which both the count and the binding read.
 * Ticking a row writes isSelected straight onto the item object, and shownItems holds the same
 * objects as items, so a tick survives when the search narrows and then widens again. The empty
 * view is updated only when a search result is published.
 */
package com.torritra.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.databinding.ItemInterestBinding
import com.torritra.models.onboarding.IndustryItem

/**
 * Interests (or industries) to tick, searchable by name through [InterestFilter]: the search
 * narrows the rows shown, the ticks stay on the items of [items], and [emptyView] shows when no
 * row matches.
 */
open class InterestListAdapter(
    @JvmField val items: ArrayList<IndustryItem?>,
    @JvmField val activity: Activity,
    @JvmField val context: Context,
    @JvmField val emptyView: View?
) : RecyclerView.Adapter<InterestListAdapter.InterestViewHolder>() {

    class InterestViewHolder(@JvmField val binding: ItemInterestBinding) : RecyclerView.ViewHolder(binding.root)

    /** The rows shown: all of [items], or those the last search matched. */
    @JvmField var shownItems: List<IndustryItem?> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder =
        InterestViewHolder(ItemInterestBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = shownItems.size

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val item = shownItems[position]
        // The old listener is removed first: a recycled row still carries the listener of the item
        // it showed before, and setting isChecked would write this row's state onto that other
        // item.
        holder.binding.cbInterest.setOnCheckedChangeListener(null)
        holder.binding.cbInterest.text = item?.name ?: ""
        holder.binding.cbInterest.isChecked = item?.isSelected == true
        holder.binding.cbInterest.setOnCheckedChangeListener { _, checked -> item?.isSelected = checked }
    }

    /** Narrows the rows to the names that contain the typed text, ignoring case. */
    inner class InterestFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or all-space search counts as empty and matches every item, returned in a
            // copy of items.
            val text = constraint?.toString()?.trim().orEmpty()
            val matches = if (text.isEmpty()) ArrayList(items)
            else items.filter { it?.name?.contains(text, ignoreCase = true) == true }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing result, or one that is not a list, falls back to the full list.
            shownItems = (results?.values as? List<IndustryItem?>) ?: items
            emptyView?.visibility = if (shownItems.isEmpty()) View.VISIBLE else View.GONE
            notifyDataSetChanged()
        }
    }
}
