/*
 * Each time the dialog shows, sets the sheet's header alpha to 0; the sheet's binding must already
 * exist by then.
 */
package app.schedule

import android.content.DialogInterface

/**
 * Shown with the session sheet: the sheet opens collapsed, so its header starts hidden (it fades
 * in as the sheet is dragged open).
 */
class ViewCounter(private val sheet: SessionDetailSheet) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        sheet.binding.headerView.alpha = 0f
    }
}
