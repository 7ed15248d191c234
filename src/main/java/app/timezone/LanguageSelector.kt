/*
 * Puts a language list into the sheet's list view and tracks a single chosen language. The choice
 * starts as the first language flagged selected, else the first base language, else null, and
 * changes only when a row is tapped. filter changes which languages are shown and redraws them.
 * The choice survives filtering even when it is hidden, and selectedLanguage returns it.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.schedule.LanguageTimezoneBottomSheet
import com.torritra.models.onboarding.Language
import kc.ItemTimezoneBinding

/**
 * The language list of the language sheet: shows the languages in the sheet's list in place of
 * its placeholder rows, marks the one tapped, and gives it back as selectedLanguage. The base
 * language (isBase 1) is chosen until the user taps another.
 */
class LanguageSelector(
    val languages: ArrayList<Language>,
    val sheet: LanguageTimezoneBottomSheet,
    val context: Context
) {
    private var selected: Language? =
        languages.firstOrNull { it.isSelected == true } ?: languages.firstOrNull { it.isBase == 1 }

    init {
        // Runs at construction, so building a selector fills the sheet's list straight away.
        val list = sheet.layoutBottomSheetBinding.shimmerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = LanguageAdapter()
        list.hideShimmerAdapter()
    }

    fun selectedLanguage(): Language? = selected

    /** The languages shown: those whose name or native name holds the search text. */
    private var shown: List<Language> = languages

    private inner class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemTimezoneBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemTimezoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val language = shown[position]
            /**
             * Shows the native name when there is one, otherwise the name.
             */
            holder.binding.text.text = language.nativeName ?: language.name
            /**
             * The tick marks whichever row is equal to the current choice.
             */
            holder.binding.check.visibility = if (language == selected) View.VISIBLE else View.GONE
            holder.binding.item.setOnClickListener {
                // Reads from the shown list at tap time, so the tap picks the language at that
                // place in the filtered order; the full redraw then moves the tick.
                selected = shown[holder.adapterPosition]
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = shown.size
    }

    /** Shows the languages whose name or native name holds [query], ignoring case; all of them for an empty one. */
    fun filter(query: String) {
        // The query is trimmed before matching, so "  fr " matches any name or native name
        // containing "fr" in any case. A blank query restores the full list.
        shown = if (query.isBlank()) languages else languages.filter {
            it.name.orEmpty().contains(query.trim(), true) || it.nativeName.orEmpty().contains(query.trim(), true)
        }
        // Redraws through whatever adapter the sheet's list holds at this moment.
        sheet.layoutBottomSheetBinding.shimmerView.adapter?.notifyDataSetChanged()
    }
}
