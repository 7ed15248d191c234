/*
 * Shows a call screen from the three extras that intent() writes: the person's name as the title,
 * the channel as the status line, and a booth link shown only when a booth id came with them.
 * Ending the call only closes the screen.
 */
package com.torritra.ui.activity.videocall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import bindings.VideoCallBinding
import com.google.android.exoplayer2.ui.e_2
import com.torritra.hrtech.R

/**
 * The call of a joined meeting or booth table: who it is with, its channel, an end button and,
 * when the call belongs to a booth ([loungeTable]'s sourceId not 0), an info button that opens
 * the booth's profile (e_2 kind 9). The call's media runs on the platform's RTC service, which
 * this program does not reach, so the screen shows the channel only.
 */
class VideoCallActivity : BaseActivity<VideoCallBinding>("VideoCallActivity") {

    /** The call's channel and the booth it belongs to (0: none). */
    data class CallSource(val channelName: String?, val sourceId: Int)

    companion object {
        /** The call of [channelName] with [name], for the booth [sourceId] (0: none). */
        @JvmStatic
        fun intent(context: Context, channelName: String?, name: String?, sourceId: Int): Intent =
            Intent(context, VideoCallActivity::class.java)
                .putExtra("CHANNEL_NAME", channelName)
                .putExtra("CALL_NAME", name)
                .putExtra("SOURCE_ID", sourceId)
    }

    var loungeTable: CallSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_video_call)
        // Missing extras give a null channel and a source of 0, and a source of 0 hides the booth
        // button.
        loungeTable = CallSource(intent.getStringExtra("CHANNEL_NAME"), intent.getIntExtra("SOURCE_ID", 0))
        binding.tvCallName.text = intent.getStringExtra("CALL_NAME")
        binding.tvCallStatus.text = loungeTable?.channelName
        binding.infoButton.setText(R.string.VIEW_BOOTH)
        // loungeTable was set just above, so it is never null here. Any non-zero id, negative ones
        // included, shows the button.
        binding.infoButton.visibility = if (loungeTable?.sourceId != 0) android.view.View.VISIBLE else android.view.View.GONE
        binding.infoButton.setOnClickListener(e_2(this))
        binding.endCallButton.setText(R.string.END_CALL)
        // Ending the call finishes only this screen; it touches no other state.
        binding.endCallButton.setOnClickListener { finish() }
    }
}
