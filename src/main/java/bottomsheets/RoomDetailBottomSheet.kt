package bottomsheets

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
 * A room's details (M2), from a room card. It shows the room it was given at once, then the
 * server's copy (ResponseCallback code 19 sets [room] and calls [setRoomData]; no room closes it).
 */
class RoomDetailBottomSheet(
    var room: RoomsItem?,
    val roomId: String
) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = RoomDetailBottomSheet::class.java.simpleName
    }

    lateinit var binding: LayoutRoomDetailBinding
    private val roomViewModel: RoomViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider.getFactory(this) ?: defaultViewModelProviderFactory }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_room_detail, null, false)
        dialog.setContentView(binding.root)
        binding.imgClose.setOnClickListener { dismiss() }
        setRoomData()
        binding.progressBar.visibility = View.VISIBLE
        roomViewModel.roomResult.observe(this, ResponseCallback(this))
        roomViewModel.loadRoom(true, Request(Payload(RoomRequest())))
        return dialog
    }

    /** Shows [room]. */
    fun setRoomData() {
        binding.progressBar.visibility = View.GONE
        binding.txtRoomTitle.text = room?.name ?: room?.id ?: roomId
    }
}
