/*
 * Draws a filled circle with a centred letter sized to whatever bounds it gets, so one drawable
 * fits any avatar size.
 */
package syvidex

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.util.SnackbarHelper

/**
 * The logged-in user's initial in a circle of the initial's colour (SnackbarHelper.getInitialsColor):
 * what the entry rows' avatar shows when the user's picture can't be loaded.
 */
class InitialDrawable(private val initial: String) : Drawable() {
    /**
     * The circle's colour is chosen once, from the initial, when the drawable is built.
     */
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SnackbarHelper.getInitialsColor(initial) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val box = bounds
        // Fits the largest circle inside the bounds: bounds of 80 by 60 give a radius of 30.
        val radius = minOf(box.width(), box.height()) / 2f
        canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), radius, circlePaint)
        // The text size equals the radius, so the letter grows and shrinks with the circle.
        textPaint.textSize = radius
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the glyph is centred; ascent -28 with descent 8 lowers it by 10.
        val baseline = box.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(initial, box.exactCenterX(), baseline, textPaint)
    }

    /**
     * Alpha is applied to both paints so the circle and the letter fade together; the colour
     * filter below works the same way.
     */
    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        circlePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the corners outside the circle are left undrawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
