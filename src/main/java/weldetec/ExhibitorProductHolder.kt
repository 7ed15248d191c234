/*
 * Holds one product row and binds a ProductImagesModel to it: the image is loaded with Glide, the
 * link is shown as text and the edit button gets a k_2 listener. The bound item is also kept in
 * product.
 */
package weldetec

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.k_2
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemProductBinding
import com.torritra.models.dorteRex.ProductImagesModel

/**
 * A row of Exhibitor Central's products: the product's image and link, and an edit button (k_2
 * case 12) that opens the product's form on [activity] (a WeldeTecActivity).
 */
class ExhibitorProductHolder(
    @JvmField val binding: ItemProductBinding,
    @JvmField val activity: Activity
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField var product: ProductImagesModel? = null

    /** Shows [item], the [position]th product. */
    fun bind(item: ProductImagesModel, position: Int) {
        product = item
        val image = item.image
        if (!image.isNullOrEmpty()) {
            Glide.with(activity).load(if (image.startsWith("http")) image else Store.imageBaseUrl + image).into(binding.ivProduct)
        }
        binding.tvProductLink.text = item.link
        binding.btnEditProduct.setText(R.string.EDIT)
        // A new listener is set on every bind, so it always carries the position of the latest
        // bind.
        binding.btnEditProduct.setOnClickListener(k_2(position, this))
    }
}
