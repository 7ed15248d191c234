/*
 * Runs on whatever thread the caller posts it to and checks the runtime type of owner, doing one
 * follow-up action per known screen. Any other owner makes run do nothing.
 */
package app.event

import app.schedule2.MySessionFragment
import app.settings.BookMarksSpeakerDelegateTabFragment
import app.settings.ProfileFieldsFragment
import event.EndDateFragment as TimeDateSelectionFragment

/**
 * A step a screen posts to run a little later (or on the main thread), picked by the screen it is
 * made for: the schedule's next page, taps allowed again on the bookmarked people, the profile
 * shown again after a picture's upload, the end-date field usable again once its picker is open.
 * A screen without a step of its own here (the bottom-sheet lists) keeps its state as it is.
 */
class EndDatePickerRunnable(val owner: Any) : Runnable {
    override fun run() {
        when (val screen = owner) {
            is MySessionFragment -> {
                // The page moves on before the load, so loadSessions reads the incremented page.
                screen.page++
                screen.loadSessions()
            }
            is BookMarksSpeakerDelegateTabFragment -> screen.isClickEnabled = true
            is ProfileFieldsFragment -> screen.showProfile()
            is TimeDateSelectionFragment -> screen.requireBinding().endDateInput.isEnabled = true
        }
    }
}
