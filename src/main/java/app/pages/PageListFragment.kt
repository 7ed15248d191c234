package app.pages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.BaseFragment
import com.torritra.hrtech.databinding.FragmentPagedListBinding

/**
 * A list page loaded a page at a time: the callback dispatcher (kind 28) shows the progress bar
 * and, half a second later, asks for the next page ([loadNextPage], through LoadMoreRunnable)
 * when the user scrolls to the bottom. The rows and the call come from the screen built on it.
 */
open class PageListFragment : BaseFragment() {

    private lateinit var pageBinding: FragmentPagedListBinding

    @JvmField
    var isLoading = false

    @JvmField
    var isLastPage = false

    /** The page asked for next. */
    @JvmField
    var page = 1

    /** The context the page was attached with. */
    lateinit var hostContext: Context

    fun getBinding(): FragmentPagedListBinding = pageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostContext = requireContext()
        pageBinding = FragmentPagedListBinding.inflate(inflater, container, false)
        pageBinding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        pageBinding.progressBar.visibility = View.GONE
        return pageBinding.root
    }

    /** Asks for page [page] + 1; a screen built on this one makes the call. */
    open fun loadNextPage() {
        page++
    }
}
