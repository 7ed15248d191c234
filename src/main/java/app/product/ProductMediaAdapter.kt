/*
 * Holds only a plain row holder that keeps the row's view and nothing else, unlike
 * ProductItemAdapter's holder, which also carries a binding.
 */
package app.product

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are disabled while a tap's screen opens; ActionRunnable kind 28 re-enables
 * its row's view a moment later. Only its row holder is known from the recovered code, which builds
 * no such list itself.
 */
class ProductMediaAdapter {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
