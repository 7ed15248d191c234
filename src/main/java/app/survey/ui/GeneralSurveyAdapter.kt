/*
 * Shows each survey's title and a progress line of answered questions over total questions. On
 * every bind it sets the row's click to a SurveyItemClickListener built with this adapter, the
 * item and the holder. surveys is the caller's ArrayList, so changes to it appear only after a
 * notify call.
 */
package app.survey.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.survey.GeneralSurveyListItem

/** The event's surveys: a tap on a row hands the survey and its position to [listener]. */
class GeneralSurveyAdapter(
    val surveys: ArrayList<GeneralSurveyListItem>,
    @JvmField val listener: SurveyClickListener,
) : RecyclerView.Adapter<GeneralSurveyAdapter.SurveyViewHolder>() {

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface SurveyClickListener {
        fun onItemClick(item: GeneralSurveyListItem, position: Int)
    }

    inner class SurveyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSurveyTitle = view.findViewById<TextView>(R.id.tvSurveyTitle)!!
        val tvSurveyStatus = view.findViewById<TextView>(R.id.tvSurveyStatus)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder =
        SurveyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_general_survey, parent, false))

    override fun getItemCount(): Int = surveys.size

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val item = surveys[position]
        holder.tvSurveyTitle.text = item.title ?: ""
        // Missing counts show as 0; for example, 3 answered with a null total reads 3/0.
        holder.tvSurveyStatus.text = "${item.answeredQuestions ?: 0}/${item.totalQuestions ?: 0}"
        // A new listener is made on every bind, so a recycled row always carries its current item
        // and holder.
        holder.itemView.setOnClickListener(SurveyItemClickListener(this, item, holder, 0))
    }
}
