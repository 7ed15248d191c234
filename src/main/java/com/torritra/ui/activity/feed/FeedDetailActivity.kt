/*
 * Reads the post and its options from the intent, shows the post, then asks for the event's
 * navigation and the post's comments. Each answer arrives on a view model LiveData. Comment and
 * like answers are handled inline; they update feedsItem in place before updateFeed redraws the
 * counts. Navigation, post and delete answers go to FeedDetailObserver and ResponseObserver kinds
 * chosen by their number. The comments list is one ArrayList shared with CommentsAdapter, so it is
 * changed in place and the adapter is notified.
 */
package com.torritra.ui.activity.feed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.bindings.FeedDetailBinding
import app.feed.FeedActionClickListener
import app.feed.FeedDetailClickListener
import app.feed.FeedDetailObserver
import app.feed.FeedNavClickListener
import app.feed.ResponseObserver
import app.schedule.CommentEditDialog
import app.timezone.CommentsAdapter
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedRequest
import util.PreferenceStore
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel

/**
 * One feed post (intent extra "FeedsItem", opened from the feed list with "type" 4): its author
 * and text, its likes and comments. The user likes it (or takes the like back), opens its likers, reads and writes comments (the typed comment or
 * the comment sheet's text goes through FeedDetailClickListener), and deletes their own comment
 * from its popup. Commenting is off when the event's community settings say so.
 */
