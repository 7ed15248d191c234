/*
 * Binds each product image into a cell of item_product_image, found by id, and loads it with
 * Glide. A tap opens a full view fragment for that image. The exhibitor's name becomes every
 * cell's content description, so accessibility services read it for each image.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dorterex.ProductImagesFragment
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.ProductImagesModel

/** The product images of a booth, in a horizontal strip; a tap shows the image with its link (ProductImagesFragment). */
class ProductImagesAdapter(
    val images: ArrayList<ProductImagesModel>,
    val context: Context,
    val activity: Activity,
    val exhibitorId: Int,
    val exhibitorName: String
) : RecyclerView.Adapter<ProductImagesAdapter.ImageViewHolder>() {

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the layout has no ivProductImage.
         */
        val ivProductImage: ImageView = view.findViewById<ImageView>(R.id.ivProductImage)!!
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_image, parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.ivProductImage.contentDescription = exhibitorName
        val image = images[position].image
        if (!image.isNullOrEmpty()) {
            // A value starting with http is used as a full URL; any other value is a path appended
            // to the image base URL.
            Glide.with(context).load(if (image.startsWith("http")) image else Store.imageBaseUrl + image).into(holder.ivProductImage)
        }
        // The fragment is added over the activity's content view and pushed on the back stack, so
        // Back closes it and returns to the strip; the image is chosen by the holder's position at
        // tap time.
        holder.itemView.setOnClickListener {
            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ProductImagesFragment.newInstance(images[holder.adapterPosition]), ProductImagesFragment.TAG)
                .addToBackStack(ProductImagesFragment.TAG)
                .commit()
        }
    }
}
