package listing

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.PollListAdapter
import app.event.BaseFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentPollsListBinding
import com.torritra.models.dorteRex.PollListItem

/**
 * The polls of a session, a room or a booth ([pollSource]: SESSION, ...), a page at a time from
 * page 0: the response observer (kind 28) fills [pollItems], shows the empty state and makes the
 * rows' adapter; a row shows its poll's result.
 */
class PollsFragment(val pollSource: String = "SESSION") : BaseFragment() {

    lateinit var binding: FragmentPollsListBinding
    private lateinit var hostActivity: Activity

    @JvmField
    var isLoading = false

    /** The page asked for next (from 0). */
    @JvmField
    var currentPage = 0

    @JvmField
    var totalPages = 0

    @JvmField
    var hasMoreData = true

    /** The polls loaded so far. */
    val pollItems = ArrayList<PollListItem>()

    var pollAdapter: PollListAdapter? = null

    companion object {
        val TAG: String = PollsFragment::class.java.simpleName
    }

    /** The activity the list was opened in. */
    fun getHostActivity(): Activity = hostActivity

    /** Where the polls belong, as the rows' adapter is told. */
    fun getSourceType(): String = pollSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostActivity = requireActivity()
        binding = FragmentPollsListBinding.inflate(inflater, container, false)
        binding.rvPolls.layoutManager = LinearLayoutManager(requireContext())
        binding.emptyView.text = getString(R.string.NO_RESULT_FOUND)
        binding.emptyView.visibility = View.GONE
        return binding.root
    }

    /** Hides the list's loader once a page has come. */
    fun hideLoader() {
        binding.loaderView.visibility = View.GONE
    }

    /** [empty]: there are no polls, and the list gives way to the empty state. */
    fun showEmptyState(empty: Boolean) {
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvPolls.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
