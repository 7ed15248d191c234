/*
 * Builds each page on demand as a full-size ImageView, adds it to the pager's container and
 * returns that same view as the page's key. isViewFromObject then matches a view to its key by
 * identity, and destroyItem removes the view. A null logos list gives zero pages.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.torritra.models.statecall.EventDataItem

/**
 * The sponsor and event logos of the event description dialog (the state call's eventData), one
 * image a page.
 */
class EventLogoPagerAdapter(
    val context: Context,
    val logos: List<EventDataItem>?
) : PagerAdapter() {

    override fun getCount(): Int = logos?.size ?: 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // A position past the list or an empty file name leaves the page blank. The name is handed
        // to Glide unchanged, so it must already be a loadable path or URL.
        val fileName = logos?.getOrNull(position)?.imgFileName
        if (!fileName.isNullOrEmpty()) {
            Glide.with(context).load(fileName).into(image)
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
