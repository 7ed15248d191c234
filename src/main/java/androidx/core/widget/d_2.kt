/*
 * Turns a held-off button back on when posted to run later. Each public constructor stores a kind
 * number, 0, 1 or 2, with its target, and run() casts the target back by that number, so a new
 * target type needs a new constructor and a new branch together.
 */
package androidx.core.widget

import event.EndDateFragment
import lounge.EventActionSheet

/**
 * Runs a moment after a button was held off against a double tap, and lets it answer again; the
 * constructor picks whose: a lounge table's booth button, a date form's start field, a share
 * sheet's share button. (An R8 merged class of the app's postDelayed bodies, which the optimised
 * build placed in this package.)
 */
class d_2 private constructor(private val kind: Int, private val target: Any) : Runnable {

    constructor(sheet: EventActionSheet) : this(0, sheet)
    constructor(form: EndDateFragment) : this(1, form)
    constructor(sheet: app.event.ShareBottomSheetFragment) : this(2, sheet)

    override fun run() {
        when (kind) {
            0 -> {
                val sheet = target as EventActionSheet
                // isAdded guards each branch, so a run that comes after the fragment is detached
                // leaves its binding alone.
                if (sheet.isAdded) sheet.binding.exhibitorButton.isEnabled = true
            }
            1 -> {
                val form = target as EndDateFragment
                if (form.isAdded) form.binding.edtStartTime.isEnabled = true
            }
            else -> {
                val sheet = target as app.event.ShareBottomSheetFragment
                if (sheet.isAdded) sheet.binding.shareButton.isEnabled = true
            }
        }
    }
}
