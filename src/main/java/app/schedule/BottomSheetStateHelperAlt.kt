/*
 * Repaints a bottom sheet's container plain white with no corner shape. BottomSheetStateHelper
 * uses this look when the sheet reaches the expanded state.
 */
package app.schedule

import android.app.Dialog
import android.graphics.Color
import android.view.View

/**
 * The expanded look of the app's bottom sheets: a sheet open to the full screen loses its rounded
 * corners ([BottomSheetStateHelper] gives them back when it collapses).
 */
object BottomSheetStateHelperAlt {

    /** [style] names the sheets' style; every caller passes 2, the app's one style. */
    @JvmStatic
    fun setState(dialog: Dialog?, style: Int) {
        // A null dialog, or one that has no sheet container yet, leaves everything unchanged.
        val container = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        container.setBackgroundColor(Color.WHITE)
    }

    /**
     * Both aliases forward to setState unchanged.
     */
    @JvmStatic
    fun update(dialog: Dialog?, style: Int) = setState(dialog, style)

    @JvmStatic
    fun applyTo(dialog: Dialog?, style: Int) = setState(dialog, style)
}
