package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemRoomBinding
import com.google.android.exoplayer2.ui.n_2
import com.torritra.models.roomresponse.RoomsItem

/**
 * The rooms of a booth (or of the event), one card each; a tap opens the room's detail sheet
 * (n_2 kind 11).
 */
class RoomsAdapter(
    val roomsList: ArrayList<RoomsItem?>,
    val activity: Activity,
    val context: Context,
    val source: String
) : RecyclerView.Adapter<RoomsAdapter.RoomViewHolder>() {

    inner class RoomViewHolder(var binding: ItemRoomBinding?) : RecyclerView.ViewHolder(binding!!.root)

    override fun getItemCount(): Int = roomsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(ItemRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = roomsList[position]
        holder.binding!!.tvRoomName.text = room?.id.orEmpty()
        holder.binding!!.layoutRoom.setOnClickListener(n_2(holder, this))
    }
}
