package androidx.appcompat.widget

import app.event.ResultsFragment
import app.schedule.OtherActionFragment

/**
 * Work the screens post to the main thread for a moment later, one kind per screen (the name is
 * the one the optimised build gave this group of runnables): kind 0 closes a reason sheet whose
 * submission has been answered; kind 1 asks the speakers page for its next page, half a second
 * after it was scrolled to its bottom.
 */
class n0_2 private constructor(private val kind: Int, private val target: Any) : Runnable {

    constructor(sheet: OtherActionFragment) : this(0, sheet)

    constructor(fragment: ResultsFragment) : this(1, fragment)

    override fun run() {
        when (kind) {
            0 -> {
                val sheet = target as OtherActionFragment
                if (sheet.isResumed) sheet.dismiss()
            }
            else -> {
                val fragment = target as ResultsFragment
                if (fragment.isAdded) fragment.fetchResults()
            }
        }
    }
}
