/*
 * Feeds a carousel one full-size, centre-cropped image per banner, built in code with no layout
 * file. A null banner list gives zero pages. Tapping a banner that has a link opens it through an
 * ACTION_VIEW intent. The intent is started from the activity when there is one, and otherwise
 * from the context.
 */
package app.timezone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritra.models.eventbanner.EventBannerItem

/**
 * The Reception banner carousel's pages: one image per banner; a banner with a link opens it in
 * the browser (http:// is added when the link has no scheme).
 */
class EventBannerAdapter(
    val activity: Activity?,
    val context: Context,
    val banners: List<EventBannerItem>?,
    val eventId: Int?
) : RecyclerView.Adapter<EventBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(image)
    }

    override fun getItemCount(): Int = banners?.size ?: 0

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // A position past the end of the list leaves the holder untouched.
        val banner = banners?.getOrNull(position) ?: return
        if (!banner.imgFileName.isNullOrEmpty()) {
            Glide.with(context).load(banner.imgFileName).into(holder.image)
        }
        holder.image.setOnClickListener {
            val link = banner.link
            if (!link.isNullOrEmpty()) {
                val url = if (link.startsWith("http://") || link.startsWith("https://")) link else "http://$link"
                (activity ?: context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
