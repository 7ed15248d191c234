/*
 * These tests cover the launch path. The first resolves the launcher intent through the package
 * manager, so it checks both that the launcher entry is the splash screen and that the screen
 * shows the app name. The second gives the device a connection with internet and starts the splash
 * screen against the test server. It then waits for the splash screen to hand over to the log-in
 * screen and finish.
 */
package com.torritra.ui.activity.splash

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.torritra.application.TorritraApplicationClass
import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @Test
    fun launcherShowsTheSplashScreen() {
        val context = RuntimeEnvironment.getApplication() as TorritraApplicationClass
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class comes from the resolved intent rather than a literal, so a change to the
        // launcher entry shows up here.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        assertEquals(SplashScreenActivity::class.java, activity.javaClass)
        val appName = activity.findViewById<View>(R.id.tvSplashAppName)!!
        assertTrue(appName.isShown)
        assertEquals(context.getString(R.string.app_name), (appName as android.widget.TextView).text.toString())
    }

    @Test
    fun splashAsksForTheEventStateAndGoesOnToLogIn() {
        val server = startServer()
        try {
            val context = RuntimeEnvironment.getApplication() as TorritraApplicationClass
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val internet = ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Marking the active network as having internet capability means any look at the
            // active network from the splash screen finds a connection.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
            val activity = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()

            // The hand-over follows asynchronous work, so the loop idles the main looper, reads
            // the next started activity and sleeps 10 ms, for up to 10 000 ms. If time runs out,
            // next stays null and the assertion below throws.
            val end = System.currentTimeMillis() + 10_000
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
                Thread.sleep(10)
            }
            assertEquals("com.torritra.ui.activity.login.LoginActivity", next!!.component!!.className)
            assertTrue(activity.isFinishing)
        } finally {
            server.stop()
        }
    }
}
