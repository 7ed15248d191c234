/*
 * Inflates one summary card per AnalyticsSummaryModel and fills its icon, count and label from the
 * model on bind. The view holder looks up its three views once when the card is created, so
 * binding only sets values.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.AnalyticsSummaryModel

/** Exhibitor Central's summary cards: icon, count (0 when unknown) and label. */
class AnalyticsSummaryAdapter(
    val summaries: ArrayList<AnalyticsSummaryModel>,
    val activity: Activity
) : RecyclerView.Adapter<AnalyticsSummaryAdapter.SummaryViewHolder>() {

    class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws at view creation if the inflated layout lacks this id; the same holds for
         * the two lines below.
         */
        val imgSummary: ImageView = view.findViewById<ImageView>(R.id.imgSummary)!!
        val txtSummaryCount: TextView = view.findViewById<TextView>(R.id.txtSummaryCount)!!
        val txtSummaryCategory: TextView = view.findViewById<TextView>(R.id.txtSummaryCategory)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder =
        SummaryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_analytics_summary, parent, false))

    override fun getItemCount(): Int = summaries.size

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val summary = summaries[position]
        // Without an imageId, setImageResource is not called and the icon keeps whatever it
        // already shows.
        summary.imageId?.let { holder.imgSummary.setImageResource(it) }
        // A count of 12 shows "12"; a null count shows "0" rather than "null".
        holder.txtSummaryCount.text = (summary.summaryCount ?: 0).toString()
        // A null category shows empty text rather than the word null.
        holder.txtSummaryCategory.text = summary.summaryCategory ?: ""
    }
}
