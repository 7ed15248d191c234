/*
 * Gives paged list screens their layout and the isLoading and isLastPage flags. A subclass
 * overrides loadNextPage to fetch and append rows; the base version only ends the load and hides
 * the progress bar.
 */
package app.event

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritra.hrtech.databinding.FragmentPagedListBinding

/**
 * A list page loaded a page at a time: the callback dispatcher (kind 19) asks for the next page
 * when the user scrolls to the bottom, showing the progress bar until it has come; the response
 * observer (kind 24) shows a failed page's error. The rows come from the screen built on it.
 */
open class ListingFragment : BaseFragment() {

    private lateinit var pageBinding: FragmentPagedListBinding

    /**
     * Plain Java fields, so the package's scroll and deferred callbacks can read and set them
     * directly.
     */
    @JvmField
    var isLoading = false

    @JvmField
    var isLastPage = false

    /** The context the page was attached with. */
    lateinit var hostContext: Context

    fun getBinding(): FragmentPagedListBinding = pageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Taken in onCreateView, so it exists before the layout manager below needs it; reading it
        // any earlier throws, because it is lateinit.
        hostContext = requireContext()
        pageBinding = FragmentPagedListBinding.inflate(inflater, container, false)
        pageBinding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        pageBinding.progressBar.visibility = View.GONE
        return pageBinding.root
    }

    /**
     * Loads the page after the last one loaded (DeferredAction kind 19, half a second after the
     * scroll reached the bottom). This page has no rows of its own: the screen built on it loads
     * them; here the load just ends.
     */
    open fun loadNextPage() {
        isLoading = false
        pageBinding.progressBar.visibility = View.GONE
    }
}
