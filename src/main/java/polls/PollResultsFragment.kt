/*
 * The poll is serialised by Gson into the fragment's arguments and parsed back in onViewCreated,
 * so it survives fragment recreation. The view binding exists only between onCreateView and
 * onDestroyView. The header action toggles the results text and disables itself until a
 * DeferredAction posted on the main thread runs.
 */
package polls

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.BaseFragment
import app.schedule.DeferredAction
import com.google.gson.Gson
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentPollResultsBinding
import com.torritra.models.dorteRex.PollListItem

/**
 * A poll's results (the poll as JSON in the "POLL" argument): its question and each option's
 * share of the votes, from the poll's own counts. The header's action shows or hides the
 * results; it is enabled again half a second after a tap (DeferredAction kind 16).
 */
class PollResultsFragment : BaseFragment() {

    companion object {
        /** The constant the optimised build left on this class; DeferredAction only reads it. */
        const val CONSTANT = 0

        val TAG: String = PollResultsFragment::class.java.simpleName

        fun newInstance(poll: PollListItem): PollResultsFragment = PollResultsFragment().apply {
            arguments = Bundle().apply { putString("POLL", Gson().toJson(poll)) }
        }
    }

    private var _binding: FragmentPollResultsBinding? = null

    /**
     * The non-null assertion throws if this is called before onCreateView or after onDestroyView.
     */
    fun getBinding(): FragmentPollResultsBinding = _binding!!

    /**
     * Starts true, matching the visible results and the HIDE_RESULTS title set in onViewCreated.
     */
    private var resultsShown = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPollResultsBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves poll null, and the question and the results then both show as
        // empty.
        val poll = arguments?.getString("POLL")?.let { Gson().fromJson(it, PollListItem::class.java) }
        val binding = getBinding()
        binding.tvPollQuestion.text = poll?.pollQuestion.orEmpty()
        binding.tvPollResults.text = resultLines(poll)
        binding.toolbar.tvHeaderTitle.setText(R.string.HIDE_RESULTS)
        binding.toolbar.actionView.setImageResource(android.R.drawable.ic_menu_view)
        binding.toolbar.actionView.setOnClickListener { action ->
            action.isEnabled = false
            resultsShown = !resultsShown
            binding.tvPollResults.visibility = if (resultsShown) View.VISIBLE else View.GONE
            binding.toolbar.tvHeaderTitle.setText(if (resultsShown) R.string.HIDE_RESULTS else R.string.SHOW_RESULTS)
            Handler(Looper.getMainLooper()).postDelayed(DeferredAction(this), 500L)
        }
    }

    /** One line per option: its title and its share of the votes, in whole percent. */
    private fun resultLines(poll: PollListItem?): String {
        val options = poll?.option.orEmpty()
        // A null count is treated as zero, both in the total and in each share.
        val total = options.sumOf { it.count ?: 0 }
        return options.joinToString("\n") { option ->
            val share = if (total == 0) 0 else (option.count ?: 0) * 100 / total
            "${option.title.orEmpty()}: $share%"
        }
    }

    override fun onDestroyView() {
        // Clearing the binding lets the destroyed view be garbage-collected while the fragment
        // itself lives on.
        _binding = null
        super.onDestroyView()
    }
}
