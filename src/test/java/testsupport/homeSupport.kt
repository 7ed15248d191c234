/*
 * Main-screen helpers built on openMainScreen. openHome also waits until a tab's fragment shows,
 * and tapTab clicks a row by its label in either tab list. rowsOf walks the window for shown lists
 * whose adapter has the given type and returns their child rows. openSpeaker chains these to go
 * from the PEOPLE tab to a speaker profile sheet whose details have loaded.
 */
package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torritra.ui.activity.main.MainActivity
import stubserver.StubServer

/** Logs the user in, as the log-in screen does, and opens the main screen once its tabs are in. */
fun openHome(server: StubServer, email: String = "anna.schmidt@example.com"): MainActivity =
    openMainScreen(server, email).also { home -> idleUntil { home.currentFragment != null } }

/** Taps the tab labelled name in the main screen's bar or its "more" sheet. */
fun MainActivity.tapTab(name: String) {
    val lists = listOf(requireBinding().tabsRecyclerView, requireBinding().moreTabsRecyclerView)
    // Only rows that exist now as children count. first throws NoSuchElementException when no
    // row's text equals name, and a row that is not a TextView fails the cast.
    lists.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        .first { (it as TextView).text == name }.performClick()
}

/** The shown lists under v. */
fun shownLists(v: View): List<androidx.recyclerview.widget.RecyclerView> =
    (if (v is androidx.recyclerview.widget.RecyclerView && v.isShown) listOf(v) else emptyList()) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { shownLists(v.getChildAt(it)) } else emptyList()

/** The rows of the shown list whose adapter is of type T. */
inline fun <reified T> MainActivity.rowsOf(): List<View> = shownLists(window.decorView).filter { it.adapter is T }
    .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it)!! } }

/** From the PEOPLE tab, taps the speaker called name and waits for the profile sheet to fill. */
fun MainActivity.openSpeaker(name: String): app.schedule.SpeakerProfileSheet {
    tapTab("PEOPLE")
    // Waits until the speaker's row is bound, because rowsOf sees only child views that already
    // exist.
    idleUntil { rowsOf<app.timezone.SpeakersAdapter>().any { name in shownTexts(it) } }
    rowsOf<app.timezone.SpeakersAdapter>().first { name in shownTexts(it) }.performClick()
    var sheet: app.schedule.SpeakerProfileSheet? = null
    // The sheet is looked up again each round, since the click adds it and its detail data comes
    // later.
    idleUntil {
        sheet = supportFragmentManager.findFragmentByTag(app.schedule.SpeakerProfileSheet.TAG) as? app.schedule.SpeakerProfileSheet
        sheet?.peopleDetailResponse != null
    }
    return sheet!!
}
