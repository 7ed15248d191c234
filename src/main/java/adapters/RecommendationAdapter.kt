/*
 * Binds each MembersItem to its card by building the display name, the designation line and the
 * picture address from the member's nullable fields. Taps go through the single-method
 * MemberClickListener.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.SnackbarHelper
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemRecommendationBinding
import com.torritra.models.dorteRex.MembersItem

/**
 * The people recommended to the user, in a horizontal row above the attendee list: picture, name
 * and "designation at organisation"; a tap hands the member to [listener].
 */
class RecommendationAdapter(
    val members: List<MembersItem>,
    val screenName: String,
    val activity: Activity,
    val context: Context,
    val listener: MemberClickListener
) : RecyclerView.Adapter<RecommendationAdapter.ViewHolder>() {

    fun interface MemberClickListener {
        fun onMemberClick(member: MembersItem, position: Int)
    }

    class ViewHolder(val binding: ItemRecommendationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = members.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = members[position]
        // Null name parts are dropped before joining, so a member with only a first name gets no
        // trailing space, and one with neither gets an empty name.
        holder.binding.tvMemberName.text = listOfNotNull(member.firstName, member.lastName).joinToString(" ")
        val designation = member.designation.orEmpty()
        val organisation = member.organisationName.orEmpty()
        // The localised AT word goes between the two only when both are present; if either is
        // empty the other is shown alone, and with both empty the line is blank.
        holder.binding.tvMemberDesignation.text =
            if (designation.isNotEmpty() && organisation.isNotEmpty()) {
                "$designation ${context.getString(R.string.AT)} $organisation"
            } else {
                designation + organisation
            }
        val thumb = member.profilePictures?.thumb
        // A missing thumbnail passes null instead of an address made from the folder alone,
        // together with initials taken from the first name.
        SnackbarHelper.loadImage(
            context, holder.binding.imgMember, null,
            if (thumb.isNullOrEmpty()) null else Store.imageBaseUrl + "profile/" + thumb,
            SnackbarHelper.getInitials(member.firstName)
        )
        // adapterPosition is read at tap time, so the listener gets the row's current place.
        holder.itemView.setOnClickListener { listener.onMemberClick(member, holder.adapterPosition) }
    }
}
