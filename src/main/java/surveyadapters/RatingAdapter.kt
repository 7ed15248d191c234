/*
 * Draws a row of starCount stars from the question's stored rating. Each star's tap goes to a
 * click listener built from the adapter and that star's holder.
 */
package surveyadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem

/**
 * The stars of a rating question: a tap on star n (through the merged click listener n_2,
 * code 25) keeps n, 1-based, as the answer and flags the question for saving; stars up to the
 * chosen one show selected.
 */
class RatingAdapter(
    val surveyQuestion: SurveyQuestionsListItem,
    val answerDetails: AnswerDetails,
    val starCount: Int = 5,
) : RecyclerView.Adapter<RatingAdapter.ViewHolder>() {
    /**
     * Converts the stored 1-based rating to a 0-based index. An answer of 3 gives 2, so stars 0 to
     * 2 light; no answer, or an answer that is not a number, gives -1, so no star lights.
     */
    var selectedPosition: Int = ((answerDetails.answer as? Number)?.toInt() ?: 0) - 1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivStar = view.findViewById<ImageView>(R.id.ivStar)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_survey_rating, parent, false))

    override fun getItemCount(): Int = starCount

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The selected state and the image are both set on every bind, because reused holders
        // would otherwise keep an earlier star's look.
        holder.ivStar.isSelected = position <= selectedPosition
        holder.ivStar.setImageResource(if (position <= selectedPosition) R.drawable.ic_rating_select else R.drawable.ic_rating_un_select)
        holder.itemView.setOnClickListener(n_2(this, holder))
    }
}
