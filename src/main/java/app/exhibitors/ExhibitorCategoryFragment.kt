/*
 * Shows one page of booths for a category. onCreateView reads the category name, and onViewCreated
 * binds the list and button, observes loading and results, and then asks for page 0 with PAGE_SIZE
 * booths. The adapter and the observer share the exhibitors list, which each answer clears and
 * refills, so the rows always match the latest answer.
 */
package app.exhibitors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.BaseFragment
import app.schedule.DispatchingClickListener
import booth.BoothAdapter
import com.torritra.hrtech.databinding.FragmentExhibitorCategoryBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import network.NetworkUtils

/**
 * One category of booths (argument "EXHIBITOR CATEGORY"): its first booths through
 * ExhibitorListViewModel, and a "view all" button that opens the search of the whole category
 * (DispatchingClickListener, kind 5).
 */
class ExhibitorCategoryFragment : BaseFragment() {

    lateinit var binding: FragmentExhibitorCategoryBinding

    /**
     * Built with the fragment's default factory. It is created on first use in onViewCreated.
     */
    private val exhibitorListViewModel: ExhibitorListViewModel by viewModels()

    /** The category's name, which the search is opened with. */
    @JvmField var exhibitorCategory: String = ""

    /**
     * Holds nullable items, the same list object the adapter is given.
     */
    val exhibitors = ArrayList<ExhibitorsItem?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExhibitorCategoryBinding.inflate(inflater, container, false)
        // A missing argument leaves an empty name. That empty name is still sent as a one-element
        // category list.
        exhibitorCategory = arguments?.getString("EXHIBITOR CATEGORY").orEmpty()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCategoryName.text = exhibitorCategory
        binding.rvBooths.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given this class's simple name along with the shared list and the
        // activity.
        binding.rvBooths.adapter = BoothAdapter(exhibitors, requireActivity(), ExhibitorCategoryFragment::class.java.simpleName)
        // The listener gets this fragment, and exhibitorCategory is a public JvmField.
        binding.btnViewAll.setOnClickListener(DispatchingClickListener(requireContext(), this))
        exhibitorListViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        exhibitorListViewModel.exhibitorListResponse.observe(viewLifecycleOwner) { response ->
            exhibitors.clear()
            response?.success?.data?.exhibitors?.let { exhibitors.addAll(it) }
            binding.rvBooths.adapter?.notifyDataSetChanged()
            binding.emptyLayout.visibility = if (exhibitors.isEmpty()) View.VISIBLE else View.GONE
        }
        // Only page 0 is requested. Nothing here asks for more pages.
        exhibitorListViewModel.loadExhibitors(
            NetworkUtils.isNetworkAvailable(requireContext()),
            Request(Payload(ExhibitorListRequest(categoryList = listOf(exhibitorCategory), currentPage = 0, limit = PAGE_SIZE)))
        )
    }

    companion object {
        /**
         * The largest number of booths one request asks for.
         */
        const val PAGE_SIZE = 10
    }
}
