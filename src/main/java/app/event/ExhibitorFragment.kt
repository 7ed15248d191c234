/*
 * Drives two paged lists on one screen from three view models. The room's live users are loaded
 * through RoomViewModel and answered into ResponseCallback. The event's booths are loaded through
 * ExhibitorListViewModel and appended by showExhibitors into the list that BoothAdapter shares.
 * onViewCreated wires the spectator switch, the scroll listener and the host's extra actions, then
 * observes and fires the first request of each list. Both lists ask for PAGE_LIMIT rows at a time
 * and share the isLoading flag, and hostContext, set in onAttach, must exist before any load runs.
 */
package app.event

import adapters.LiveUsersAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackDispatcher
import app.schedule.UserActionBottomSheet
import app.torritra.response.ResponseCallback
import booth.BoothAdapter
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentExhibitorLiveBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import network.NetworkUtils
import app.util.SnackbarHelper

/**
 * The Exhibitors tab with its live room: the people live in the exhibition room (a page at a time
 * through the room view model, shown by ResponseCallback code 26, spectators behind the switch in
 * a "Spectators" room) above the event's booths (a page at a time through the exhibitor list view
 * model; scrolling to the end asks for the next page, CallbackDispatcher code 22 and DeferredAction
 * code 6). Arguments: ROOM_ID, ROOM_TYPE and IS_HOST (the room's host moderates it: its more
 * actions, and a tap on a live user).
 */
class ExhibitorFragment : BaseFragment() {

    companion object {
        const val CONSTANT = 0
        val TAG: String = ExhibitorFragment::class.java.simpleName
        /**
         * Rows per request, for both the live users and the booths.
         */
        const val PAGE_LIMIT = 10
    }

    private lateinit var binding: FragmentExhibitorLiveBinding
    /**
     * Set in onAttach, so it is there from onViewCreated on; the layout managers and the network
     * check read it.
     */
    lateinit var hostContext: Context

    private val roomViewModel: RoomViewModel by viewModels()
    private val exhibitorListViewModel: ExhibitorListViewModel by viewModels()
    /**
     * Renames this property's JVM getter so it doesn't clash with the explicit
     * getUserInteractionViewModel() below.
     */
    @get:JvmName("userInteractionViewModelValue")
    private val userInteractionViewModel: UserInteractionViewModel by viewModels()

    /** The room's type; in a "Spectators" room the switch shows or hides the spectators. */
    var roomType = ""
    var roomId = ""
    var isHost = false

    /** The live users loaded so far, and their paging (pages from 0). */
    val liveUserList = ArrayList<LiveUserDataItem>()
    var currentPage = 0
    var totalPages = 0

    /** The booths loaded so far, and their paging: the next page and how many booths are in. */
    @JvmField var items = ArrayList<ExhibitorsItem?>()
    @JvmField var page = 0
    /**
     * Equals items.size after every booth answer; for example, 10 booths and then 4 more leave
     * offset at 14.
     */
    @JvmField var offset = 0

    /**
     * Exposed as plain Java fields for the package's callback classes; both load calls set
     * isLoading to true.
     */
    @JvmField var isLastPage = false
    @JvmField var isLoading = false

    fun getBinding(): FragmentExhibitorLiveBinding = binding

    fun getHostActivity(): Activity = requireActivity()

