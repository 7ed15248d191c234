/*
 * Four small listeners link FilterBottomSheet to the lounge fragment's public state. The selection
 * listeners overwrite a list, and the apply listener resets paging and reloads.
 */
package app.event

import app.schedule.FilterBottomSheet
import com.torritra.models.feeds.Tags

/*
 * What the lounge (CallbackTargetOne) does with its filter sheet (ResponseObserver2 opens it): the
 * organisation ids and the dates picked become the lounge's filter, and apply loads the tables
 * again from the first page.
 */

/** The organisation ids picked. */
class FilterApplyListener(private val fragment: CallbackTargetOne) : FilterBottomSheet.TrackSelectionListener {
    override fun onTracksChanged(selected: ArrayList<String>) {
        // Cleared before adding, so the lounge holds exactly the latest pick and ids that were
        // dropped disappear.
        fragment.selectedOrganisationIds.clear()
        fragment.selectedOrganisationIds.addAll(selected)
    }
}

/** The lounge's sheet has no second kind of page: nothing to keep. */
class FilterNoOpListener : FilterBottomSheet.SelectionListener {
    override fun onSelectionChanged(selected: ArrayList<String>) {}
}

/** The start and end picked (milliseconds, as text), kept as the lounge's date tags. */
class FilterClearListener(private val fragment: CallbackTargetOne) : FilterBottomSheet.SelectionListener {
    override fun onSelectionChanged(selected: ArrayList<String>) {
        // Replaced, not merged; each picked string becomes one Tag that is already marked
        // selected.
        fragment.dateFilters.clear()
        selected.forEach { fragment.dateFilters.add(Tags(title = it, isSelected = true)) }
    }
}

/** Apply: the tables again from the first page. */
class FilterDismissListener(private val fragment: CallbackTargetOne) : FilterBottomSheet.FilterChangeListener {
    override fun onFilterChanged() {
        // Paging restarts at 1 and both end flags are lowered before the rows are cleared.
        // loadLounge then asks for the first page into an empty list instead of appending to the
        // old tables.
        fragment.currentPage = 1
        fragment.isLastPage = false
        fragment.isListEnded = false
        fragment.loungeTables.clear()
        fragment.loadLounge()
    }
}
