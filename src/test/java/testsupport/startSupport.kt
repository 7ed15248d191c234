/*
 * Start and end helpers for tests. logInWithCode builds the code screen as the log-in screen would
 * open it, waits for a fresh code in the server's outbox, types it, taps verify, and returns the
 * intent nextStarted catches. endTest stops the server and resets the app's static state between
 * tests.
 */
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
    // Sets the saved event id back to 1 and clears the preference singletons, so the next test
    // reads its settings afresh.
    config.EventConfig.saveEventId(RuntimeEnvironment.getApplication(), 1)
    util.PreferenceStore.instance = null
    util.ThemePreferences.instance = null
}

/**
 * Logs the user in to the app's event on the code screen, as one who typed the e-mail address on
 * the log-in screen: the e-mailed code is entered and verified. Returns the screen opened next.
 */
fun logInWithCode(server: stubserver.StubServer, email: String): Intent {
    val intent = Intent(RuntimeEnvironment.getApplication(), com.torritra.ui.activity.login.LoginWithCodeActivity::class.java)
        .putExtra("EmailData", email).putExtra("camefrom", "LoginActivity")
    // The code present before the screen opens is kept, so the wait below ends only on a code sent
    // afterwards, not on one left from an earlier log-in.
    val before = server.outbox().latestCode(email)
    val screen = org.robolectric.Robolectric.buildActivity(com.torritra.ui.activity.login.LoginWithCodeActivity::class.java, intent).setup().get()
    idleUntil { server.outbox().latestCode(email).let { it != null && it != before } }
    screen.binding.edtOtp.setText(server.outbox().latestCode(email))
    screen.binding.txtVerify.performClick()
    return nextStarted(screen)
}
