/*
 * Re-enables the sort button only for kind 1 on an attached target; otherwise it does nothing.
 */
package lounge

import app.event.CallbackTargetTwo

/** Runs after [target]'s sort button was held off ([kind] 1): the button answers taps again. */
class CallbackRunnable(private val target: CallbackTargetTwo, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1 && target.isAdded) {
            target.binding.sortButton.isEnabled = true
        }
    }
}
