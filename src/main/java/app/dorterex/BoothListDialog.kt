/*
 * Lists one category's exhibitors in a bottom sheet. onCreateView reads the CATEGORY argument;
 * onViewCreated titles the sheet, sets a BoothAdapter over the exhibitors list, starts observing
 * the view model and then asks it for the first page. Each response replaces the list's contents
 * in place and notifies the adapter, and emptyLayout shows whenever nothing came back.
 */
package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import booth.BoothAdapter
import com.torritra.hrtech.databinding.DialogBoothListBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import network.NetworkUtils

/**
 * The booths of one category (the CATEGORY argument) as a bottom sheet; a booth opens its
 * profile.
 */
class BoothListDialog : HiltBoothListSheet() {

    lateinit var binding: DialogBoothListBinding
    var category = ""
    /**
     * A val refilled in place by the observer, so the instance passed to BoothAdapter stays the
     * one being updated.
     */
    val exhibitors = ArrayList<ExhibitorsItem?>()

    private val exhibitorListViewModel: ExhibitorListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBoothListBinding.inflate(inflater, container, false)
        category = arguments?.getString("CATEGORY").orEmpty()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCategory.text = category
        binding.rvBooths.layoutManager = LinearLayoutManager(requireContext())
        val adapter = BoothAdapter(exhibitors, requireActivity(), BoothListDialog::class.java.simpleName)
        binding.rvBooths.adapter = adapter
        // Tied to viewLifecycleOwner, so updates stop once the sheet's view is destroyed and
        // binding is not touched after that.
        exhibitorListViewModel.exhibitorListResponse.observe(viewLifecycleOwner) { response ->
            exhibitors.clear()
            // A null response, a missing success or a missing exhibitor list all give an empty
            // list, which then shows emptyLayout; null items inside the list are kept.
            exhibitors.addAll(response?.success?.data?.exhibitors.orEmpty())
            adapter.notifyDataSetChanged()
            binding.emptyLayout.visibility = if (exhibitors.isEmpty()) View.VISIBLE else View.GONE
        }
        val request = ExhibitorListRequest()
        // An empty category sends an empty filter list rather than a list holding an empty string;
        // CATEGORY "Design" sends ["Design"].
        request.categoryList = if (category.isEmpty()) emptyList() else listOf(category)
        // Only page 0 is asked for, with a limit of 50, and nothing here requests later pages.
        request.currentPage = 0
        request.limit = 50
        // The request is wrapped in Payload and then Request, and sent with the connectivity flag
        // read at this moment.
        exhibitorListViewModel.loadExhibitors(NetworkUtils.isNetworkAvailable(requireContext()), Request(Payload(request)))
    }

    companion object {
        val TAG: String = BoothListDialog::class.java.simpleName
    }
}
