/*
 * Builds the tapped poll's text and shows it in a child sheet.
 */
package listing

import adapters.PollListAdapter
import com.torritra.models.dorteRex.PollListItem
import sheets.InfoSheetFragment

/**
 * A poll list's rows: a tap shows the poll's question and its options with their votes so far,
 * in an information sheet.
 */
class PollClickListener(val fragment: PollsFragment) : PollListAdapter.PollListener {

    override fun onPollClick(poll: PollListItem, position: Int) {
        // childFragmentManager throws if the fragment is not attached, so a late tap is dropped
        // here.
        if (!fragment.isAdded) return
        // One line per option, title then count: A with 3 votes and B with a null count give A: 3
        // and B: 0.
        val options = poll.option.orEmpty().joinToString("\n") { option ->
            "${option.title.orEmpty()}: ${option.count ?: 0}"
        }
        InfoSheetFragment(poll.pollQuestion.orEmpty(), options)
            .show(fragment.childFragmentManager, InfoSheetFragment.TAG)
    }
}
