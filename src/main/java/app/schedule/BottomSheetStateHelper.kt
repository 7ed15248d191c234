/*
 * Ties a sheet's look to its drag state. BottomSheetBehavior reports slides and state changes
 * here. A slide resizes the notch view in proportion to how far the sheet is open. Each state
 * change repaints the sheet container: square-cornered through BottomSheetStateHelperAlt when
 * fully expanded, rounded through setState in every other state. A hidden state also dismisses the
 * owning fragment. Both the notch resize and the repaint find nothing, and do nothing, until the
 * dialog holds its content.
 */
package app.schedule

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.hrtech.R

/**
 * The collapsed look of the app's bottom sheets (rounded top corners), and the callback that
 * switches a sheet between that look and the expanded one ([BottomSheetStateHelperAlt]) as it is
 * dragged: the notch above the content (the view relNotch) shrinks from [notchHeight] to nothing as the sheet opens,
 * and a sheet swiped away is dismissed.
 */
class BottomSheetStateHelper(
    private val dialog: Dialog,
    private val sheet: DialogFragment,
    private val notchHeight: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Only the collapsed-to-expanded range (0..1) changes the notch.
        if (slideOffset in 0f..1f) {
            val notch = dialog.findViewById<View>(R.id.relNotch) ?: return
            val params = notch.layoutParams
            // Example: with notchHeight 40 and slideOffset 0.25 the height is 30; fully expanded
            // (1) gives 0, collapsed (0) the full 40.
            params.height = ((1 - slideOffset) * notchHeight).toInt()
            // Assigning the params back is what makes the view lay itself out again; changing the
            // height field alone would not be applied.
            notch.layoutParams = params
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetStateHelperAlt.setState(dialog, 2)
        } else {
            // Every state but expanded brings the rounded corners back, including dragging,
            // settling, collapsed and hidden.
            setState(dialog, 2)
        }
        // A hidden sheet is dismissed only while the fragment is resumed; a hide reported at any
        // other point of its lifecycle leaves it alone.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && sheet.isResumed) {
            sheet.dismiss()
        }
    }

    companion object {
        /**
         * Gives the dialog's sheet container the collapsed look: a white background whose top
         * corners are rounded by [CORNER_DP] dp. [style] names the sheets' style; the app has one
         * (every caller passes 2), so it changes nothing. Before the dialog has its content
         * there is no container yet and nothing changes.
         */
        @JvmStatic
        fun setState(dialog: Dialog, style: Int) {
            val container = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            // The radius is converted to pixels: 16 dp on a screen of density 2 gives 32 px.
            val radius = CORNER_DP * container.resources.displayMetrics.density
            val background = GradientDrawable()
            background.setColor(Color.WHITE)
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two top corners are rounded.
            background.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            // Each call builds a new drawable, so repeated state changes never share one
            // background object.
            container.background = background
        }

        /**
         * Same as setState under another name; the same holds for applyTo.
         */
        @JvmStatic
        fun update(dialog: Dialog, style: Int) = setState(dialog, style)

        @JvmStatic
        fun applyTo(dialog: Dialog, style: Int) = setState(dialog, style)

        /** The rounding of a collapsed sheet's top corners, in dp. */
        const val CORNER_DP = 16f
    }
}
