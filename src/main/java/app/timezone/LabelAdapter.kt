/*
 * Declares only a row holder that keeps a LabelItemBinding next to the view it hands to
 * RecyclerView; the two are passed in separately.
 */
package app.timezone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindings.LabelItemBinding

/**
 * A list whose rows are disabled while a tap's screen opens; ActionRunnable kind 19 re-enables
 * its row's label a moment later. Only its row holder is known from the recovered code, which builds
 * no such list itself.
 */
class LabelAdapter {

    class ViewHolder(@JvmField val binding: LabelItemBinding, view: View) : RecyclerView.ViewHolder(view)
}
