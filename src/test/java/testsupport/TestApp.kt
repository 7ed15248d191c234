package testsupport

import android.os.Looper
import androidx.lifecycle.LiveData
import com.torritra.di.Store
import com.torritra.enumeration.LoginType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import com.torritra.viewmodels.user.UserViewModel
import components.AppComponent
import generated.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import util.PreferenceStore

/** The program's own component, as the application made it. */
fun appComponent(): AppComponent =
    (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

/**
 * Starts the stand-in server on a free port and points the app's Store.baseUrl at it. The app
 * starts as a fresh install: what it keeps in static holders (the preference stores, the event
 * picked) from an earlier test is forgotten.
 */
fun startServer(): StubServer {
    config.EventConfig.saveEventId(RuntimeEnvironment.getApplication(), 1)
    PreferenceStore.instance = null
    util.ThemePreferences.instance = null
    forgetSnackbars()
    return StubServer.start(0).also { Store.baseUrl = it.baseUrl() }
}

/**
 * Material's snackbar queue (one static SnackbarManager) forgets an earlier test's snackbar, which
 * the looper's reset left "current" for ever: a new snackbar would wait, only weakly held, for that
 * one's dismissal, and a garbage collection meanwhile lost it.
 */
private fun forgetSnackbars() =
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)

/** The device is online: NetworkUtils asks for an internet connection before each call. */
fun withInternet() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
    val internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}

/** Runs the main looper, 10 ms of its clock at a time, until the check passes. */
fun idleUntil(timeoutMillis: Long = 10_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (check()) return
        if (System.currentTimeMillis() > end) throw AssertionError("not within $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/** The texts the view shows (its shown, non-blank TextViews, in order). */
fun shownTexts(view: android.view.View): List<String> {
    if (!view.isShown) return emptyList()
    val texts = mutableListOf<String>()
    if (view is android.widget.TextView && view.text.isNotBlank()) texts.add(view.text.toString())
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
    return texts
}

/** Runs the main looper until the LiveData holds a value that passes the check. */
fun <T> LiveData<T>.await(timeoutMillis: Long = 10_000, check: (T) -> Boolean = { true }): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val current = value
        if (current != null && check(current)) return current
        if (System.currentTimeMillis() > end) throw AssertionError("no value within $timeoutMillis ms, last: $current")
        Thread.sleep(10)
    }
}

/**
 * Logs the user in with the e-mailed code, through the app's UserViewModel, and keeps the token
 * as the log-in screen does, so later calls carry it.
 */
fun logIn(server: StubServer, email: String): String {
    val users = appComponent().viewModelFactory().create(UserViewModel::class.java)
    users.requestOtp(Request(Payload(UserRequest(email = email, otpLogin = true))))
    users.otpResponse.await()
    val code = server.outbox().latestCode(email)
    users.login(Request(Payload(UserRequest(email = email, mode = LoginType.OTP.toString(), otp = code))))
    val token = users.loginResponse.await().success!!.data!!.accessToken!!
    PreferenceStore.getInstance(appComponent().applicationContext())!!.saveString("AccessToken", token)
    return token
}

/** The user's pull on the list: the listener the screen gave the layout hears it. */
fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.pull() =
    (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(this) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()

/**
 * The fragment as the system makes it again after a rotation or a restored process: by its class's
 * no-argument constructor, with its arguments as they were saved.
 */
@Suppress("UNCHECKED_CAST")
fun <T : androidx.fragment.app.Fragment> T.remade(): T {
    val parcel = android.os.Parcel.obtain()
    parcel.writeBundle(arguments)
    parcel.setDataPosition(0)
    val saved = parcel.readBundle(javaClass.classLoader)
    parcel.recycle()
    return (androidx.fragment.app.FragmentFactory().instantiate(javaClass.classLoader!!, javaClass.name) as T).also { it.arguments = saved }
}
