/*
 * Shows each device picture as a Glide thumbnail loaded from its path. Each row gets a new click
 * handler holding the picture and this adapter. The context the adapter was built with decides
 * which screen receives the attachment.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.databinding.ItemGalleryPictureBinding
import com.torritra.models.GalleryPicture

/**
 * The device's pictures to attach; one tapped (n_2 type 7) becomes the attachment of the post
 * (FeedCreateActivity) or of the contest entry (ContestNavigationActivity) of [context].
 */
class GalleryAdapter(
    val context: Context,
    val pictures: List<GalleryPicture>
) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemGalleryPictureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemGalleryPictureBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picture = pictures[position]
        /**
         * Glide clears any earlier request on this ImageView, so a recycled row that is scrolled
         * quickly ends up showing its current picture.
         */
        Glide.with(context).load(picture.path).into(holder.binding.ivPicture)
        holder.itemView.setOnClickListener(n_2(picture, this))
    }

    override fun getItemCount(): Int = pictures.size
}
