/*
 * Exposes two mutable page counters and a search call that takes the entered text.
 */
package app.event

/**
 * A searchable paged list (HiltBaseFragmentFive's screens): a new search text starts again from
 * the first page (z_2 kind 26).
 */
interface CallbackTargetThree {
    var currentPage: Int
    var pageNumber: Int

    fun search(text: String)
}
