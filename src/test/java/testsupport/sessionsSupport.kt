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

/** Runs the main looper until check holds (or the time is up), giving the server time to answer. */
fun waitFor(timeoutMillis: Long = 10_000, check: () -> Boolean = { false }): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return true
        Thread.sleep(10)
    }
    return check()
}

/** Logs the user in, with the internet up, and opens the main screen once its tabs have come. */
fun openMainScreen(server: StubServer, email: String = "anna.schmidt@example.com"): MainActivity {
    val context = RuntimeEnvironment.getApplication()
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    logIn(server, email)
    val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
    waitFor { main.tabs.isNotEmpty() }
    return main
}

/** Taps the main screen's tab of that name, as the tab bar does. */
fun MainActivity.openTab(name: String) {
    z_2(tabs.first { it.tabOrignalName == name }, this).run()
    waitFor(500)
}

/** Lays a list out so that its rows can be tapped. */
fun RecyclerView.layOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 5000) }
