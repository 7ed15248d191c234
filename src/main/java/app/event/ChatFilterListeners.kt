/*
 * Four small listeners that the filter sheet calls back, each holding the rooms fragment where
 * needed. Picked organisation ids and picked dates replace the fragment's lists whole rather than
 * being merged into them. Apply triggers loadFirstPage, which builds its request from those lists.
 */
package app.event

import app.schedule.FilterBottomSheet

/*
 * What the rooms list (ChatFragment) does with its filter sheet (OrganisationResultObserver opens
 * it): the organisation ids and the start and end dates picked become the list's filter, and apply
 * loads the list again from its first page.
 */

/** The organisation ids picked. */
class ChatFilterClickListener(private val chatFragment: ChatFragment) : FilterBottomSheet.TrackSelectionListener {
    /**
     * Clears first, so a selection with nothing picked leaves the organisation filter empty.
     */
    override fun onTracksChanged(selected: ArrayList<String>) {
        chatFragment.selectedOrganisationIds.clear()
        chatFragment.selectedOrganisationIds.addAll(selected)
    }
}

/** The rooms' sheet has no second kind of page: nothing to keep. */
class ChatFilterCallback : FilterBottomSheet.SelectionListener {
    override fun onSelectionChanged(selected: ArrayList<String>) {}
}

/** The start and end picked (milliseconds, as text). */
class ChatFilterDismissListener(private val chatFragment: ChatFragment) : FilterBottomSheet.SelectionListener {
    override fun onSelectionChanged(selected: ArrayList<String>) {
        // ChatFragment reads index 0 as the start and index 1 as the end; a shorter list leaves
        // the missing ones null.
        chatFragment.selectedDates.clear()
        chatFragment.selectedDates.addAll(selected)
    }
}

/** Apply: the list again from its first page. */
class ChatFilterApplyListener(private val chatFragment: ChatFragment) : FilterBottomSheet.FilterChangeListener {
    override fun onFilterChanged() {
        chatFragment.loadFirstPage()
    }
}
