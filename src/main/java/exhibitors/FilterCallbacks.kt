/*
 * Function objects handed to FilterBottomSheet that write its answers into an
 * ExhibitorFilterPagerSheet. Chosen category and tag ids replace the sheet's lists, a chosen field
 * is ignored, and apply runs the sheet's applyFilters. Each one holds the sheet by reference, so
 * it acts on that sheet instance whenever it is called.
 */
package exhibitors

/** The FilterBottomSheet's chosen categories, kept in [sheet]'s categoryIds. */
class CategoryCallback(private val sheet: ExhibitorFilterPagerSheet) : (ArrayList<String>) -> Unit {
    override fun invoke(ids: ArrayList<String>) {
        // Stores the caller's list instance itself, so later changes the caller makes to that list
        // also show in the sheet.
        sheet.categoryIds = ids
    }
}

/** The FilterBottomSheet's chosen tags, kept in [sheet]'s tagIds. */
class TagCallback(private val sheet: ExhibitorFilterPagerSheet) : (ArrayList<String>) -> Unit {
    override fun invoke(ids: ArrayList<String>) {
        sheet.tagIds = ids
    }
}

/** The FilterBottomSheet's chosen field, which the booths' filter has none of: nothing to keep. */
class ClearCallback : (ArrayList<String>) -> Unit {
    override fun invoke(values: ArrayList<String>) {}
}

/** The FilterBottomSheet applied: [sheet] hands its categories and tags on. */
class ApplyCallback(private val sheet: ExhibitorFilterPagerSheet) : () -> Unit {
    override fun invoke() {
        sheet.applyFilters()
    }
}
