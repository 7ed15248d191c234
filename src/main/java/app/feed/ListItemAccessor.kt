/*
 * Reads one option of a poll directly. A null option list throws NullPointerException, and an
 * index past its end throws IndexOutOfBoundsException.
 */
package app.feed

import com.torritra.models.dorteRex.GetOptionItem
import com.torritra.models.dorteRex.PollListItem

/** A poll's option at an index (the poll must have that many options). */
object ListItemAccessor {
    @JvmStatic
    fun getItemAt(poll: PollListItem, index: Int): GetOptionItem = poll.option!![index]
}
