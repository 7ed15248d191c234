/*
 * Single-method callback, usable as a Kotlin lambda, that carries the picked contest-type tag as
 * plain text.
 */
package app.listeners

/** Told which contest type tag (ALL, ENTRY, RESPONSE, QUIZ) the user picked. */
fun interface ContestTypeFilterListener {
    fun onContestTypeSelected(selectedContestType: String)
}
