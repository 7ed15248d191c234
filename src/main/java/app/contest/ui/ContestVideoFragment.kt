/*
 * Plays one contest video in a VideoView. newInstance puts the video and thumbnail URLs into the
 * arguments. onViewCreated sets the video's URI, loads the thumbnail with Glide and wires the play
 * button. onPause records the current position and pauses the video, onSaveInstanceState stores
 * that position, and onCreateView reads it back, so the position survives both pausing and
 * recreation.
 */
package app.contest.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.d_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentContestVideoBinding

/**
 * A contest entry's video: its thumbnail with a play button; the button (d_2 kind 26) hides both
 * and plays the video from [playbackPosition], which is kept when the screen pauses.
 */
class ContestVideoFragment : Fragment() {

    companion object {
        const val TAG = "ContestVideoFragment"

        /** A player for the video at [videoUrl], showing [thumbUrl] until it plays. */
        @JvmStatic
        fun newInstance(videoUrl: String?, thumbUrl: String?): ContestVideoFragment =
            ContestVideoFragment().also {
                // Null URLs are stored as they are and skipped when the view is set up.
                it.arguments = Bundle().apply {
                    putString("videoUrl", videoUrl)
                    putString("thumbUrl", thumbUrl)
                }
            }
    }

    var binding: FragmentContestVideoBinding? = null
    var playbackPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val videoBinding: FragmentContestVideoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_contest_video, container, false)
        binding = videoBinding
        // 0 on a first start; a recreated fragment gets back the position saved before.
        playbackPosition = savedInstanceState?.getInt("playbackPosition") ?: 0
        return videoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoBinding = binding ?: return
        // With no URL the video view gets no source.
        arguments?.getString("videoUrl")?.let { videoBinding.videoView.setVideoURI(Uri.parse(it)) }
        arguments?.getString("thumbUrl")?.let {
            // The placeholder drawable shows until the thumbnail has loaded, loaded against this
            // fragment's lifecycle.
            Glide.with(this).load(it).placeholder(R.drawable.ic_bg_contest_placeholder).into(videoBinding.thumbnailImage)
        }
        videoBinding.playButton.setOnClickListener(d_2(this))
    }

    override fun onPause() {
        // Only while a view exists; after onDestroyView the binding is null and the last recorded
        // position stays.
        binding?.videoView?.let {
            // VideoView reports its position in milliseconds, the unit kept in playbackPosition.
            playbackPosition = it.currentPosition
            it.pause()
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whatever onPause last recorded, since onPause always runs before the state is
        // saved.
        outState.putInt("playbackPosition", playbackPosition)
    }

    override fun onDestroyView() {
        // Clearing the binding releases the view hierarchy and makes the null-checked calls above
        // skip.
        binding = null
        super.onDestroyView()
    }
}
