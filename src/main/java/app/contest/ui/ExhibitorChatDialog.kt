/*
 * Forwards every scroll change of the contest grid's view tree to its list fragment, but only
 * while that fragment is attached.
 */
package app.contest.ui

import android.view.ViewTreeObserver

/** Pages the contest grid as its scroll view moves: the list asks for its next page at the end. */
class ExhibitorChatDialog(val fragment: ContestListFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (fragment.isAdded) fragment.onListScrolled()
    }
}
