/*
 * Covers login by emailed code. On LoginActivity the user ticks the first of two consent items,
 * enters an email and continues to LoginWithCodeActivity. There the code from the server's outbox
 * opens MainActivity, and the server records the ticked consent. A second test logs in, blanks the
 * saved access token, and verifies a new code. SingleDeviceLoginSheet then appears, and continuing
 * from it opens MainActivity.
 */
package com.torritra.ui.activity.login

import android.content.Intent
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import sheets.SingleDeviceLoginSheet
import testsupport.logIn
import util.PreferenceStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.withInternet
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.endTest
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class LoginWithCodeActivityTest {

    @Test
    fun theEmailedCodeLogsTheUserInWithTheConsentsTicked() {
        val server = startServer()
        try {
            withInternet()
            val email = "anna.schmidt@example.com"
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // The event's consent items (A11): the first is ticked.
            val consents = login.binding.rvConsents
            // Consents load asynchronously, so the wait is for both. The hand layout on the next
            // line creates child 0 for the click.
            idleUntil { consents.adapter!!.itemCount == 2 }
            consents.measure(0, 0); consents.layout(0, 0, 1000, 1000)
            consents.getChildAt(0).performClick()
            login.binding.edtEmail.setText(email)
            login.binding.btnContinue.performClick()
            val toCode = nextStarted(login)
            assertEquals(LoginWithCodeActivity::class.java.name, toCode.component!!.className)

            val screen = Robolectric.buildActivity(LoginWithCodeActivity::class.java, toCode).setup().get()
            idleUntil { server.outbox().latestCode(email) != null }
            // The code is entered with spaces around it, and login still proceeds to MainActivity.
            screen.binding.edtOtp.setText(" " + server.outbox().latestCode(email) + " ")
            screen.binding.txtVerify.performClick()
            assertEquals("com.torritra.ui.activity.main.MainActivity", nextStarted(screen).component!!.className)
            // The server recorded exactly one consent, the ticked one.
            assertEquals(setOf("1"), server.consentsOf(email))
        } finally {
            endTest(server)
        }
    }

    @Test
    fun aUserLoggedInOnAnotherDeviceContinuesHere() {
        val server = startServer()
        try {
            withInternet()
            val email = "anna.schmidt@example.com"
            logIn(server, email)
            val preferences = PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!
            // The server still has the earlier logIn while the app's token is blank. Verifying a
            // code then brings up SingleDeviceLoginSheet.
            preferences.saveString("AccessToken", "")
            val intent = Intent(RuntimeEnvironment.getApplication(), LoginWithCodeActivity::class.java)
                .putExtra("EmailData", email).putExtra("camefrom", "LoginActivity")
            // Kept so the wait below can tell a newly sent code apart from this one.
            val firstCode = server.outbox().latestCode(email)
            val screen = Robolectric.buildActivity(LoginWithCodeActivity::class.java, intent).setup().get()
            idleUntil { server.outbox().latestCode(email) != firstCode }
            screen.binding.edtOtp.setText(server.outbox().latestCode(email))
            screen.binding.txtVerify.performClick()
            var sheet: SingleDeviceLoginSheet? = null
            // Found by tag. The sheet counts only once it is added, because its binding is used
            // next.
            idleUntil {
                sheet = screen.supportFragmentManager.findFragmentByTag(SingleDeviceLoginSheet.TAG) as SingleDeviceLoginSheet?
                sheet?.isAdded == true
            }
            sheet!!.binding.btnContinue.performClick()
            assertEquals("com.torritra.ui.activity.main.MainActivity", nextStarted(screen).component!!.className)
        } finally {
            endTest(server)
        }
    }
}
