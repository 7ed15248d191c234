/*
 * Holds one progress value for the fragment's submit button: run() keeps it loading for 42 or 99
 * and stops loading at 100 or more.
 */
package runnables

import app.settings.ProfileFieldsFragment

/** Shows a profile upload's progress on the save button: loading until it reaches 100 percent. */
class ProgressRunnable(val fragment: ProfileFieldsFragment, val progress: Int) : Runnable {
    override fun run() {
        fragment.setButtonLoading(fragment.binding.submitButton, progress < 100)
    }
}
