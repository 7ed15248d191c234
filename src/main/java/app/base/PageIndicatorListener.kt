/*
 * Shows and hides two ImageViews as ViewPager pages change. Page 0 shows imageView and hides
 * viewPageIndicator. The page whose index equals the metadata size hides imageView and shows the
 * indicator. Every other page shows both.
 */
package app.base

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.torritra.models.statecall.EventDataItem

class PageIndicatorListener(
    val imageView: ImageView,
    val viewPageIndicator: ImageView,
    val metadata: List<EventDataItem>?
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        if (position == 0) {
            imageView.visibility = View.VISIBLE
            viewPageIndicator.visibility = View.GONE
        } else if (position == metadata?.size ?: -1) {
            imageView.visibility = View.GONE
            viewPageIndicator.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            viewPageIndicator.visibility = View.VISIBLE
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
