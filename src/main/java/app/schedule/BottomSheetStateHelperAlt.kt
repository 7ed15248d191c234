package app.schedule

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * The window style of a bottom sheet dialog pulled up to full height: the status bar turns
 * transparent over the sheet. [BottomSheetStateHelper] gives the window back its usual style.
 */
object BottomSheetStateHelperAlt {

    /**
     * Styles [dialog]'s window for the expanded sheet. [state] is the sheet state the caller is in
     * (2 for a sheet being dragged or settling up); only a window that is shown changes.
     */
    @JvmStatic
    fun setState(dialog: Dialog?, state: Int) {
        val window = dialog?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** The same as [setState], under the name the pickers use. */
    @JvmStatic
    fun update(dialog: Dialog?, state: Int) = setState(dialog, state)
}
