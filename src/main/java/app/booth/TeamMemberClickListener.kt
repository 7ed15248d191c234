/*
 * Toggles a team member's attendee bookmark. It sends an add or remove request through the
 * matching view model and marks the row as flipped at once, without waiting for the server's
 * answer.
 */
package app.booth

import androidx.lifecycle.ViewModelProvider
import app.timezone.BookmarkAttendeeAdapter
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import network.NetworkUtils
import viewmodel.ViewModelFactoryProvider

/**
 * The bookmark icon of a team member's row in a booth's Team members tab (the adapter built for the
 * first page, app.ui.ResponseObserver kind 15): bookmarks the member as an attendee, or removes the
 * bookmark, and flips the row.
 */
open class TeamMemberClickListener(val fragment: ExhibitorBoothFragment) : BookmarkAttendeeAdapter.BookmarkListener {

    /** The row at [position] (the member [userId]) was tapped; [wasBookmarked] is its state before. */
    override fun onBookmarkToggled(wasBookmarked: Boolean, userId: String, position: Int) {
        // A ViewModelProvider scoped to the fragment returns the same view model instance on every
        // tap.
        val factory = ViewModelFactoryProvider.getFactory(fragment) ?: fragment.defaultViewModelProviderFactory
        val request = Request(Payload(ExhibitorListRequest().apply {
            moduleId = userId
            moduleType = "ATTENDEE"
        }))
        // Connectivity is read once and passed to whichever request is made.
        val connected = NetworkUtils.isNetworkAvailable(fragment.contextToPass)
        if (wasBookmarked) {
            ViewModelProvider(fragment, factory)[ExhibitorRemoveBookMarkViewModel::class.java].removeBookmarks(connected, request)
        } else {
            ViewModelProvider(fragment, factory)[ExhibitorAddBookMarkViewModel::class.java].loadBookmarks(connected, request)
        }
        // A position outside the list leaves the data unchanged, but the adapter is still told
        // that the row changed.
        fragment.teamMembers.getOrNull(position)?.isBookmark = !wasBookmarked
        fragment.teamMemberAdapter?.notifyItemChanged(position)
    }
}
