/*
 * Holds only a row holder that keeps an optional binding next to the view it wraps.
 */
package app.timezone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindings.RowItemBinding

/**
 * A list whose rows are disabled while a tap's screen opens; ActionRunnable kind 21 re-enables
 * its row's clickable view a moment later. Only its row holder is known from the recovered code, which builds
 * no such list itself.
 */
class RowAdapter {

    /**
     * The binding may be null, so readers must check it; the wrapped view is whatever is passed,
     * not necessarily the binding's root.
     */
    class ViewHolder(@JvmField val binding: RowItemBinding?, view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            /** The holder class's constant as R8 left it for the Java caller, which only reads it. */
            const val CLASS_INIT = 0
        }
    }
}
