package app.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.withInternet
import testsupport.logIn
import testsupport.startServer
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class SessionHistoryFragmentTest {

    @Test
    fun theProfileMenuOpensTheSessionHistory() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            // As the main screen's profile icon opens it.
            val intent = Intent(RuntimeEnvironment.getApplication(), ProfileSectionsActivity::class.java)
            val profile = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
            val root = profile.window.decorView
            profile.findViewById<View>(R.id.headerActionView)!!.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
                .findViewById<View>(R.id.txtSessionHistory)!!.performClick()

            val history = waitFor(root) { profile.supportFragmentManager.fragments.filterIsInstance<SessionHistoryFragment>().firstOrNull() }
            assertEquals(profile.getString(R.string.SESSION_HISTORY), profile.findViewById<android.widget.TextView>(R.id.titleTextView)!!.text.toString())
            // The first commit fills the history with four placeholder rows; no call lists sessions.
            waitFor(root) { (history.binding.list as RecyclerView).childCount.takeIf { it == 4 } }
        } finally {
            server.stop()
        }
    }
}
