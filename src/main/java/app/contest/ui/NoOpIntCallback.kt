/*
 * Default ContestListFragment count callback; it ignores every count it receives.
 */
package app.contest.ui

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
