/*
 * Main-screen helpers shared by the other support files. openMainScreen puts the device online,
 * logs in, and builds MainActivity, waiting until its tabs list has entries. openTab runs the tab
 * action for a named tab. waitUntil turns idleUntil's failure into false, and layOut sizes a list
 * so its rows can be tapped.
 */
package testsupport

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.constraintlayout.motion.widget.z_2
import androidx.recyclerview.widget.RecyclerView
import com.torritra.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** Whether check comes to hold while the main looper runs (idleUntil), giving the server time to answer. */
fun waitUntil(check: () -> Boolean): Boolean = runCatching { idleUntil(check = check) }.isSuccess

/** Logs the user in, with the internet up, and opens the main screen once its tabs have come. */
fun openMainScreen(server: StubServer, email: String = "anna.schmidt@example.com"): MainActivity {
    val context = RuntimeEnvironment.getApplication()
    withInternet()
    logIn(server, email)
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
    idleUntil { main.tabs.isNotEmpty() }
    return main
}

/** Taps the main screen's tab of that name, as the tab bar does. */
fun MainActivity.openTab(name: String) {
    // first throws NoSuchElementException when no tab has that tabOrignalName.
    z_2(tabs.first { it.tabOrignalName == name }, this).run()
    // With a check that is never true, the looper runs for the whole wait given as 500, and the
    // failure that ends it is discarded.
    runCatching { idleUntil(500) { false } }
}

/** Lays a list out so that its rows can be tapped. */
fun RecyclerView.layOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 5000) }
