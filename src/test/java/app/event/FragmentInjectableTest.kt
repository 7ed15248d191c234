package app.event

import androidx.recyclerview.widget.RecyclerView
import com.torritra.ui.activity.ViewAllNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.homeIdleUntil
import testsupport.openHome
import testsupport.homeTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class FragmentInjectableTest {

    @Test
    fun receptionShowsBannersAndSpeakersAndItsLinksLeadOn() {
        val server = startServer()
        try {
            val home = openHome(server)
            val reception = home.currentFragment as FragmentInjectable
            val banners = reception.binding!!.bannerViewPager.getChildAt(0) as RecyclerView
            homeIdleUntil { banners.childCount == 1 && "Ravi Menon" in homeTexts(reception.requireView()) }
            banners.getChildAt(0)!!.performClick()
            assertEquals("http://example.com/keynote", shadowOf(home).nextStartedActivity.dataString)

            reception.binding!!.tvViewAllBooths.performClick()
            val next = shadowOf(home).nextStartedActivity
            assertEquals(ViewAllNavigationActivity::class.java.name, next.component!!.className)
            assertEquals("VIRTUAL_BOOTH", next.getStringExtra("LOAD_FRAGMENT"))
            assertTrue(reception.binding!!.bannerViewPager.isShown)
        } finally {
            server.stop()
        }
    }
}
