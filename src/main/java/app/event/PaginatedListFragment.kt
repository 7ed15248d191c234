/*
 * Base for paged lists. It inflates the layout with a vertical LinearLayoutManager, keeps counters
 * and flags as Java fields for the scroll dispatcher, and starts each load by showing the progress
 * bar.
 */
package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritra.hrtech.databinding.FragmentPagedListBinding

/**
 * A list page loaded a page at a time, counted by its rows: the callback dispatcher (kind 24)
 * asks for the next page ([loadNextPage]) once the last row is in view while more pages exist.
 * The rows and the call come from the screen built on it.
 */
open class PaginatedListFragment : BaseFragment() {

    lateinit var binding: FragmentPagedListBinding

    /**
     * The same manager the RecyclerView uses, kept so positions can be read without a cast.
     */
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    var visibleItemCount = 0

    @JvmField
    var totalItemCount = 0

    @JvmField
    var isLoading = false

    /**
     * Starts true, so more pages are assumed until an answer says otherwise.
     */
    @JvmField
    var hasMorePages = true

    /** The page asked for next (the dispatcher advances it before [loadNextPage]). */
    @JvmField
    var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPagedListBinding.inflate(inflater, container, false)
        val manager = LinearLayoutManager(requireContext())
        layoutManager = manager
        binding.recyclerView.layoutManager = manager
        binding.progressBar.visibility = View.GONE
        return binding.root
    }

    /** Asks for page [page]; a screen built on this one makes the call. */
    open fun loadNextPage() {
        binding.progressBar.visibility = View.VISIBLE
    }
}
