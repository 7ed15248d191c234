/*
 * Robolectric tests of the home screen's sponsored-ad banner, each run against its own test
 * server. Each test opens the home activity, switches to the PEOPLE tab and waits until the
 * banner's ViewPager2 has a SponsorAdsAdapter with bound pages, then taps an ad image. One test
 * checks that a tap starts an activity with the ad's address and that the analytics view model
 * reports one click only for the first tap. The other checks that an ad tied to a booth opens the
 * exhibitor profile with its details loaded. The server is ended in `finally`, so a failed
 * assertion does not leave it running.
 */
package adapters

import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torritra.hrtech.R
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.dorterex.ExhibitorProfileFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.endTest
import testsupport.idleUntil
import testsupport.openHome
import testsupport.startServer
import testsupport.tapTab
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SponsorAdsAdapterTest {

    @Test
    fun aTappedSponsorAdIsCountedOnceAndOpensItsAddress() {
        val server = startServer()
        try {
            val home = openHome(server)
            home.tapTab("PEOPLE")
            var banner: ViewPager2? = null
            idleUntil {
                banner = home.findViewById(R.id.viewpagersponsoredBanner)
                // The ViewPager2's first child is read as its inner RecyclerView. The wait ends
                // only once it has children, because `findViewHolderForAdapterPosition` is used
                // next and returns null before pages are bound.
                banner?.adapter is SponsorAdsAdapter && (banner!!.getChildAt(0) as RecyclerView).childCount > 0
            }
            val pages = banner!!.getChildAt(0) as RecyclerView
            val urlAd = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imgSponsorAd)!!
            urlAd.performClick()
            assertEquals("http://acme.example.com/hr-cloud", shadowOf(home).nextStartedActivity.dataString)
            // Asking the activity's provider returns the view model already kept in the activity's
            // store, if one exists, so the test reads the responses the screen received.
            val tracking = ViewModelProvider(home)[SponsorAdAnalyticsViewModel::class.java]
            // The count is compared with 1.0 because the map holds it as a Double, and a Double is
            // never equal to the Int 1.
            idleUntil { (tracking.sponsorAdAnalyticsResponse.value as? Map<*, *>)?.get("clicks") == 1.0 }

            // Tapped again on the same screen, the ad opens its address but is not counted again.
            tracking.sponsorAdAnalyticsResponse.value = null
            // Moves the main looper clock on by 600 ms so that pending posted work runs before the
            // second tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            urlAd.performClick()
            assertEquals("http://acme.example.com/hr-cloud", shadowOf(home).nextStartedActivity.dataString)
            // The same wait after the tap gives a second report time to arrive before the null
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertNull(tracking.sponsorAdAnalyticsResponse.value)
        } finally {
            endTest(server)
        }
    }

    @Test
    fun aSponsorAdForABoothOpensTheBoothsProfile() {
        val server = startServer()
        try {
            val home = openHome(server)
            home.tapTab("PEOPLE")
            var banner: ViewPager2? = null
            idleUntil {
                banner = home.findViewById(R.id.viewpagersponsoredBanner)
                // Waits for exactly two ads, because the booth ad is expected on the second page.
                banner?.adapter is SponsorAdsAdapter && banner!!.adapter!!.itemCount == 2
            }
            // The switch happens without smooth scrolling, and the next wait holds until position
            // 1 has a bound view holder before it is tapped.
            banner!!.setCurrentItem(1, false)
            val pages = banner!!.getChildAt(0) as RecyclerView
            idleUntil { pages.findViewHolderForAdapterPosition(1) != null }
            pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.imgSponsorAd)!!.performClick()
            var profile: ExhibitorProfileFragment? = null
            // The profile is found by its tag. The wait holds until its detail has loaded, not
            // just until the fragment exists.
            idleUntil {
                profile = home.supportFragmentManager.findFragmentByTag(ExhibitorProfileFragment.TAG) as? ExhibitorProfileFragment
                profile?.exhibitorDetail != null
            }
            assertEquals("Acme HR Cloud", profile!!.exhibitorDetail!!.name)
        } finally {
            endTest(server)
        }
    }
}
