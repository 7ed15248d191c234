package sheets

import app.schedule.DeferredAction

/** Runs after [sheet]'s action button was held off: the button answers taps again. */
class EnableClickRunnable(private val sheet: DeferredAction) : Runnable {
    override fun run() {
        sheet.layoutBottomSheetBinding.actionButton.isEnabled = true
    }
}
