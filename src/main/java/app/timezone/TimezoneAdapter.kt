/*
 * Lists time zones in a RecyclerView and lets a text search narrow them. Rows whose isSelected is
 * true get a check mark and the accent colour. The full list stays fixed, while filteredTimezones
 * holds the rows shown, and counting and binding read only that list. A filter builds a new shown
 * list and swaps it in on publish, and tapping a row hands its Timezone to onItemClick.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.onboarding.Timezone
import kc.ItemTimezoneBinding
import colors.ColorUtils

class TimezoneAdapter(
    private val timeZoneList: ArrayList<Timezone>,
    activity: Activity,
    private val context: Context,
    private val onItemClick: (Timezone) -> Unit
) : RecyclerView.Adapter<TimezoneAdapter.TimezoneViewHolder>(),
    Filterable {
    var filteredTimezones = ArrayList<Timezone>()

    init {
        // Until a search runs, the shown list is the same ArrayList object as the full list, so a
        // change to one appears in the other.
        filteredTimezones = timeZoneList
    }

    override fun getItemCount(): Int {
        return filteredTimezones.size
    }

    override fun onBindViewHolder(holder: TimezoneViewHolder, position: Int) {

        holder.binding.text.text = filteredTimezones[position].description
        // A null isSelected counts as not selected: no check mark, and the primary font colour.
        if (filteredTimezones[position].isSelected==true){
            holder.binding.check.visibility = View.VISIBLE
            holder.binding.text.setTextColor(
                ColorUtils.getThemeColor(context, context.getString(R.string.ACCENT_COLOR))
            )
        }else{
            holder.binding.check.visibility = View.GONE
            holder.binding.text.setTextColor(
                ColorUtils.getThemeColor(context, context.getString(R.string.PRIMARY_FONT_COLOR))
            )
        }
        holder.binding.item.setOnClickListener {
            // Uses the position captured when this row was bound, looked up in whichever shown
            // list is current when the tap happens.
            onItemClick(filteredTimezones[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimezoneAdapter.TimezoneViewHolder {
        return TimezoneViewHolder(ItemTimezoneBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSeq: CharSequence?): FilterResults {
                val charSearch = charSeq.toString()
                // An empty query restores the full list object itself, not a copy.
                val filtered = if (charSearch.isEmpty()) {
                    timeZoneList
                } else {
                    val resultList = ArrayList<Timezone>()
                    for (row in timeZoneList) {
                        // The match is a case-insensitive substring test, so the query "pac" keeps
                        // a row described "Pacific Time". A row with a null description never
                        // matches.
                        if (row.description?.lowercase()
                                ?.contains(charSearch.lowercase()) == true
                        ) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }

                return FilterResults().apply { values = filtered }

            }

            override fun publishResults(filterCharSequence: CharSequence?, results: FilterResults?) {
                results.apply {
                    // Every row is redrawn because filtering can shift all positions.
                    filteredTimezones = results?.values as ArrayList<Timezone>
                    notifyDataSetChanged()
                }
            }

        }
    }

    inner class TimezoneViewHolder(var binding: ItemTimezoneBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Filters [adapter]'s rows by a search text (see [getFilter]), for the time-zone sheet's search. */
    class TimezoneFilter(private val adapter: TimezoneAdapter) {
        /**
         * Filter.filter runs performFiltering on a worker thread and publishResults on the main
         * thread, so the rows change after this call returns.
         */
        fun filter(text: String) = adapter.filter.filter(text)
    }

    /** The rows shown, under the name the row click reads them by. */
    val filteredArrayList: ArrayList<Timezone>
        get() = filteredTimezones

    /** Hands a picked time zone on to the click handler. */
    val onTimezoneSelected: callbacks.SelectionCallback
        get() = callbacks.SelectionCallback { onItemClick(it as Timezone) }
}
