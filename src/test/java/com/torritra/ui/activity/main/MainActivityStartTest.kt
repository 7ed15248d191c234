/*
 * Checks that MainActivity asks the server about an app update by itself. After logIn and setting
 * IsLoggedIn, just building the activity makes userViewModel.appUpdateResponse receive the
 * server's up-to-date answer, with no click.
 */
package com.torritra.ui.activity.main

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.await
import testsupport.withInternet
import testsupport.logIn
import testsupport.endTest
import testsupport.startServer
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun theMainScreenChecksForAnAppUpdateOnItsOwn() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com")
            // IsLoggedIn is set true before the activity is built, matching the state a finished
            // login leaves.
            PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication())!!.putBoolean("IsLoggedIn", true)
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // No action follows setup, so the answer can only come from a request the activity
            // made on start.
            val answer = screen.userViewModel.appUpdateResponse.await()
            assertEquals("The app is up to date.", answer.success!!.message)
        } finally {
            endTest(server)
        }
    }
}
