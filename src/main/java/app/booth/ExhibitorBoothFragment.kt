/*
 * Shows a booth's team members as a paged list. The first page loads when the view is created, and
 * each later page loads when the user scrolls down to the last row while no request is running.
 * Every request goes through the team-member view model, whose response is observed for as long as
 * the view lives. The public fields hold the paging state, the loaded members and their adapter,
 * which the bookmark listeners read and change.
 */
package app.booth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timezone.BookmarkAttendeeAdapter
import app.ui.ResponseObserver
import com.torritra.hrtech.databinding.FragmentExhibitorBoothBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import network.NetworkUtils
import viewmodel.ViewModelFactoryProvider

/**
 * The Team members tab of a booth's profile: the booth's members a page at a time (the next page
 * when the list is scrolled to its end). app.ui.ResponseObserver (kind 15) shows each page.
 */
class ExhibitorBoothFragment : Fragment() {

    lateinit var binding: FragmentExhibitorBoothBinding
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context

    /**
     * exhibitorId and isHost come from the arguments in onCreateView; without arguments they stay
     * 0 and false.
     */
    var exhibitorId = 0
    var isHost = false
    var isLoading = false
    var hasMorePages = true
    var currentPage = 0
    var totalPages = 0
    var pageLimit = 10
    var teamMembers = ArrayList<MembersItem?>()
    var teamMemberAdapter: BookmarkAttendeeAdapter? = null

    /**
     * A factory from the provider is used when it gives one; otherwise the fragment's default
     * factory builds the view model.
     */
    private val teamMemberViewModel: ExhibitorTeamMemberViewModel by viewModels {
        ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextToPass = context
        // The host is already set by the time onAttach runs, so requireActivity returns it here.
        activityToPass = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExhibitorBoothBinding.inflate(inflater, container, false)
        exhibitorId = arguments?.getInt("EXHIBITOR_ID") ?: 0
        isHost = arguments?.getBoolean("IS_HOST") ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(contextToPass)
        binding.teamMemberList.layoutManager = layoutManager
        binding.teamMemberList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 10 rows loaded, itemCount - 1 is 9, so once row 9 is visible
                // during a downward scroll the next page is requested.
                if (dy > 0 && !isLoading && hasMorePages &&
                    layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
                ) {
                    // The page number goes up before the request, so the first page is 0 and the
                    // next one is 1.
                    currentPage++
                    loadTeamMembers()
                }
            }
        })
        teamMemberViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        loadTeamMembers()
    }

    /** Asks for the page currentPage of the booth's members. */
    fun loadTeamMembers() {
        // While isLoading is true, the scroll listener requests no further page.
        isLoading = true
        val request = ExhibitorListRequest()
        request.exhibitorId = exhibitorId
        request.currentPage = currentPage
        request.limit = pageLimit
        teamMemberViewModel.loadTeamMembers(NetworkUtils.isNetworkAvailable(contextToPass), Request(Payload(request)))
    }

    companion object {
        val TAG: String = ExhibitorBoothFragment::class.java.simpleName

        /** The class marker CallbackDispatcher (kind 18) reads. */
        const val CLASS_INIT = 0
    }
}
