package app.feed

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.AppFragment
import com.torritra.hrtech.R
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.withInternet
import testsupport.logIn
import testsupport.startServer
import testsupport.texts
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {

    @Test
    fun theFeedTabListsTheEventsPostsAndSearchesThem() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val root = main.window.decorView
            val moreTabs = main.findViewById<RecyclerView>(R.id.moreTabsRecyclerView)!!
            val feedTab = waitFor(root) {
                (0 until moreTabs.childCount).map { moreTabs.getChildAt(it) as TextView }.firstOrNull { it.text == "EVENT_FEED" }
            }
            feedTab.performClick()

            val feed = waitFor(root) { main.supportFragmentManager.fragments.filterIsInstance<AppFragment>().firstOrNull() }
            val posts = feed.binding.rvFeed
            waitFor(root) { posts.childCount.takeIf { it == 2 } }
            // Newest first: the booth post (90 minutes ago) above the panel post (180).
            assertEquals("Our booth is ready.", posts.getChildAt(0).findViewById<TextView>(R.id.tvFeedText)!!.text.toString())
            assertTrue(texts(posts.getChildAt(1)).any { it.startsWith("Looking forward to the people-analytics panel") })

            feed.binding.searchLayout.editText.setText("panel")
            Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the search waits for typing to pause
            waitFor(root, 5_000) { posts.childCount.takeIf { it == 1 } }
            assertTrue(texts(posts.getChildAt(0)).any { it.contains("panel") })

            feed.binding.searchLayout.editText.setText("no such words")
            Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            waitFor(root, 5_000) { feed.binding.tvFeedEmpty.takeIf { it.visibility == View.VISIBLE } }
        } finally {
            server.stop()
        }
    }
}
