/*
 * Fills a ViewPager2 from a StateCallViewModel's response and fills it again each time the
 * response changes. setupBanner renders at once from the current value, observes later values, and
 * starts a state call only when no value is there yet. Every render recomputes both sources, hides
 * the pager when both are empty, prefers ads over images, and swaps the adapter only when the
 * content differs. Paging is driven by a task on the caller's Timer, which the caller owns and may
 * cancel.
 */
package ads

import adapters.SponsorAdsAdapter
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.SponsorAdsMain
import com.torritra.models.statecall.StateCallRequest
import config.ApiEnvironment
import com.torritra.models.statecall.StateCallResponse
import com.torritra.viewmodels.statecall.StateCallViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * The sponsor banner above a section's content, one page each, turned every few seconds on the
 * section's timer: the section's sponsor ads (the state call's webTab section's sponsorAds; a tap
 * counts the click and opens the ad's address or booth, SponsorAdsAdapter), or else the event's
 * sponsor images (the state call's event data other than the navigation logo at position "1").
 * With neither the banner is hidden.
 */
class SponsorAdController {

    fun setupBanner(
        owner: LifecycleOwner,
        stateCallViewModel: StateCallViewModel,
        activity: Activity,
        context: Context,
        section: String,
        banner: ViewPager2,
        timer: Timer?
    ) {
        banner.tag = section
        // Rendering the current value first shows a cached banner without waiting; the observer
        // may deliver the same value again, which show then ignores because the adapter already
        // holds equal content.
        show(stateCallViewModel.stateCallResponse.value?.success?.data, section, activity, context, banner, timer)
        stateCallViewModel.stateCallResponse.observe(owner) { response ->
            show(response?.success?.data, section, activity, context, banner, timer)
        }
        // The section's own state call view model is asked for the event's state when it has none yet.
        if (stateCallViewModel.stateCallResponse.value == null) {
            stateCallViewModel.getStateCall(false, ApiEnvironment.getEventId(), Request(Payload(StateCallRequest())))
        }
    }

    /**
     * Only the first webTab whose meta name equals the section is used; ads that are null or lack
     * an image are dropped, so a section whose ads all lack images falls back to the event images.
     */
    private fun sponsorAds(response: StateCallResponse?, section: String): List<SponsorAdsMain?> =
        response?.webTab?.firstOrNull { it?.eventSectionMetaName == section }?.sponsorAds.orEmpty()
            .filter { it != null && !it.image.isNullOrEmpty() }

    /**
     * Entries at position "1" are left out; absolute addresses are kept and the rest get the base
     * address prefixed.
     */
    private fun sponsorImages(response: StateCallResponse?): List<String> =
        response?.eventData.orEmpty()
            .filter { it != null && !it.imgFileName.isNullOrEmpty() && it.position != "1" }
            .map { item ->
                val name = item!!.imgFileName!!
                if (name.startsWith("http")) name else Store.imageBaseUrl + name
            }

    private fun show(response: StateCallResponse?, section: String, activity: Activity, context: Context, banner: ViewPager2, timer: Timer?) {
        val ads = sponsorAds(response, section)
        val images = sponsorImages(response)
        if (ads.isEmpty() && images.isEmpty()) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        val current = banner.adapter
        if (ads.isNotEmpty()) {
            // Returning here keeps the current page and avoids scheduling another turning task for
            // content already shown.
            if ((current as? SponsorAdsAdapter)?.sponsorAdsList == ads) return
            banner.adapter = SponsorAdsAdapter(activity, context, ads)
        } else {
            if ((current as? BannerAdapter)?.images == images) return
            banner.adapter = BannerAdapter(context, images)
        }
        // A single page has nothing to turn to, and without a timer nothing turns.
        if ((banner.adapter?.itemCount ?: 0) > 1 && timer != null) {
            try {
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // The TimerTask runs on the timer's own thread, so the page change is
                        // posted to the UI thread.
                        activity.runOnUiThread {
                            val count = banner.adapter?.itemCount ?: 0
                            // The count is read again on each turn because the adapter may have
                            // been replaced; with 3 pages, page 2 goes to (2 + 1) % 3 = 0, back to
                            // the first.
                            if (count > 1) banner.currentItem = (banner.currentItem + 1) % count
                        }
                    }
                }, TURN_MILLIS, TURN_MILLIS)
            } catch (e: IllegalStateException) {
                // the section's timer was cancelled (onPause): the banner stays on its page
            }
        }
    }

    private class BannerAdapter(val context: Context, val images: List<String>) :
        RecyclerView.Adapter<BannerAdapter.ImageHolder>() {

        class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
            ImageHolder(ImageView(context).apply {
                // Pages are full-size ImageViews built in code, since ViewPager2 requires pages
                // that match its own size.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            })

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            Glide.with(context).load(images[position]).into(holder.image)
        }
    }

    private companion object {
        /**
         * Both the first delay and the interval between turns: five seconds.
         */
        const val TURN_MILLIS = 5000L
    }
}