class FeedDetailActivity : BaseActivity<FeedDetailBinding>(FeedDetailActivity::class.java.simpleName),
    CommentEditDialog.CommentListener {

    /**
     * Read from the intent in onCreate and changed in place by the like and comment answers.
     */
    @JvmField var feedsItem: FeedsItem? = null
    @JvmField var navigateResponse: NavigateCallResponse? = null
    @JvmField var commentsAdapter: CommentsAdapter? = null
    /**
     * Read from the intent extra "commentFlag"; false when absent.
     */
    @JvmField var commentFlag: Boolean = false
    @JvmField var isCommentObserverAdded: Boolean = false
    /** The screen this one was opened from, handed on to the likes sheet. */
    @JvmField var fromScreen: String? = null
    /**
     * The intent's "type"; 0 when absent.
     */
    @JvmField var type: Int = 0
    /** Whether the user liked the post on this screen. */
    @JvmField var isLiked: Boolean = false

    val feedViewModel: FeedViewModel by viewModels()
    private val navigationViewModel: NavigationCallViewModel by viewModels()
    /**
     * commentsAdapter holds this same list, so it is filled in place rather than replaced.
     */
    private val comments = ArrayList<CommentsItem>()

    /** The post shown; the same as [feedsItem]. */
    val feedItem: FeedsItem?
        get() = feedsItem

    /**
     * This activity as a Context, for code that is handed the screen.
     */
    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<FeedDetailBinding>(this, R.layout.feed_detail)
        this.binding = binding
        feedsItem = intent.getParcelableExtra("FeedsItem")
        type = intent.getIntExtra("type", 0)
        // Falls back to this screen's own name when the caller gave none.
        fromScreen = intent.getStringExtra("fromScreen") ?: FeedDetailActivity::class.java.simpleName
        commentFlag = intent.getBooleanExtra("commentFlag", false)

        commentsAdapter = CommentsAdapter(this, comments)
        binding.rvComments.layoutManager = LinearLayoutManager(this)
        binding.rvComments.adapter = commentsAdapter

        // Each listener class picks its action from the number it is given; the same class with 0
        // and 1 handles the like count and the comment count.
        binding.ivBack.setOnClickListener(FeedNavClickListener(this, 0))
        binding.tvLikeCount.setOnClickListener(FeedActionClickListener(this, 0))
        binding.tvCommentCount.setOnClickListener(FeedActionClickListener(this, 1))
        binding.ivSend.setOnClickListener(FeedDetailClickListener(this, 2))
        binding.ivLike.setOnClickListener { likeFeed() }

        // Navigation and post answers go to FeedDetailObserver kinds 0 and 1, and delete answers
        // go to ResponseObserver kind 0.
        navigationViewModel.navigateResponse.observe(this, FeedDetailObserver(this, 0))
        feedViewModel.postResponse.observe(this, FeedDetailObserver(this, 1))
        feedViewModel.deleteCommentResponse.observe(this, ResponseObserver(this, 0))
        feedViewModel.commentResponse.observe(this) { response ->
            val thread = response?.success?.data ?: return@observe
            comments.clear()
            comments.addAll(thread.comments.orEmpty())
            commentsAdapter?.notifyDataSetChanged()
            feedsItem?.let { item ->
                item.commentCount = thread.totalComments ?: comments.size
                updateFeed(item)
            }
        }
        feedViewModel.likeResponse.observe(this) { response ->
            val item = feedsItem
            val like = response?.success?.data
            if (response?.error == null && item != null && like != null) {
                // The server's like state replaces the local one only for an answer with no error
                // and with data; the like count keeps its old value if none is sent.
                isLiked = like.isLiked == "YES"
                item.isLiked = like.isLiked
                item.likeCount = like.likeCount ?: item.likeCount
                updateFeed(item)
            }
        }
        // The starting state comes from the post as passed in; only "YES" counts as liked.
        isLiked = feedsItem?.isLiked == "YES"

        // The post is drawn from the intent data at once; the two requests after it fill in
        // navigation and comments.
        showFeed()
        navigationViewModel.fetchNavigation()
        loadComments()
    }

    /** Likes the post, or takes the user's like back; the count shown is the server's. */
    fun likeFeed() {
        val request = FeedRequest()
        request.feedId = feedsItem?.id
        // The request asks for the opposite of the current state; isLiked and the icon change only
        // when likeResponse arrives.
        request.isLike = if (isLiked) "NO" else "YES"
        feedViewModel.likeFeed(Request(Payload(request)))
    }

    /** Asks for the post's comments. */
    fun loadComments() {
        val request = FeedRequest()
        request.feedId = feedsItem?.id
        feedViewModel.loadComments(Request(Payload(request)))
    }

    /** Shows the post held in [feedsItem]: its author and text as its feed row shows them, and its counts. */
    fun showFeed() {
        val item = feedsItem ?: return
        // Author and text are drawn by FeedAdapter.showPost, so they match the post's row in the
        // feed.
        binding?.let { adapters.FeedAdapter.showPost(it.tvFeedUserName, it.tvFeedText, item) }
        updateFeed(item)
    }

    /** Shows the like and comment counts of [item]. */
    fun updateFeed(item: FeedsItem) {
        val binding = binding ?: return
        val likes = item.likeCount ?: 0
        val commentCount = item.commentCount ?: 0
        // Exactly 1 uses the singular string; 0 and every other count use the plural, and a
        // missing count is shown as 0.
        binding.tvLikeCount.text = getString(
            if (likes == 1) R.string.COUNT_LIKE else R.string.COUNT_LIKES, likes.toString()
        )
        binding.tvCommentCount.text = getString(
            if (commentCount == 1) R.string.COUNT_COMMENT else R.string.COUNT_COMMENTS, commentCount.toString()
        )
        binding.ivLike.setImageResource(if (isLiked) R.drawable.ic_rating_select else R.drawable.ic_rating_un_select)
        // The comment list is hidden while it holds no comments.
        binding.rvComments.visibility = if (comments.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Deletes the user's own comment [comment] (confirmed in its popup); the answer goes to
     * ResponseObserver kind 0, which reads the row from "itemPosition".
     */
    fun deleteComment(comment: CommentsItem, position: Int) {
        // The row position is saved before the request goes out, so it is there when the answer is
        // read.
        PreferenceStore.getInstance(this)?.putInt("itemPosition", position)
        val request = FeedRequest()
        request.feedId = feedsItem?.id
        request.commentId = comment.id
        feedViewModel.deleteComment(Request(Payload(request)))
    }

    /** The comment sheet's text is sent like the one typed in the comment field. */
    override fun onCommentSubmitted(comment: String, position: Int) {
        // The sheet's text is put in the comment field and the kind 2 send listener is run on it,
        // so both ways of commenting share one sending path; position is not used.
        binding?.commentInput?.setText(comment)
        FeedDetailClickListener(this, 2).onClick(binding?.ivSend)
    }

    companion object {
        /** Constants R8 left for the listeners that act on this screen. */
        @JvmField val companionMarker: Int = 0
        @JvmField val CLASS_INIT: Int = 0
    }
}
