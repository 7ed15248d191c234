package app.timezone

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are disabled while a tap's screen opens; ActionRunnable kind 14 re-enables
 * its row's view a moment later. Only its row holder is known from the recovered code, which builds
 * no such list itself.
 */
class EntryAdapter {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
