/*
 * Fills one booth-member row per MembersItem and makes a tap on the row open NewChatActivity aimed
 * at that member. The list may hold null entries. Every field read is null-safe, so a null member
 * binds an empty name and designation, and tapping it opens a chat with a null target.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.MembersItem
import com.torritra.ui.activity.chat.NewChatActivity

/** The team members of a booth: name, designation and organisation; a tap opens the chat with the member. */
class MembersAdapter(
    val members: ArrayList<MembersItem?>,
    val context: Context?,
    val activity: Activity?
) : RecyclerView.Adapter<MembersAdapter.MemberViewHolder>() {

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvMemberName: TextView = view.findViewById<TextView>(R.id.tvMemberName)!!
        val tvMemberDesignation: TextView = view.findViewById<TextView>(R.id.tvMemberDesignation)!!
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_booth_member, parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = members[position]
        // Missing name parts are dropped before joining: firstName "A" with lastName "B" gives "A
        // B", "A" with null gives "A", and both null give an empty name.
        holder.tvMemberName.text = listOfNotNull(member?.firstName, member?.lastName).joinToString(" ")
        // Empty strings are dropped as well as nulls: designation "" with organisation "X" shows
        // "X", with no stray comma.
        holder.tvMemberDesignation.text =
            listOfNotNull(member?.designation, member?.organisationName).filter { it.isNotEmpty() }.joinToString(", ")
        holder.itemView.setOnClickListener {
            // The chat opens with an empty CHAT_ID and the member's userId as target, titled with
            // the name as bound. With a null activity the tap does nothing.
            activity?.startActivity(Intent(activity, NewChatActivity::class.java)
                .putExtra("IsFromChatMessages", true).putExtra("CHAT_ID", "").putExtra("TARGET_ID", member?.userId)
                .putExtra("CHAT_NAME", holder.tvMemberName.text.toString()))
        }
    }
}