    fun getUserInteractionViewModel(): UserInteractionViewModel = userInteractionViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExhibitorLiveBinding.inflate(inflater, container, false)
        // Missing arguments fall back to an empty id and type and to a non-host, so a bare
        // fragment still builds its view.
        roomId = arguments?.getString("ROOM_ID").orEmpty()
        roomType = arguments?.getString("ROOM_TYPE").orEmpty()
        isHost = arguments?.getBoolean("IS_HOST") ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLiveUsers.layoutManager = LinearLayoutManager(hostContext)
        // Each list shows a shimmer of placeholder rows until its first answer; showExhibitors
        // hides the booths' shimmer.
        binding.rvLiveUsers.setDemoLayoutReference(R.layout.delegates_list_item_shim_placeholder)
        binding.rvLiveUsers.showShimmerAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.setDemoLayoutReference(R.layout.item_bookmark_booth_shimmer)
        // The adapter holds the same items list that showExhibitors appends to, so a new page
        // needs only a notify.
        binding.recyclerView.adapter = BoothAdapter(items, requireActivity(), TAG)
        binding.recyclerView.showShimmerAdapter()
        // The switch exists only in a Spectators room; elsewhere it is gone and can't change the
        // adapter's showSpectators.
        binding.switchSpectators.visibility = if (roomType == "Spectators") View.VISIBLE else View.GONE
        // Checked before the listener is attached, so setting the starting state fires no
        // callback.
        binding.switchSpectators.isChecked = true
        // A toggle has no effect while the live users' adapter is not a LiveUsersAdapter.
        binding.switchSpectators.setOnCheckedChangeListener { _, isChecked ->
            (binding.rvLiveUsers.adapter as? LiveUsersAdapter)?.showSpectators = isChecked
        }
        // Paging follows the outer scroll view's position, which is handed to CallbackDispatcher
        // along with this fragment.
        binding.nestedScrollView.setOnScrollChangeListener(CallbackDispatcher(this))
        // The room's host sees its raised hands and banned spectators (UserActionBottomSheet "more").
        if (isHost) {
            binding.txtMoreActions.visibility = View.VISIBLE
            binding.txtMoreActions.setOnClickListener {
                // Shown on childFragmentManager, so the sheet's lifecycle is tied to this
                // fragment.
                UserActionBottomSheet("more").show(childFragmentManager, UserActionBottomSheet.TAG)
            }
        }

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again with a new view.
        roomViewModel.joinRoomResult.observe(viewLifecycleOwner, ResponseCallback(this))
        exhibitorListViewModel.exhibitorListResponse.observe(viewLifecycleOwner) { showExhibitors(it) }
        // A refused moderation shows the server's message and the live users as they are.
        userInteractionViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            SnackbarHelper.showApiError(requireActivity(), error, "")
            // Resetting to page 0 before loadLiveUsers makes the reload ask for the first page,
            // not the page after the failure.
            currentPage = 0
            loadLiveUsers()
        }
        loadLiveUsers()
        loadExhibitors()
    }

    /** Asks for the page currentPage of the room's live users. */
    fun loadLiveUsers() {
        isLoading = true
        // Built fresh on every call from currentPage, so callers set currentPage before calling.
        val request = JoinRoomRequest()
        request.roomId = roomId
        request.page = currentPage
        request.limit = PAGE_LIMIT
        roomViewModel.loadLiveUsers(Request(Payload(request)))
    }

    /** Asks for the next page of booths. */
    fun loadExhibitors() {
        isLoading = true
        val request = ExhibitorListRequest()
        // page advances in showExhibitors when an answer comes, so two calls made before an answer
        // ask for the same page.
        request.currentPage = page
        request.limit = PAGE_LIMIT
        // The first argument is true when NetworkUtils reports no network.
        exhibitorListViewModel.loadExhibitors(!NetworkUtils.isNetworkAvailable(hostContext), Request(Payload(request)))
    }

    /** Loads the booths again from the page the paging is at (the first, after a reset). */
    fun loadItems() = loadExhibitors()

    /** A host acted on the live user at [position]: a spectator is banned and leaves the list. */
    fun onRoomUserAction(position: Int) {
        // The index check keeps a stale or out-of-range position from throwing; a user whose role
        // is not SPECTATOR stays listed.
        if (position in liveUserList.indices && liveUserList[position].role == "SPECTATOR") {
            liveUserList.removeAt(position)
            // Notifying with the same index lets the adapter redraw just the removed row.
            binding.rvLiveUsers.adapter?.notifyItemRemoved(position)
        }
    }

    private fun showExhibitors(response: CommonResponse<ExhibitorListResponse>?) {
        // isLoading is cleared and the shimmer hidden before the null check, so a failed or empty
        // answer still ends the loading state; page then stays put, and the next load asks for it
        // again.
        isLoading = false
        binding.recyclerView.hideShimmerAdapter()
        val data = response?.success?.data ?: return
        data.exhibitors?.let { items.addAll(it) }
        offset = items.size
        // Worked example: with totalPages 3, after the third answer page is 3 and isLastPage turns
        // true. A null totalPages counts as 0, so the first answer already marks the last page.
        page++
        isLastPage = page >= (data.totalPages ?: 0)
        // Every booth is redrawn, since the rows were appended straight into the shared list.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
