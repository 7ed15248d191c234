/*
 * Seeks the welcome video's web player while the user drags the seek bar, turning progress into a
 * position within videoDuration and updating the seek time label.
 */
package app.base

import android.widget.SeekBar
import com.torritra.hrtech.R
import com.torritra.ui.activity.WelcomeVideoActivity

class WelcomeVideoSeekListener(val activity: WelcomeVideoActivity) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // isPressed limits this to touch drags, so progress set from code does not trigger a seek.
        if (seekBar.isPressed) {
            activity.playerState = 2
            val lengthStr = activity.normalizeNumber(activity.videoDuration.toString())
            var position: Float? = null
            if (lengthStr != null) {
                val length = lengthStr.toFloat()
                val progressStr = activity.normalizeNumber(progress.toString())
                // Progress is treated as a percentage: 25 with a duration of 120 gives 0.25 * 120
                // = 30.
                val pos = if (progressStr == null) null else progressStr.toFloat() / 100
                position = pos!! * length
            }
            if (position != null) {
                activity.updateTimeText(position.toInt(), activity.findViewById(R.id.seekTime))
            }
            // If the duration normalizes to null, position stays null and the script runs as
            // seek(null);.
            activity.binding.webView.loadUrl("javascript:seek($position);")
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
