/*
 * Binds each nullable RoomsItem to a card that shows its name, and wires the card to a
 * ClickActionListener built from the binding, the room and the adapter.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import bindings.ItemRoomBinding
import com.torritra.models.roomresponse.RoomsItem

/**
 * Rooms as cards (the rooms tab, a booth's rooms). A card opens the room's details
 * (ClickActionListener code 8) and stays disabled while the sheet opens.
 */
class RoomsAdapter(
    val roomsList: ArrayList<RoomsItem?>,
    val activity: Activity,
    val context: Context,
    val source: String
) : RecyclerView.Adapter<RoomsAdapter.RoomViewHolder>() {

    class RoomViewHolder(val binding: ItemRoomBinding?) : RecyclerView.ViewHolder(binding!!.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(ItemRoomBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        /**
         * A null entry still counts in getItemCount but gets no name or listener.
         */
        val room = roomsList[position] ?: return
        val binding = holder.binding!!
        /**
         * The name falls back to the room's id and then to an empty string.
         */
        binding.txtRoomName.text = room.name ?: room.id ?: ""
        /**
         * Enabled again on each bind, since a tap turns the card off while its sheet opens and a
         * recycled card must not stay off.
         */
        binding.cardRoom.isEnabled = true
        binding.cardRoom.setOnClickListener(ClickActionListener(binding, room, this))
    }

    override fun getItemCount(): Int = roomsList.size
}
