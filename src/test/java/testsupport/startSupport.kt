package testsupport

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The next screen the activity starts, once the server has answered. */
fun nextStarted(activity: Activity): Intent {
    var next: Intent? = null
    idleUntil {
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
