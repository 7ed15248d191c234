/*
 * Plays one video full screen and picks the player from its path: a path containing ".m3u8" goes
 * to an ExoPlayer shown in playerView, and any other path goes to the VideoView with a
 * FullScreenMediaController built from the intent's extras. Both players start from the same start
 * extra, which is kept as playbackPosition for ExoPlayer and as currentPosition for the VideoView.
 * Neither branch starts playback by itself; the play button's listener, which receives this
 * activity, does that. onPause records where each player stopped and halts it, and onDestroy
 * releases the ExoPlayer.
 */
package com.torritra.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.d_2
import com.google.android.exoplayer2.ui.e_2
import com.google.android.exoplayer2.ui.l_2
import com.torritra.customview.FullScreenMediaController
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityFullVideoBinding

/**
 * A video on the whole screen ("videoPath", from "videoDuration" milliseconds on). A stream (an
 * .m3u8 address) plays in ExoPlayer ([player]), started by the play button (d_2 kind 7) from
 * [playbackPosition]; any other video plays in the VideoView with FullScreenMediaController, whose
 * full-screen button ("FULL_SCREEN_IND" "y") closes the screen, started by the play button (e_2
 * kind 4) from [currentPosition]. The close button (l_2 kind 4) goes back.
 */
class FullVideoActivity : BaseActivity<ActivityFullVideoBinding>("FullVideoActivity") {

    /**
     * Set only in the stream branch of onCreate and cleared in onDestroy, so on the VideoView path
     * every player?. call is skipped.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Milliseconds, as ExoPlayer reports currentPosition; it starts from the start extra and is
     * overwritten in onPause.
     */
    var playbackPosition = 0L
    /**
     * The VideoView's position in milliseconds as an Int; onPause updates it only while the video
     * is playing, so a paused or unstarted video keeps the earlier value.
     */
    var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_full_video)
        val videoPath = intent.getStringExtra("videoPath") ?: ""
        // Despite its key, this extra is used as the starting position in milliseconds; if it is
        // missing the position is 0.
        val startAt = intent.getIntExtra("videoDuration", 0)
        playbackPosition = startAt.toLong()
        currentPosition = startAt
        binding.imgBack.setOnClickListener(l_2(this))
        // A missing path has already become an empty string here, so it takes the VideoView
        // branch.
        if (videoPath.contains(".m3u8")) {
            binding.videoView.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
            val exoPlayer = SimpleExoPlayer.Builder(this).build()
            exoPlayer.setMediaItem(MediaItem.fromUri(videoPath))
            // prepare loads the stream, but ExoPlayer does not play until play-when-ready is set,
            // so nothing starts before the play button is pressed.
            exoPlayer.prepare()
            binding.playerView.player = exoPlayer
            player = exoPlayer
            binding.playButton.setOnClickListener(d_2(this))
        } else {
            val controller = FullScreenMediaController(
                this,
                binding.videoView,
                videoPath,
                intent.getStringExtra("FULL_SCREEN_IND") ?: "y",
                intent.getStringExtra("camefrom") ?: "",
                intent.getLongExtra("FULL_SCREEN_AGENDA_START_MILLI", 0L),
                intent.getLongExtra("FULL_SCREEN_AGENDA_END_MILLI", 0L),
                intent.getStringExtra("FULL_SCREEN_SESSION_TYPE") ?: ""
            )
            binding.videoView.setMediaController(controller)
            controller.setAnchorView(binding.videoView)
            binding.videoView.setVideoURI(Uri.parse(videoPath))
            binding.thumbnailImage.visibility = View.GONE
            binding.playButton.setOnClickListener(e_2(this))
        }
    }

    override fun onPause() {
        player?.let {
            playbackPosition = it.currentPosition
            it.setPlayWhenReady(false)
        }
        if (binding.videoView.isPlaying) {
            currentPosition = binding.videoView.currentPosition
            binding.videoView.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        player?.release()
        // Nulling the field after release makes any later player?. call a no-op.
        player = null
        super.onDestroy()
    }
}
