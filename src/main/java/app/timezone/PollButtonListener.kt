/*
 * Handles the buttons of one poll card. It reads the card's views through the holder's binding and
 * takes the poll from the adapter's list by position. Adding a row changes only the views. Submit
 * gathers option texts from the views, writes the typed question back into the poll model and
 * reports it. Publish reports the poll's options as stored.
 */
package app.timezone

import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import com.torritra.models.dorteRex.GetOptionItem

/**
 * A poll card's buttons (poll [position]): [kind] 0 adds an option row, 1 submits the question with
 * the options typed ("SUBMIT"), 2 publishes a poll not yet live or ends a live one ("PUBLISH"), each
 * through the adapter's listener.
 */
class PollButtonListener(
    val holder: PollOptionAdapter.PollViewHolder,
    val adapter: PollOptionAdapter,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A holder with no binding ignores the tap.
        val binding = holder.layoutPollItemBinding ?: return
        val poll = adapter.polls.getOrNull(position)
        when (kind) {
            // The new row goes at the end of the container, so a later submit collects it last.
            0 -> binding.optionsContainer.addView(adapter.createOptionRow(position, binding.optionsContainer))
            1 -> {
                val options = ArrayList<GetOptionItem>()
                // An edited card (FeedActionListener 8) sends its edited options; another, its
                // options with those added below them.
                if (binding.linEditPoll.visibility == View.VISIBLE) collectOptions(binding.linEditPoll, options)
                else { poll?.option?.let { options.addAll(it) }; collectOptions(binding.optionsContainer, options) }
                // The question is written to the model before the callback, so the listener can
                // read it from the poll. With no poll, nothing is stored and the id sent is empty.
                poll?.pollQuestion = binding.edtCreatePoll.text.toString()
                adapter.callback.onPollAction("", "", "SUBMIT", options, poll?.pollId ?: "")
            }
            else -> adapter.callback.onPollAction("", "", "PUBLISH", poll?.option ?: ArrayList(), poll?.pollId ?: "")
        }
    }

    /** The non-empty texts of the option fields under [group], in order. */
    private fun collectOptions(group: ViewGroup, into: ArrayList<GetOptionItem>) {
        // Walks the views depth first in child order, so fields nested inside a row keep their
        // place among direct ones. For example, "Yes", then a row holding " No " and an empty
        // field, gives Yes and No.
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) {
                val text = child.text.toString().trim()
                // Fields that are blank after trimming are skipped.
                if (text.isNotEmpty()) into.add(GetOptionItem(title = text))
            } else if (child is ViewGroup) {
                collectOptions(child, into)
            }
        }
    }
}
