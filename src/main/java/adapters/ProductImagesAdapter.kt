package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.ProductImagesModel

/** The product images of a booth, in a horizontal strip. */
class ProductImagesAdapter(
    val images: ArrayList<ProductImagesModel>,
    val context: Context,
    val activity: Activity,
    val exhibitorId: Int,
    val exhibitorName: String
) : RecyclerView.Adapter<ProductImagesAdapter.ImageViewHolder>() {

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProductImage: ImageView = view.findViewById<ImageView>(R.id.ivProductImage)!!
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_image, parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.ivProductImage.contentDescription = exhibitorName
    }
}
