/*
 * Shows the room's live users from the shared liveUsers list, which is filtered on each call when
 * showSpectators is off. The count and the bound rows therefore always come from the same view of
 * the list. Each row shows the name and the raw role text. Only a host with an activity gets click
 * handlers, and only on non-host rows; all other rows have their handler cleared, so a recycled
 * view cannot keep a previous moderation action.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.ExhibitorFragment
import app.timezone.RoomUserAdapter
import com.torritra.hrtech.databinding.ItemLiveUserBinding
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel

/**
 * The people live in a room (ResponseCallback code 26 builds it over [liveUsers], the fragment's
 * list, and notifies it as pages arrive): each row shows the person's name and role. In a
 * "Spectators" room the spectators are listed only while [showSpectators] is on; the hosts and
 * presenters always are. The room's host ([isHost]) taps another user to moderate them.
 */
class LiveUsersAdapter(
    val roomType: String?,
    val activity: Activity?,
    val context: Context,
    val isHost: Boolean,
    val viewModel: UserInteractionViewModel?,
    val fragment: ExhibitorFragment?,
    val isCompact: Boolean,
    val liveUsers: ArrayList<LiveUserDataItem>
) : RecyclerView.Adapter<LiveUsersAdapter.LiveUserViewHolder>() {

    class LiveUserViewHolder(val binding: ItemLiveUserBinding) : RecyclerView.ViewHolder(binding.root)

    /** Whether the spectators are listed too; the list redraws when it changes. */
    var showSpectators: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A new filtered list is built on every call, so getItemCount and each bind filter again; the
     * role test is an exact, case-sensitive text match.
     */
    private fun shown(): List<LiveUserDataItem> =
        if (showSpectators) liveUsers else liveUsers.filter { it.role != "SPECTATOR" }

    override fun getItemCount(): Int = shown().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveUserViewHolder =
        LiveUserViewHolder(ItemLiveUserBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: LiveUserViewHolder, position: Int) {
        // Positions refer to the filtered list, so with spectators hidden, position 0 is the first
        // non-spectator.
        val user = shown()[position]
        holder.binding.tvLiveUserName.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
        holder.binding.tvLiveUserRole.text = user.role.orEmpty()
        // The room's host moderates the others: a spectator is banned, anyone else has audio
        // and video turned off (RoomUserAdapter's action, at the user's place in [liveUsers]).
        if (isHost && activity != null && user.role != "HOST") {
            holder.binding.root.setOnClickListener { anchor ->
                val listType = if (user.role == "SPECTATOR") "Spectators" else "Speakers"
                // The id and name lists cover every live user, spectators included, so the index
                // passed below is taken from liveUsers, not from the shown position.
                val ids = ArrayList(liveUsers.map { it.userId.orEmpty() })
                val names = ArrayList(liveUsers.map { listOfNotNull(it.firstName, it.lastName).joinToString(" ") })
                RoomUserAdapter(context, activity, listType, false, ids, names, fragment, viewModel)
                    .showActions(anchor, liveUsers.indexOf(user))
            }
        } else {
            holder.binding.root.setOnClickListener(null)
        }
    }
}
