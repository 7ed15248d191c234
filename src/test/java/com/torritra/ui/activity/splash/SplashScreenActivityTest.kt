package com.torritra.ui.activity.splash

import android.app.Activity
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

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @Test
    fun launcherShowsTheSplashScreen() {
        val context = RuntimeEnvironment.getApplication() as TorritraApplicationClass
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        assertEquals(SplashScreenActivity::class.java, activity.javaClass)
        val appName = activity.findViewById<View>(R.id.tvSplashAppName)!!
        assertTrue(appName.isShown)
        assertEquals(context.getString(R.string.app_name), (appName as android.widget.TextView).text.toString())
    }
}
