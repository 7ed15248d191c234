/*
 * Draws the image clipped to the largest circle centred in the view, then strokes a ring just
 * inside that circle's edge. The ring paint starts transparent with zero width, so no ring appears
 * until setBorderWidth sets a positive width. Both setters invalidate so the view redraws.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A round picture with an optional ring, for user avatars: setBorderColor and setBorderWidth
 * (pixels) set the ring. (The round image view the code was written for is not on Maven Central.)
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.TRANSPARENT
    }
    /**
     * One Path is reused on every frame and reset before each use, so onDraw allocates nothing.
     */
    private val clip = Path()

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The circle fits the shorter side, so a 100×80 view gets a radius of 40.
        val radius = minOf(width, height) / 2f
        clip.reset()
        clip.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        // save and restore confine the clip to the image, so the ring drawn after restore is not
        // cut off by it.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        if (borderPaint.strokeWidth > 0f) {
            // The ring is inset by half the stroke so it lies entirely inside the circle: width 4
            // on radius 40 is drawn at 38 and covers 36 to 40.
            canvas.drawCircle(width / 2f, height / 2f, radius - borderPaint.strokeWidth / 2f, borderPaint)
        }
    }
}
