/*
 * Declares only a row holder type, which pairs a row's view with an optional binding.
 */
package app.exhibitor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ExhibitorProductBinding

/**
 * A list whose rows are disabled while a tap's screen opens; ActionRunnable kind 23 re-enables
 * its row's clickable view a moment later. Only its row holder is known from the recovered code, which builds
 * no such list itself.
 */
class ExhibitorProductAdapter {

    /**
     * The binding is a JvmField, so Java reaches it as a plain field. It may be null, while the
     * view never is.
     */
    class ViewHolder(@JvmField val binding: ExhibitorProductBinding?, view: View) : RecyclerView.ViewHolder(view)
}
