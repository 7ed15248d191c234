/*
 * Runs a room's join flow from one sheet. onCreateDialog shows the room it was given, starts a
 * room load whose answer ResponseCallback handles, and wires the join button. joinRoom disables
 * the button, shows progress and asks RoomViewModel to validate and join. On success,
 * openJoinedRoom stores the room in PreferenceStore and starts ViewAllNavigationActivity; on
 * error, the button is re-enabled and the message shown. Wherever an id is needed, room's id is
 * used when known, otherwise roomId.
 */
package bottomsheets

import android.content.Intent
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.login.LoginResponse
import com.google.gson.Gson
import com.torritra.ui.activity.ViewAllNavigationActivity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.torritra.response.ResponseCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.LayoutRoomDetailBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.viewmodels.room.RoomViewModel
import viewmodel.ViewModelFactoryProvider

/**
 * A room's details, from a room card. It shows the room it was given at once, then the
 * server's copy (ResponseCallback code 19 sets [room] and calls [setRoomData]; no room closes it).
 */
class RoomDetailBottomSheet(
    var room: RoomsItem?,
    val roomId: String
) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = RoomDetailBottomSheet::class.java.simpleName
    }

    /**
     * lateinit and set in onCreateDialog; setRoomData and joinRoom read it, so they need the
     * dialog to have been built.
     */
    lateinit var binding: LayoutRoomDetailBinding
    private val roomViewModel: RoomViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated with no parent and handed to the dialog, because the sheet builds its content
        // in onCreateDialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_room_detail, null, false)
        dialog.setContentView(binding.root)
        binding.imgClose.setOnClickListener { dismiss() }
        // The room passed in shows at once. The progress bar is then shown and stays up until the
        // server's copy arrives and setRoomData hides it again.
        setRoomData()
        binding.progressBar.visibility = View.VISIBLE
        // The fragment itself is the lifecycle owner here, since the content is set on the dialog
        // rather than returned from onCreateView.
        roomViewModel.roomResult.observe(this, ResponseCallback(this))
        roomViewModel.loadRoom(true, Request(Payload(RoomRequest())))
        // Joining the room opens it with its live users; a refusal shows its message.
        binding.btnJoinRoom.setOnClickListener { joinRoom() }
        // it.success?.data may be null; openJoinedRoom then still opens the room, with IS_HOST
        // false.
        roomViewModel.joinRoomSuccessResult.observe(this) { openJoinedRoom(it.success?.data) }
        roomViewModel.joinRoomError.observe(this) { error ->
            binding.progressBar.visibility = View.GONE
            binding.btnJoinRoom.isEnabled = true
            app.util.SnackbarHelper.showApiError(requireActivity(), error, "")
        }
        return dialog
    }

    /** Asks to join the room (validated first by the server). */
    fun joinRoom() {
        // Disabled until the join answers, so repeated taps send no second request; the error
        // observer turns it back on.
        binding.btnJoinRoom.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        val request = JoinRoomRequest()
        // The room's own id takes precedence; roomId is used when the sheet has no RoomsItem or
        // that item has no id.
        request.roomId = room?.id ?: roomId
        roomViewModel.validateAndJoinRoom(Request(Payload(request)))
    }

    /**
     * The room is joined: it is kept as the user's room, and its page opens with its live users,
     * as its host when [joined] lists the user as the room's HOST.
     */
    fun openJoinedRoom(joined: JoinRoomResponse? = null) {
        val joinedId = room?.id ?: roomId
        val activity = requireActivity()
        util.PreferenceStore.getInstance(activity.applicationContext)?.putBoolean("isUserJoinedInRoom", true)
        util.PreferenceStore.getInstance(activity.applicationContext)?.putString("roomId", joinedId)
        // The name falls back to the id, so a room without a name is stored and titled by its id.
        util.PreferenceStore.getInstance(activity.applicationContext)?.putString("roomNAME", room?.name ?: joinedId)
        val kept = util.PreferenceStore.getInstance(activity.applicationContext)?.getString("LoggedInUserData", "").orEmpty()
        // Empty stored login data means the user is unknown, so isHost is false.
        val userId = if (kept.isEmpty()) null else Gson().fromJson(kept, LoginResponse::class.java)?.id
        // Host only when some live user has this user's id and the role exactly "HOST"; a role of
        // "host" in lower case does not count.
        val isHost = userId != null && joined?.liveUserData?.any { it.userId == userId && it.role == "HOST" } == true
        activity.startActivity(
            Intent(activity, ViewAllNavigationActivity::class.java)
                .putExtra("LOAD_FRAGMENT", "ROOM")
                .putExtra("TITLE", room?.name ?: joinedId)
                .putExtra("ROOM_ID", joinedId)
                .putExtra("ROOM_TYPE", "Spectators")
                .putExtra("IS_HOST", isHost)
        )
        dismiss()
    }

    /** Shows [room]. */
    fun setRoomData() {
        binding.progressBar.visibility = View.GONE
        // Falls back from the name, to the room's id, to roomId, so the title is always some
        // non-null text.
        binding.txtRoomTitle.text = room?.name ?: room?.id ?: roomId
    }
}
