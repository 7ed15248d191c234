package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DispatchListener
import app.event.BaseFragment
import booth.BoothAdapter
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentBoothListPageBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel

/**
 * The booths of one category (the CATEGORY argument; none: all booths) as a page in a scroll
 * view, whose scrolling DispatchListener (kind 18) watches; a booth opens its profile.
 */
class DorteRexListFragment : BaseFragment() {

    companion object {
        val TAG: String = DorteRexListFragment::class.java.simpleName
    }

    lateinit var binding: FragmentBoothListPageBinding
    var category = ""
    val exhibitors = ArrayList<ExhibitorsItem?>()

    private val exhibitorListViewModel: ExhibitorListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBoothListPageBinding.inflate(inflater, container, false)
        category = arguments?.getString("CATEGORY").orEmpty()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBooths.layoutManager = LinearLayoutManager(requireContext())
        val adapter = BoothAdapter(exhibitors, requireActivity(), TAG)
        binding.rvBooths.adapter = adapter
        binding.emptyView.setText(R.string.NO_RESULT_FOUND)
        binding.nestedScrollView.setOnScrollChangeListener(DispatchListener(this))
        exhibitorListViewModel.exhibitorListResponse.observe(viewLifecycleOwner) { response ->
            exhibitors.clear()
            exhibitors.addAll(response?.success?.data?.exhibitors.orEmpty())
            adapter.notifyDataSetChanged()
            binding.emptyView.visibility = if (exhibitors.isEmpty()) View.VISIBLE else View.GONE
        }
        val request = ExhibitorListRequest()
        request.categoryList = if (category.isEmpty()) emptyList() else listOf(category)
        request.currentPage = 0
        request.limit = 50
        exhibitorListViewModel.loadExhibitors(false, Request(Payload(request)))
    }
}
