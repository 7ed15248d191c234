/*
 * Binds each post in feedsList to a feed card showing the author and text, the like and comment
 * counts, the interested label and a poll block. Every bind stamps the post with its position and
 * attaches fresh handlers for the label, the more icon and the whole card. Because these are
 * renewed each time, recycled cards never keep a previous post's handlers. The poll block is
 * rebuilt from scratch on each bind, and a tapped option is passed to feedsFragment.vote.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickActionListener
import app.feed.FeedActionListener
import app.feed.FeedFragment
import bindings.FeedTextBinding
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.models.feeds.FeedsItem

/** The feed list's adapter under the name the interest click uses. */
typealias FeedsAdapter = FeedAdapter

/**
 * The posts of the event feed. A tap on a post opens it (FeedDetailActivity); its more icon goes
 * to [listener]; its "interested" label marks the user interested or, once they are, lists who is;
 * a poll post shows its options, which take the user's one vote.
 */
class FeedAdapter(
    @JvmField val mContext: Context,
    @JvmField val feedsList: ArrayList<FeedsItem>,
    @JvmField val feedsFragment: FeedFragment,
    @JvmField val listener: FeedListener
) : RecyclerView.Adapter<FeedAdapter.FeedViewHolder>() {

    /** What a post's more icon does. */
    interface FeedListener {
        fun onMoreClick(view: View, position: Int, feedsItem: FeedsItem)
    }

    /**
     * The holder's e() returns adapterPosition, which is -1 (NO_POSITION) while the row is being
     * removed or before layout.
     */
    class FeedViewHolder(@JvmField val binding: FeedTextBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The row's position in the adapter. */
        fun e(): Int = adapterPosition
    }

    /**
     * This is a read-only getter over mContext, so both names give the same context.
     */
    val context: Context
        get() = mContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder =
        FeedViewHolder(FeedTextBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun getItemCount(): Int = feedsList.size

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = feedsList[position]
        // The position is written into the item on each bind, so it holds the index from the last
        // bind and goes stale if rows move without rebinding.
        item.position = position
        val binding = holder.binding
        // A null count becomes 0, and only exactly 1 picks the singular string, so 0 and 2 both
        // use the plural; the number is passed as a string format argument.
        val likes = item.likeCount ?: 0
        val comments = item.commentCount ?: 0
        showPost(binding.feedNameContainer.tvFeedUserName, binding.tvFeedText, item)
        binding.feedFooter.tvLikeCount.text = mContext.getString(
            if (likes == 1) R.string.COUNT_LIKE else R.string.COUNT_LIKES, likes.toString()
        )
        binding.feedFooter.tvCommentCount.text = mContext.getString(
            if (comments == 1) R.string.COUNT_COMMENT else R.string.COUNT_COMMENTS, comments.toString()
        )
        // isIntrested is parsed with toBoolean, so only the text "true", in any case, counts; null
        // or any other text shows the plain interested label.
        binding.feedFooter.tvInterested.text = mContext.getString(
            if (item.isIntrested.toBoolean()) R.string.CHECK_TO_SEE_WHO_ALL_ARE_INTERESTED else R.string.SC_FEED_INTERESTED
        )
        binding.feedFooter.tvInterested.setOnClickListener(ClickActionListener(binding.feedFooter, this, item))
        binding.feedNameContainer.imgMore.setOnClickListener(FeedActionListener(this, binding, position, item))
        // The handler receives the holder, so it can read the row's current position at tap time.
        binding.root.setOnClickListener(n_2(this, holder))
        showPoll(binding, item)
    }

    companion object {
        /** Shows [item]'s author in [author] and its text in [text], as its row and its own screen (FeedDetailActivity) do. */
        @JvmStatic
        fun showPost(author: android.widget.TextView, text: android.widget.TextView, item: FeedsItem) {
            // Only the non-null parts of the name are joined, so a missing part adds no stray
            // space.
            author.text = listOfNotNull(item.user?.firstName, item.user?.lastName).joinToString(" ")
            text.text = item.feedComment ?: ""
        }
    }

    /** A poll post's options with their votes; until the user has voted, a tap on one votes for it. */
    private fun showPoll(binding: FeedTextBinding, item: FeedsItem) {
        val options = item.pollOptions.orEmpty()
        // Old option rows are removed first, because a recycled card still holds the previous
        // post's options.
        binding.llPollOptions.removeAllViews()
        binding.llPollOptions.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
        for (option in options) {
            val row = android.widget.TextView(mContext)
            // For example, an option "Yes" with a null vote count shows "Yes (0)".
            row.text = "${option.option} (${option.voteCount ?: 0})"
            // The option whose id equals votedOption is drawn bold, and the others are normal.
            row.setTypeface(null, if (option.id == item.votedOption) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            // Once votedOption is set, no row gets a listener, so a user can vote at most once
            // from here; a new TextView starts with no listener to clear.
            if (item.votedOption == null) row.setOnClickListener { feedsFragment.vote(item, option.id) }
            binding.llPollOptions.addView(row)
        }
    }
}
