/*
 * Opens the session-history entry of the profile menu. It checks that SessionHistoryFragment is
 * added, that the title bar shows the SESSION_HISTORY string, and that the list reaches exactly
 * four children.
 */
package app.settings

import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor
import testsupport.inProfileSection

@RunWith(RobolectricTestRunner::class)
class SessionHistoryFragmentTest {

    @Test
    fun theProfileMenuOpensTheSessionHistory() {
        inProfileSection(R.id.txtSessionHistory) { _, profile ->
            val root = profile.window.decorView
            // Searches only the top-level fragments, not nested ones.
            val history = waitFor(root) { profile.supportFragmentManager.fragments.filterIsInstance<SessionHistoryFragment>().firstOrNull() }
            assertEquals(profile.getString(R.string.SESSION_HISTORY), profile.findViewById<android.widget.TextView>(R.id.titleTextView)!!.text.toString())
            // The first commit fills the history with four placeholder rows; no call lists sessions.
            waitFor(root) { (history.binding.list as RecyclerView).childCount.takeIf { it == 4 } }
        }
    }
}
