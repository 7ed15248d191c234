/*
 * Routes the result reported by an exhibitor profile dialog back into the bookmark tab's list.
 */
package app.settings

import com.torritra.models.profile.ExhibitorItem
import app.callbacks.LanguageCallback

class BookmarkActionListener(
    val bookmarkFragment: BookmarksBoothTabFragment, val bookmarkItem: ExhibitorItem?
) : LanguageCallback {
    override fun onSelected(data: Any?) {
        // Only these two strings change the list; any other data is ignored.
        if (data == "BOOKMARK_ADDED") BookmarksBoothTabFragment.updateBookmarkList(
            bookmarkFragment,
            bookmarkItem, true
        )
        else if (data == "BOOKMARK_REMOVED") BookmarksBoothTabFragment.updateBookmarkList(
            bookmarkFragment,
            bookmarkItem, false
        )
    }
}
