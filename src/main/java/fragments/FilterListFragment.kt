/*
 * Lists the filter values passed through the constructor as checkboxes. A tick writes straight
 * into that Tags object's isSelected, so the selection lives in the tag objects shared with
 * parentSheet, not in this fragment. getSelectedFilters reads it back, preferring ids over titles.
 * For example, a ticked tag with id "7", a ticked tag without an id titled "VIP" and an unticked
 * tag with id "9" give ["7", "VIP"]. clearFilters unticks everything, and resetFilters also
 * scrolls back to the top.
 */
package fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.schedule.FilterBottomSheet
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentFilterListBinding
import com.torritra.hrtech.databinding.ItemFilterTagBinding
import com.torritra.models.feeds.Tags

/**
 * One tab of [parentSheet] (the filter sheet of [sourceName]'s screen): the values of one filter
 * ([filterType]) to tick. The tab's clear button (l_2 kind 24) unticks this tab's values and
 * takes them out of the sheet's applied count.
 */
class FilterListFragment(
    val parentSheet: FilterBottomSheet,
    val tags: ArrayList<Tags>,
    val sourceName: String,
    val filterType: String
) : Fragment() {

    /** The values, each ticked or not. */
    class FilterTagsAdapter(
        val context: Context,
        val tags: List<Tags>,
        val sourceName: String,
        val filterType: String
    ) : RecyclerView.Adapter<FilterTagsAdapter.ViewHolder>() {

        /**
         * Holds the inflated row binding so rebinding needs no view lookups.
         */
        class ViewHolder(val binding: ItemFilterTagBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemFilterTagBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val tag = tags[position]
            /**
             * Cleared first so that setting isChecked on a recycled row does not write into the
             * previous row's tag.
             */
            holder.binding.chkFilter.setOnCheckedChangeListener(null)
            holder.binding.chkFilter.text = tag.title
            holder.binding.chkFilter.isChecked = tag.isSelected
            holder.binding.chkFilter.setOnCheckedChangeListener { _, checked -> tag.isSelected = checked }
        }

        override fun getItemCount(): Int = tags.size
    }

    /**
     * Null until onViewCreated; before then, clearFilters only changes the tags.
     */
    var adapter: FilterTagsAdapter? = null
    private var binding: FragmentFilterListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listBinding = FragmentFilterListBinding.inflate(inflater, container, false)
        binding = listBinding
        return listBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the view binding is already gone.
        val listBinding = binding ?: return
        val tagsAdapter = FilterTagsAdapter(requireContext(), tags, sourceName, filterType)
        adapter = tagsAdapter
        listBinding.rvFilters.layoutManager = LinearLayoutManager(requireContext())
        listBinding.rvFilters.adapter = tagsAdapter
        listBinding.btnClearTab.setText(R.string.CLEAR)
        listBinding.btnClearTab.setOnClickListener(l_2(this))
    }

    /** The ticked values: their ids, or their titles for values without one. */
    fun getSelectedFilters(): ArrayList<String> =
        ArrayList(tags.filter { it.isSelected }.mapNotNull { it.id ?: it.title })

    /** Unticks every value. */
    fun clearFilters() {
        tags.forEach { it.isSelected = false }
        // The whole list is redrawn because any row may have changed.
        adapter?.notifyDataSetChanged()
    }

    /** Unticks every value and shows the list from its top. */
    fun resetFilters() {
        clearFilters()
        // Skipped when the view has been destroyed and binding is null.
        binding?.rvFilters?.scrollToPosition(0)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
