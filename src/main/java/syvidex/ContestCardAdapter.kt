/*
 * Renders contest entries from a list that is nullable and can be replaced; a null list shows no
 * cards. Each bind fills the card's texts and gives the more icon a listener built from this
 * adapter, the holder, the bound position and the item.
 */
package syvidex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedActionListener
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemContestCardBinding
import com.torritra.models.contest.ResponseContestItem

/**
 * Contest entries as cards: the author, the entry's text and its likes, with a more-options icon
 * that FeedActionListener hands to [listener] (onMoreClick). A deleted entry is taken out of
 * [items] by the feed observer.
 */
class ContestCardAdapter(
    @JvmField var items: ArrayList<ResponseContestItem>?,
    @JvmField val listener: ContestCardListener
) : RecyclerView.Adapter<ContestCardAdapter.ContestCardViewHolder>() {

    fun interface ContestCardListener {
        fun onMoreClick(anchor: View, position: Int, item: ResponseContestItem)
    }

    class ContestCardViewHolder(val binding: ItemContestCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestCardViewHolder =
        ContestCardViewHolder(ItemContestCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * items is a public var, so a caller that replaces it or removes entries must notify the
     * adapter.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ContestCardViewHolder, position: Int) {
        // Returns early only when items is null.
        val item = items?.get(position) ?: return
        holder.binding.nameContainer.tvUserName.text =
            listOfNotNull(item.user?.firstName, item.user?.lastName).joinToString(" ")
        // Shows comment, falls back to info, then to an empty string.
        holder.binding.tvComment.text = item.comment ?: item.info ?: ""
        holder.binding.tvLikes.text = (item.likes ?: 0).toString()
        // The position is captured at bind time, so if items changes without a rebind it can point
        // at a different row.
        holder.binding.nameContainer.ivMore.setOnClickListener(FeedActionListener(this, holder, position, item))
    }
}
