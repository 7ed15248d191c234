/*
 * Holds the sheet so its action button can be enabled again when run; running it on a button that
 * is already enabled changes nothing.
 */
package sheets

import app.schedule.AttendeeActionCallback

/** Runs after [sheet]'s action button was held off: the button answers taps again. */
class EnableClickRunnable(private val sheet: AttendeeActionCallback) : Runnable {
    override fun run() {
        sheet.layoutBottomSheetBinding.actionButton.isEnabled = true
    }
}
