/*
 * Holds only a row holder, which keeps an optional binding alongside the row's view.
 */
package app.product

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ProductItemBinding

/**
 * A list whose rows are disabled while a tap's screen opens; ActionRunnable kind 27 re-enables
 * its row's clickable view a moment later. Only its row holder is known from the recovered code, which builds
 * no such list itself.
 */
class ProductItemAdapter {

    /**
     * The binding is nullable, so code using a holder must handle one built from a bare view with
     * no binding.
     */
    class ViewHolder(@JvmField val binding: ProductItemBinding?, view: View) : RecyclerView.ViewHolder(view)
}
