/*
 * Each public constructor fixes a kind number matching its parameter's type, and run switches on
 * that kind to cast the target back and act on it. Kinds 0 to 2 check the fragment's state first,
 * so a late run does nothing on a screen that has gone away; kinds 3 to 5 only re-enable a view.
 */
package androidx.appcompat.widget

import adapters.QuickSlotsAdapter
import app.databinding.EventDetailBinding
import app.event.PagedListFragment
import app.event.ResultsFragment
import app.schedule.OtherActionFragment
import bindings.ItemBoothBinding

/**
 * Work the screens post to the main thread for a moment later, one kind per screen (the name is
 * the one the optimised build gave this group of runnables): kind 0 closes a reason sheet whose
 * submission has been answered; kind 1 asks the speakers page for its next page, half a second
 * after it was scrolled to its bottom; kind 2 does the same for a paged list (CallbackDispatcher
 * kind 15). Kinds 3-5 enable a view again that a tap disabled while the screen it opens appears:
 * the event page's partner button (DispatchingClickListener kind 2), a quick meeting slot and a
 * booth card (ClickActionListener).
 */
class n0_2 private constructor(private val kind: Int, private val target: Any) : Runnable {

    /**
     * Only these constructors can create an instance, so a kind always arrives with a target of
     * the type its branch casts to.
     */
    constructor(sheet: OtherActionFragment) : this(0, sheet)

    constructor(fragment: ResultsFragment) : this(1, fragment)

    constructor(fragment: PagedListFragment) : this(2, fragment)

    constructor(binding: EventDetailBinding) : this(3, binding)

    constructor(holder: QuickSlotsAdapter.QuickSlotViewHolder) : this(4, holder)

    constructor(binding: ItemBoothBinding) : this(5, binding)

    override fun run() {
        when (kind) {
            0 -> {
                val sheet = target as OtherActionFragment
                if (sheet.isResumed) sheet.dismiss()
            }
            2 -> {
                val fragment = target as PagedListFragment
                if (fragment.isAdded) {
                    // The page is advanced before loadData is called with the fragment's
                    // isPageFragment flag.
                    fragment.page++
                    fragment.loadData(fragment.isPageFragment)
                }
            }
            3 -> (target as EventDetailBinding).partnerButton.isEnabled = true
            4 -> (target as QuickSlotsAdapter.QuickSlotViewHolder).binding.tvSlot.isEnabled = true
            5 -> (target as ItemBoothBinding).cardBooth.isEnabled = true
            else -> {
                val fragment = target as ResultsFragment
                if (fragment.isAdded) fragment.fetchResults()
            }
        }
    }
}
