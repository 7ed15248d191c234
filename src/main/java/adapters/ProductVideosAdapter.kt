/*
 * Binds each video row to its thumbnail view only, with the exhibitor's name as the accessibility
 * description, and builds the intent for ProductVideoActivity when the row is tapped. The tapped
 * model travels twice: whole as JSON under VIDEO, and as a resolved playable address under
 * VIDEO_URL, beside the exhibitor id and name.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.ui.activity.weldetec.ProductVideoActivity

/** The product videos of a booth; a tap plays the video (its address, or its file under the storage address) in ProductVideoActivity. */
class ProductVideosAdapter(
    val videos: ArrayList<ProductVideoModel>,
    val context: Context,
    val activity: Activity,
    val exhibitorName: String?,
    val exhibitorId: Int
) : RecyclerView.Adapter<ProductVideosAdapter.VideoViewHolder>() {

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivVideoThumbnail: ImageView = view.findViewById<ImageView>(R.id.ivVideoThumbnail)!!
    }

    override fun getItemCount(): Int = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_video, parent, false))

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.ivVideoThumbnail.contentDescription = exhibitorName
        holder.itemView.setOnClickListener {
            val intent = Intent(activity, ProductVideoActivity::class.java)
            // The position is read when the tap happens, not at bind time, so a row that has moved
            // since binding still opens the video now at its place.
            val video = videos[holder.adapterPosition]
            intent.putExtra(ProductVideoActivity.VIDEO, Gson().toJson(video))
            val file = video.video.orEmpty()
            // An empty file stays empty and anything starting with "http" is kept as it is;
            // otherwise the store's base address is prefixed, so "clip.mp4" becomes
            // Store.imageBaseUrl + "clip.mp4".
            intent.putExtra(ProductVideoActivity.VIDEO_URL, if (file.isEmpty() || file.startsWith("http")) file else Store.imageBaseUrl + file)
            intent.putExtra(ProductVideoActivity.EXHIBITOR_ID, exhibitorId)
            intent.putExtra(ProductVideoActivity.EXHIBITOR_NAME, exhibitorName)
            activity.startActivity(intent)
        }
    }
}
