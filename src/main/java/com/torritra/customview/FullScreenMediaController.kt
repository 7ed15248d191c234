/*
 * Extends the platform MediaController by adding one extra button when it is anchored. The
 * button's click listener is built from this controller. The constructor's values stay available
 * as public properties next to the video view.
 */
package com.torritra.customview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.MediaController
import android.widget.VideoView
import com.google.android.exoplayer2.ui.d_2

/**
 * The controls of a [videoView] playing [videoPath], with a full-screen button (d_2 kind 3): in a
 * full-screen player ([fullScreenInd] "y") it closes the player, elsewhere it opens the video in
 * FullVideoActivity at the current position. A session's video ([cameFrom] not empty) carries its
 * times and type along.
 */
class FullScreenMediaController(
    context: Context,
    val videoView: VideoView,
    val videoPath: String,
    val fullScreenInd: String,
    val cameFrom: String = "",
    val agendaStartMilli: Long = 0L,
    val agendaEndMilli: Long = 0L,
    val sessionType: String = ""
) : MediaController(context) {

    override fun setAnchorView(view: View?) {
        super.setAnchorView(view)
        val button = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_crop)
            // A background colour of 0 is transparent, so only the icon shows over the controls.
            setBackgroundColor(0)
            setOnClickListener(d_2(this@FullScreenMediaController))
        }
        // The button is added after super.setAnchorView, so it lies over the controller's standard
        // controls, pinned to the top end corner.
        addView(button, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.TOP
        ))
    }
}
