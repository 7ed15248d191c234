/*
 * Binds a list of AnalyticsItem to RecyclerView rows built in code rather than inflated from a
 * layout. Each row is a single full-width TextView, and binding writes only the row's one-based
 * number.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.weldetec.AnalyticsItem

/**
 * Exhibitor Central's analytics list, one row per entry of the analytics answer. The entry model
 * carries no fields yet, so a row shows its number.
 */
class AnalyticsAdapter(
    val items: ArrayList<AnalyticsItem>,
    val context: Context,
    val activity: Activity
) : RecyclerView.Adapter<AnalyticsAdapter.AnalyticsViewHolder>() {

    class AnalyticsViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyticsViewHolder {
        val label = TextView(context)
        /**
         * RecyclerView.LayoutParams are needed because the label is a direct child of the
         * RecyclerView; the width fills the list and the height wraps the text.
         */
        label.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return AnalyticsViewHolder(label)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AnalyticsViewHolder, position: Int) {
        // Position 0 shows "1" and position 4 shows "5", so rows count from one.
        holder.label.text = (position + 1).toString()
    }
}
