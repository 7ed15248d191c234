/*
 * Builds the rooms list once the view exists. loadRooms registers three observers on the room view
 * model, only the first time, and then asks for rooms. Both success streams rebuild the list
 * through showRooms, which also switches between the list and the empty layout. isLoading stays
 * true from the request until an answer is drawn.
 */
package listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.RoomsAdapter
import app.base.ResponseObserver
import app.event.BaseFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentLiveRoomsBinding
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.viewmodels.room.RoomViewModel

/**
 * The rooms open to the user (ViewAllNavigationActivity's ROOMS page; the rooms tab, with its
 * filter, is app.event.ChatFragment), as cards that open a room's details. A failed
 * load goes to app.base.ResponseObserver (code 26), which shows the list or the empty state.
 */
class LiveRoomsFragment : BaseFragment() {

    companion object {
        val TAG: String = LiveRoomsFragment::class.java.simpleName
    }

    lateinit var binding: FragmentLiveRoomsBinding
    /**
     * Scoped to this fragment, so the view model and its pending answers outlive a rebuilt view.
     */
    private val roomViewModel: RoomViewModel by viewModels()

    @JvmField var roomList = ArrayList<RoomsItem?>()
    @JvmField var currentPage = 0
    @JvmField var isLoading = false
    /**
     * Keeps loadRooms from adding a second set of observers; each extra set would draw every
     * answer again.
     */
    private var observing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_rooms, container, false)
        binding.rvLiveRooms.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadRooms()
    }

    fun loadRooms() {
        isLoading = true
        if (!observing) {
            observing = true
            // The observers are tied to the view's lifecycle, so they stop when the view is
            // destroyed.
            roomViewModel.roomResult.observe(viewLifecycleOwner) { showRooms(it) }
            roomViewModel.roomSuccessResult.observe(viewLifecycleOwner) { showRooms(it) }
            roomViewModel.roomError.observe(viewLifecycleOwner, ResponseObserver(this))
        }
        roomViewModel.loadRoom(true, Request(Payload(RoomRequest())))
    }

    private fun showRooms(response: CommonResponse<RoomResponse>?) {
        isLoading = false
        // The list is rebuilt, not appended to: a null response, or one without a room, leaves it
        // empty and shows the empty state.
        roomList.clear()
        response?.success?.data?.room?.let { roomList.add(it) }
        // A new adapter is made on every answer instead of a notify call, with TAG passed as the
        // caller's name.
        binding.rvLiveRooms.adapter = RoomsAdapter(roomList, requireActivity(), requireContext(), TAG)
        val empty = roomList.isEmpty()
        binding.rvLiveRooms.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            binding.emptyScreen.emptyTitle.text = getString(R.string.sc_session_no_rooms)
            binding.emptyScreen.emptyDescription.text = ""
        }
    }
}
