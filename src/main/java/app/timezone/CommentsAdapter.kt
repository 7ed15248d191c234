/*
 * Binds each comment in the list to a row showing its writer's name and its text, and wires two
 * taps per row. The name tap builds an n_2 with this adapter and the comment. The more icon builds
 * a FeedActionListener with the adapter, the holder, the bound position and the comment. Both
 * handlers therefore work with the item as it was when the row was bound.
 */
package app.timezone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedActionListener
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemCommentBinding
import com.torritra.models.feeds.CommentsItem

/**
 * The comments of a feed post. A tap on the writer's name opens their profile sheet; the more icon
 * opens the delete popup (FeedActionListener type 1, on the feed detail screen).
 */
class CommentsAdapter(
    @JvmField val context: Context,
    @JvmField val comments: ArrayList<CommentsItem>
) : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

    class CommentViewHolder(@JvmField val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = comments[position]
        val user = item.user
        holder.binding.tvCommentUser.text =
            listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        holder.binding.tvComment.text = item.comment ?: ""
        holder.binding.tvCommentUser.setOnClickListener(n_2(this, item))
        // Set visible on every bind, so no row, recycled or not, keeps the icon hidden.
        holder.binding.ivSelfMore.visibility = View.VISIBLE
        holder.binding.ivSelfMore.setOnClickListener(FeedActionListener(this, holder, position, item))
    }
}
