/*
 * Shows each blocked user's name in a row with an Unblock button, whose click listener is built by
 * k_2 from this adapter and the row's position. A null list shows no rows, and a null entry shows
 * a row with an empty name.
 */
package com.torritra.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemBlockedUserBinding
import com.torritra.models.block.user.BlockedUsers

/**
 * The users the current user has blocked, each with an Unblock button that reports UNBLOCK to
 * [listener] (k_2 kind 1).
 */
class BlockedUsersAdapter(
    @JvmField var blockedUsers: MutableList<BlockedUsers?>?,
    @JvmField val listener: BlockedUserActionListener
) : RecyclerView.Adapter<BlockedUsersAdapter.ViewHolder>() {

    enum class ActionType { UNBLOCK }

    fun interface BlockedUserActionListener {
        fun onAction(user: BlockedUsers, position: Int, action: ActionType)
    }

    object BlockedUsersAdapterConstants {
        const val ID = 0
    }

    /** The same list under the name the blocked-users screen uses. */
    val blockedUserList: MutableList<BlockedUsers?>?
        get() = blockedUsers

    class ViewHolder(val binding: ItemBlockedUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBlockedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = blockedUsers?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = blockedUsers?.get(position)
        // Only the non-null name parts are joined, so firstName "A" with no lastName shows "A"
        // with no trailing space, and a null entry shows an empty name.
        holder.binding.tvUserName.text = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        holder.binding.btnUnblock.setText(R.string.UNBLOCK)
        // A new listener is set on every bind, so a recycled holder carries the position of the
        // row it now shows.
        holder.binding.btnUnblock.setOnClickListener(k_2(this, position))
    }
}
