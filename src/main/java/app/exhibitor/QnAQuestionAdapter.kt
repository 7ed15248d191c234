/*
 * Binds question rows from a list that the caller owns and refills. Taps on upvote and answer are
 * passed up through the two lambdas, and the adapter never changes an item itself. Missing text
 * shows as empty and missing counts show as 0.
 */
package app.exhibitor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemQnaQuestionBinding
import com.torritra.models.dorteRex.QnAQuestionItem

/**
 * The questions of a Q&A: each with who asked it, its upvotes (a tap upvotes it, or takes the
 * upvote back) and answers, and a field to answer it; [onUpvote] and [onAnswer] carry the taps.
 */
class QnAQuestionAdapter(
    val questions: ArrayList<QnAQuestionItem>,
    private val onUpvote: (QnAQuestionItem) -> Unit,
    private val onAnswer: (QnAQuestionItem, String) -> Unit
) : RecyclerView.Adapter<QnAQuestionAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(val binding: ItemQnaQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(ItemQnaQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = questions[position]
        val context = holder.itemView.context
        holder.binding.tvQuestion.text = item.question ?: ""
        holder.binding.tvAskedBy.text = item.userName ?: ""
        // A null count is shown as 0. The number is passed as text into the format string.
        holder.binding.tvUpvotes.text = context.getString(R.string.UPVOTE_COUNT, (item.upvoteCount ?: 0).toString())
        // The selected state marks a question the user has already upvoted. A null flag counts as
        // not upvoted.
        holder.binding.tvUpvotes.isSelected = item.isUpvoted == true
        holder.binding.tvAnswers.text = context.getString(R.string.ANSWER_COUNT, (item.answerCount ?: 0).toString())
        // Listeners are set again on every bind, so a recycled row acts on the item it now shows,
        // not the one it held before.
        holder.binding.tvUpvotes.setOnClickListener { onUpvote(item) }
        holder.binding.btnAnswer.setOnClickListener {
            // A blank or whitespace-only answer is ignored and the field keeps its text. A real
            // answer clears the field before the callback runs, so a failed send loses the typed
            // text.
            val answer = holder.binding.edtAnswer.text.toString().trim()
            if (answer.isNotEmpty()) {
                holder.binding.edtAnswer.setText("")
                onAnswer(item, answer)
            }
        }
    }
}
