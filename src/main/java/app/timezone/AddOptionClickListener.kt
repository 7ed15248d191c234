/*
 * On a click, hides addButton and removes its listener, then appends to layout the row that
 * adapter.createOptionRow builds for position. kind is stored but not read in onClick.
 */
package app.timezone

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A poll's add-option button (kind 0 while an existing poll is edited, 1 while one is created): the
 * button leaves its row and a new empty option row, with its own add button, is added to [layout].
 */
class AddOptionClickListener(
    val addButton: ImageView,
    val layout: LinearLayout,
    val adapter: PollOptionAdapter,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // INVISIBLE rather than GONE keeps the button's space, so the old row does not shift;
        // clearing the listener stops a second tap from adding another row.
        addButton.visibility = View.INVISIBLE
        addButton.setOnClickListener(null)
        layout.addView(adapter.createOptionRow(position, layout))
    }
}
