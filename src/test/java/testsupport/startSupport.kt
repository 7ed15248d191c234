package testsupport

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Gives the device an internet connection, which NetworkUtils checks before each call. */
fun connectInternet() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}

/** Runs the main looper until check holds (the server has answered), or fails after 10 s. */
fun idleUntil(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("not within 10 s: $what")
        Thread.sleep(10)
    }
}

/** The next screen the activity starts, once the server has answered. */
fun nextStarted(activity: Activity): Intent {
    var next: Intent? = null
    idleUntil("a screen started from ${activity.javaClass.simpleName}") {
        next = shadowOf(activity).nextStartedActivity
        next != null
    }
    return next!!
}

/**
 * Stops the server and forgets what the app keeps in static holders (the preference stores, the
 * event picked), so that the next test starts as a fresh install.
 */
fun endTest(server: stubserver.StubServer) {
    server.stop()
    config.EventConfig.saveEventId(RuntimeEnvironment.getApplication(), 1)
    util.PreferenceStore.instance = null
    util.ThemePreferences.instance = null
}
