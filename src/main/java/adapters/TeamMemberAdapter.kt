/*
 * Builds each row as a plain padded TextView in code, shows the member's joined first and last
 * name, and reports taps to OnSelectListener with teamFilterActive passed through unchanged.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.dorteRex.MembersItem

/**
 * A booth's team members as a strip of names to filter a results page by. A tap tells the
 * listener the member's user id, the row's position and [teamFilterActive], which names the view
 * model the page loads with (false: its own, true: the multi-purpose one).
 */
class TeamMemberAdapter(
    private val members: List<MembersItem>,
    private val teamFilterActive: Boolean,
    private val listener: OnSelectListener
) : RecyclerView.Adapter<TeamMemberAdapter.MemberHolder>() {

    /** Told which team member was picked. */
    interface OnSelectListener {
        fun onTeamMemberSelected(teamFilterActive: Boolean, teamMemberId: String, position: Int)
    }

    class MemberHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
        MemberHolder(TextView(parent.context).apply {
            /**
             * Eight density-independent pixels converted to pixels and truncated: at density 1.5
             * this is 12, at 2.75 it is 22.
             */
            val padding = (8 * parent.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = members[position]
        holder.name.text = listOfNotNull(member.firstName, member.lastName).joinToString(" ")
        holder.name.setOnClickListener {
            val at = holder.adapterPosition
            // NO_POSITION means the row is being removed or not yet laid out, so the tap is
            // dropped instead of indexing members with -1.
            if (at != RecyclerView.NO_POSITION) {
                // A null userId is sent as an empty string.
                listener.onTeamMemberSelected(teamFilterActive, members[at].userId.orEmpty(), at)
            }
        }
    }

    override fun getItemCount(): Int = members.size
}
