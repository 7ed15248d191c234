/*
 * Shows a paged list of booths in a RecyclerView, loaded through ExhibitorListViewModel.
 * onViewCreated sets up the adapter, a scroll listener and three LiveData observers, then asks for
 * page 0. The scroll listener advances currentPage and calls loadBooths when the last row comes
 * into view. showPage appends the answer to the list, or replaces the list when the page is 0. The
 * isLoading and isLastPage flags are shared by these paths: loadBooths sets isLoading, showPage
 * and the error observer clear it, and showPage works out isLastPage from the server's totalPages.
 */
package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackDispatcher
import booth.BoothAdapter
import com.torritra.hrtech.databinding.FragmentDorteRexBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import exhibitors.ExhibitorFilterPagerSheet
import network.NetworkUtils
import viewmodel.ViewModelFactoryProvider

/**
 * The event's booths (the VIRTUAL_BOOTH tab): a page at a time, the next when the list is
 * scrolled to its end; a booth opens its profile. A failed load shows the generic error
 * (CallbackDispatcher kind 16).
 */
class DorteRexFragment : Fragment() {

    lateinit var binding: FragmentDorteRexBinding
    lateinit var layoutManager: LinearLayoutManager
    /**
     * True from loadBooths until a page or an error arrives; while it is set the scroll listener
     * does not page, so one long scroll can't ask for the next page twice.
     */
    var isLoading = false
    /**
     * Set by showPage once currentPage + 1 reaches totalPages, and cleared again when a filter is
     * applied.
     */
    var isLastPage = false
    /**
     * Zero-based page index sent as the request's currentPage; page 0 also tells showPage to clear
     * the list before adding.
     */
    var currentPage = 0
    var pageLimit = 10
    var categoryList = ArrayList<String>()
    var tagList = ArrayList<String>()
    /**
     * BoothAdapter holds this same list, so showPage changes it in place and then notifies the
     * adapter instead of handing over a new list.
     */
    val exhibitors = ArrayList<ExhibitorsItem?>()
    var boothAdapter: BoothAdapter? = null

    /**
     * Uses the program's factory when ViewModelFactoryProvider gives one for this fragment, and
     * the framework default otherwise.
     */
    private val exhibitorListViewModel: ExhibitorListViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDorteRexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(requireContext())
        binding.rvBooths.layoutManager = layoutManager
        boothAdapter = BoothAdapter(exhibitors, requireActivity(), DorteRexFragment::class.java.simpleName)
        binding.rvBooths.adapter = boothAdapter
        binding.rvBooths.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pages only on a downward scroll (dy > 0) with the last row visible; e.g. with 10
                // rows loaded itemCount - 1 is 9, so seeing row 9 asks for the next page.
                if (dy > 0 && !isLoading && !isLastPage &&
                    layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
                ) {
                    // currentPage is raised before the request, so showPage sees a non-zero page
                    // and appends instead of clearing.
                    currentPage++
                    loadBooths()
                }
            }
        })
        exhibitorListViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        exhibitorListViewModel.exhibitorListResponse.observe(viewLifecycleOwner) { showPage(it) }
        // An error clears isLoading so paging can resume, and passes the error to
        // CallbackDispatcher.
        exhibitorListViewModel.error.observe(viewLifecycleOwner) { error ->
            isLoading = false
            CallbackDispatcher(this).accept(error)
        }
        binding.btnFilter.setOnClickListener { openFilter() }
        // The first request: page 0, with empty category and tag lists.
        loadBooths()
    }

    /**
     * The booths' filter sheet, with the categories and tags of the booths listed; what it applies
     * lists the booths of those categories and tags from the first page.
     */
    fun openFilter() {
        // The categories offered are the distinct, trimmed, non-blank categories of the booths
        // loaded so far, not of every booth in the event.
        val categories = ArrayList(exhibitors.mapNotNull { it?.category?.trim() }.filter { it.isNotEmpty() }.distinct())
        // Each booth keeps its tags in one comma-separated string; e.g. "AI, Cloud" and "Cloud"
        // give [AI, Cloud]. A null tags value becomes an empty string, whose single blank piece
        // the filter drops.
        val tags = ArrayList(exhibitors.flatMap { it?.tags.orEmpty().split(",") }.map { it.trim() }.filter { it.isNotEmpty() }.distinct())
        val sheet = ExhibitorFilterPagerSheet.newInstance(categories, categories, tags, tags)
        // Applying replaces both filters and restarts at page 0, so showPage clears the old rows
        // when the answer arrives.
        sheet.onApply = { pickedCategories, pickedTags ->
            categoryList = ArrayList(pickedCategories)
            tagList = ArrayList(pickedTags)
            currentPage = 0
            isLastPage = false
            loadBooths()
        }
        sheet.show(parentFragmentManager, ExhibitorFilterPagerSheet.TAG)
    }

    /** Asks for the page currentPage of the booths (of categoryList and tagList, when set). */
    fun loadBooths() {
        // Set before the call so the scroll listener cannot start a second request in the
        // meantime.
        isLoading = true
        val request = ExhibitorListRequest()
        request.categoryList = categoryList
        request.tagList = tagList
        request.currentPage = currentPage
        request.limit = pageLimit
        // The network state is read at call time and passed to the view model with the request,
        // wrapped in Payload and Request.
        exhibitorListViewModel.loadExhibitors(NetworkUtils.isNetworkAvailable(requireContext()), Request(Payload(request)))
    }

    private fun showPage(response: CommonResponse<ExhibitorListResponse>?) {
        isLoading = false
        val page = response?.success?.data
        // A response with an error or without data goes to CallbackDispatcher and leaves the list
        // unchanged.
        if (response?.error != null || page == null) {
            CallbackDispatcher(this).accept(response?.error)
            return
        }
        // Page 0 is a fresh list (the first load or a new filter), so the old rows are removed.
        if (currentPage == 0) exhibitors.clear()
        exhibitors.addAll(page.exhibitors.orEmpty())
        // E.g. currentPage 2 with totalPages 3 gives 3 >= 3, so this is the last page; a missing
        // totalPages counts as 0, which makes any page the last.
        isLastPage = currentPage + 1 >= (page.totalPages ?: 0)
        boothAdapter?.notifyDataSetChanged()
        // The empty state and the list depend on all the rows gathered so far, not only on this
        // page.
        binding.emptyLayout.visibility = if (exhibitors.isEmpty()) View.VISIBLE else View.GONE
        binding.rvBooths.visibility = if (exhibitors.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        val TAG: String = DorteRexFragment::class.java.simpleName
    }
}
