/*
 * Builds the sheet in code on every show: a white vertical layout holding a title, a body and a
 * close label. This layout goes into a transparent, full-width dialog pinned to the bottom of the
 * window. The dialog is kept in panel so code outside show can reach it.
 */
package overlay

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.e_2
import com.torritra.hrtech.R

/**
 * A text that slides up from the bottom of the screen over [context]'s window ([panel], shown by
 * [show]); its close button (e_2 kind 20) slides it down, and SlideListener closes it when the
 * slide ends.
 */
class SlideSheet(private val context: Context, private val title: String?, private val text: String?) {

    /** The sliding window, with the view that slides. */
    class Panel(context: Context, val contentView: View) : Dialog(context)

    var panel: Panel? = null

    /** Shows the sheet, sliding up. */
    fun show() {
        // 16 density-independent pixels converted to pixels; at density 2.0 the padding is 32 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            this.text = title
            textSize = 18f
        })
        content.addView(TextView(context).apply { this.text = text })
        content.addView(TextView(context).apply {
            setText(R.string.CLOSE)
            gravity = Gravity.END
            setPadding(0, padding, 0, 0)
            setOnClickListener(e_2(this@SlideSheet))
        })
        val sheet = Panel(context, content)
        sheet.setContentView(content)
        // window is nullable, so the background, gravity and size settings are skipped when the
        // dialog has no window.
        sheet.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            // Matching the parent's width and wrapping the height makes the sheet span the screen
            // and be only as tall as its text.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // panel always refers to the latest dialog shown.
        panel = sheet
        sheet.show()
        // The slide-up animation runs on the content view after the dialog is shown, so the dialog
        // window itself appears without animation.
        content.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up_fast))
    }
}
