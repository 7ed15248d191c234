/*
 * Builds a GradientDrawable from a fill color, corner radius, stroke and shape in one call, so
 * views can share the same styling code.
 */
package app.drawable

import android.graphics.drawable.GradientDrawable

/** Builds the rounded, optionally outlined backgrounds of buttons, chips and labels. */
object RoundedBackgroundFactory {
    /** A [shape] (GradientDrawable.RECTANGLE = 0) filled with [fillColor], its corners rounded by [cornerRadius] px and outlined [strokeWidth] px wide in [strokeColor]. */
    @JvmStatic
    fun create(fillColor: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int, shape: Int): GradientDrawable =
        GradientDrawable().apply {
            // Each call builds a new drawable, so a caller can change it without affecting other
            // views.
            this.shape = shape
            setColor(fillColor)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor)
        }
}
