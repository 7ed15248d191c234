/*
 * Binds one row per user id and turns a tap into a one-item popup. The popup's single action
 * depends on the list type and the banned flag, and its click goes to FeedActionListener with the
 * popup, this adapter, the user's id and the row. userIds and userNames match by index, and the
 * row count follows userIds.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.ExhibitorFragment
import app.feed.FeedActionListener
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import kc.ItemTimezoneBinding

/**
 * The users of one list of a live room ([listType]: "Spectators", or the speakers), as the room's
 * moderator sees them. A tap on a user opens the moderator's action: a spectator is banned (or let
 * back when the list shows the [banned] ones), anyone else has audio and video turned off
 * (FeedActionListener type 6, sent through [viewModel] and told to [fragment]).
 */
class RoomUserAdapter(
    @JvmField val context: Context,
    @JvmField val activity: Activity,
    @JvmField val listType: String,
    @JvmField val banned: Boolean,
    @JvmField val userIds: ArrayList<String>,
    @JvmField val userNames: ArrayList<String>,
    @JvmField var fragment: ExhibitorFragment?,
    @JvmField var viewModel: UserInteractionViewModel?
) : RecyclerView.Adapter<RoomUserAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTimezoneBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTimezoneBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * The rows follow the ids, not the names.
     */
    override fun getItemCount(): Int = userIds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Shows the name at the same index, or the id itself when the names list is shorter: with
        // three ids and two names, the third row shows its id.
        holder.binding.text.text = userNames.getOrNull(position) ?: userIds[position]
        // The shared row layout's check mark is always hidden in this list.
        holder.binding.check.visibility = View.GONE
        holder.binding.item.setOnClickListener { anchor ->
            val row = holder.adapterPosition
            // The position is read when the row is tapped, because the bound one can be stale
            // after inserts or removals; NO_POSITION means the row is leaving, so the tap is
            // dropped.
            if (row == RecyclerView.NO_POSITION) return@setOnClickListener
            showActions(anchor, row)
        }
    }

    /** Opens the moderator's action on the user at [row] below [anchor]. */
    fun showActions(anchor: View, row: Int) {
        val actionView = TextView(context)
        // 12 dp on every side, converted to pixels for this screen.
        val padding = SnackbarHelper.dpToPx(context.resources, 12)
        actionView.setPadding(padding, padding, padding, padding)
        // A spectators list offers UNBAN when it shows banned users and BAN otherwise; every other
        // list offers TURN_OFF_AV.
        actionView.text = context.getString(
            if (listType == "Spectators") (if (banned) R.string.UNBAN else R.string.BAN) else R.string.TURN_OFF_AV
        )
        // -2 is WRAP_CONTENT for both width and height, and the final true makes the popup
        // focusable.
        val popupWindow = PopupWindow(actionView, -2, -2, true)
        // The id is taken from row as it is now, so the action targets the user the tap landed on.
        actionView.setOnClickListener(FeedActionListener(popupWindow, this, userIds[row], row))
        popupWindow.showAsDropDown(anchor)
    }
}
