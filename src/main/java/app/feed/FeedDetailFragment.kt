/*
 * Shows one post passed in the arguments. Its like and comment counts are written once from that
 * parcel, its comments are requested by the post's id, and errors from the view model go through a
 * dispatcher that holds this fragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.FeedDetailBinding
import app.callback.CallbackDispatcher
import app.event.BaseFragment
import app.timezone.CommentsAdapter
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.viewmodels.feed.FeedViewModel

/**
 * A feed post inside a host screen (argument "FeedsItem"): its like and comment counts and its
 * comments. A failed call shows the "something went wrong" message (CallbackDispatcher kind 27).
 */
class FeedDetailFragment : BaseFragment() {

    /**
     * Nullable so onDestroyView can drop it. Code that runs after the view is gone must check it.
     */
    var binding: FeedDetailBinding? = null
    val feedViewModel: FeedViewModel by viewModels()
    @JvmField var feedsItem: FeedsItem? = null
    /**
     * This list is owned here and handed to CommentsAdapter as its data.
     */
    private val comments = ArrayList<CommentsItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FeedDetailBinding>(inflater, R.layout.feed_detail, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is already null, the view was destroyed and nothing is wired.
        val binding = binding ?: return
        // Read on every view creation, not once in onCreate.
        feedsItem = arguments?.getParcelable("FeedsItem")
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.rvComments.layoutManager = LinearLayoutManager(requireContext())
        binding.rvComments.adapter = CommentsAdapter(requireContext(), comments)
        val item = feedsItem
        if (item != null) {
            val likes = item.likeCount ?: 0
            val count = item.commentCount ?: 0
            // The singular string is used only for exactly 1 and the plural otherwise. For
            // example, 0 likes uses COUNT_LIKES with "0", and a null count counts as 0.
            binding.tvLikeCount.text = getString(if (likes == 1) R.string.COUNT_LIKE else R.string.COUNT_LIKES, likes.toString())
            binding.tvCommentCount.text = getString(if (count == 1) R.string.COUNT_COMMENT else R.string.COUNT_COMMENTS, count.toString())
        }
        val errorConsumer = CallbackDispatcher(this)
        // Each error value is passed to the dispatcher made just above, and only while the view is
        // alive.
        feedViewModel.error.observe(viewLifecycleOwner) { errorConsumer.accept(it) }
        val request = FeedRequest()
        // With no post, feedId is null and the request is still sent.
        request.feedId = item?.id
        feedViewModel.loadComments(Request(Payload(request)))
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the old view tree once its view is
        // gone.
        binding = null
        super.onDestroyView()
    }

}
