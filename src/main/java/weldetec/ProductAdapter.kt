/*
 * Feeds a fixed list of products to a RecyclerView. Each row is an ExhibitorProductHolder inflated
 * from ItemProductBinding and bound with its item and position. The row's own click listener is a
 * k_2 built from this adapter and that position, and listener is the adapter's field that
 * position-based clicks are meant for.
 */
package weldetec

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.k_2
import com.torritra.hrtech.databinding.ItemProductBinding
import com.torritra.models.dorteRex.ProductImagesModel

/** Exhibitor Central's products; a row tapped (k_2 case 11) goes to [listener] by position. */
class ProductAdapter(
    @JvmField val activity: Activity,
    @JvmField val products: List<ProductImagesModel>,
    @JvmField val listener: ProductClickListener
) : RecyclerView.Adapter<ExhibitorProductHolder>() {

    fun interface ProductClickListener {
        fun onProductClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorProductHolder =
        ExhibitorProductHolder(ItemProductBinding.inflate(LayoutInflater.from(activity), parent, false), activity)

    override fun onBindViewHolder(holder: ExhibitorProductHolder, position: Int) {
        holder.bind(products[position], position)
        // Reset on each bind, because a recycled holder would otherwise keep the position of the
        // row it showed before.
        holder.itemView.setOnClickListener(k_2(this, position))
    }

    /**
     * The count comes from the list given at construction, and nothing here changes that list.
     */
    override fun getItemCount(): Int = products.size
}
