package testsupport

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torritra.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** Runs the main looper until check holds (the server answers on its own threads). */
fun homeIdleUntil(timeoutMillis: Long = 10_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/** The texts the user sees under view. */
fun homeTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { homeTexts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Logs the user in, as the log-in screen does, and opens the main screen once its tabs are in. */
fun openHome(server: StubServer, email: String = "anna.schmidt@example.com"): MainActivity {
    val context = RuntimeEnvironment.getApplication()
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    logIn(server, email)
    val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    homeIdleUntil { home.tabs.isNotEmpty() && home.currentFragment != null }
    return home
}

/** Taps the tab labelled name in the main screen's bar or its "more" sheet. */
fun MainActivity.tapTab(name: String) {
    val lists = listOf(requireBinding().tabsRecyclerView, requireBinding().moreTabsRecyclerView)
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
    homeIdleUntil { rowsOf<app.timezone.SpeakersAdapter>().any { name in homeTexts(it) } }
    rowsOf<app.timezone.SpeakersAdapter>().first { name in homeTexts(it) }.performClick()
    var sheet: app.schedule.SpeakerProfileSheet? = null
    homeIdleUntil {
        sheet = supportFragmentManager.findFragmentByTag(app.schedule.SpeakerProfileSheet.TAG) as? app.schedule.SpeakerProfileSheet
        sheet?.peopleDetailResponse != null
    }
    return sheet!!
}
