package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.statecall.StateCallViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * The sponsor banner above a section's content: the event's sponsor images (the state call's event
 * data other than the navigation logo at position "1"), one page each, turned every few seconds
 * on the section's timer. With no sponsor image the banner is hidden.
 */
class SponsorAdController {

    fun setupBanner(
        owner: LifecycleOwner,
        stateCallViewModel: StateCallViewModel,
        activity: Activity,
        context: Context,
        section: String,
        banner: ViewPager,
        timer: Timer?
    ) {
        banner.tag = section
        show(sponsorImages(stateCallViewModel.stateCallResponse.value?.success?.data), activity, context, banner, timer)
        stateCallViewModel.stateCallResponse.observe(owner) { response ->
            show(sponsorImages(response?.success?.data), activity, context, banner, timer)
        }
    }

    private fun sponsorImages(response: StateCallResponse?): List<String> =
        response?.eventData.orEmpty()
            .filter { it != null && !it.imgFileName.isNullOrEmpty() && it.position != "1" }
            .map { item ->
                val name = item!!.imgFileName!!
                if (name.startsWith("http")) name else Store.imageBaseUrl + name
            }

    private fun show(images: List<String>, activity: Activity, context: Context, banner: ViewPager, timer: Timer?) {
        if (images.isEmpty()) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        if ((banner.adapter as? BannerAdapter)?.images == images) return
        banner.adapter = BannerAdapter(context, images)
        if (images.size > 1 && timer != null) {
            try {
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        activity.runOnUiThread {
                            val count = banner.adapter?.count ?: 0
                            if (count > 1) banner.currentItem = (banner.currentItem + 1) % count
                        }
                    }
                }, TURN_MILLIS, TURN_MILLIS)
            } catch (e: IllegalStateException) {
                // the section's timer was cancelled (onPause): the banner stays on its page
            }
        }
    }

    private class BannerAdapter(val context: Context, val images: List<String>) : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            Glide.with(context).load(images[position]).into(image)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private companion object {
        const val TURN_MILLIS = 5000L
    }
}
