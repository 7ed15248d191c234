/*
 * These are sign-up tests. One walks the email form through a local address check, a refusal from
 * the server and a success; the other signs up through the Facebook button. Success is judged by
 * the started main screen and by what the screen wrote to the shared preferences.
 */
package com.torritra.ui.activity.signup

import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.withInternet
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.endTest
import testsupport.startServer
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    @Test
    fun aNewUserSignsUpAndReachesTheMainScreen() {
        val server = startServer()
        try {
            withInternet()
            val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
            screen.binding.edtFirstName.setText("Maya")
            screen.binding.edtEmail.setText("not-an-address")
            screen.binding.btnSignUp.performClick()
            // This is asserted right after the click with no waiting, so the address check runs on
            // the screen before any request goes out.
            assertEquals(screen.getString(R.string.ENTER_VALID_EMAIL), screen.binding.edtEmail.error)

            // An address that has an account is refused by the server; the form is reset.
            screen.binding.edtEmail.setText("anna.schmidt@example.com")
            screen.binding.btnSignUp.performClick()
            // The refusal arrives asynchronously; the cleared first-name field is the sign that
            // the form was reset.
            idleUntil { screen.binding.edtFirstName.text.isEmpty() }

            screen.binding.edtFirstName.setText("Maya")
            screen.binding.edtLastName.setText("Lund")
            screen.binding.edtEmail.setText("maya.lund@example.com")
            screen.binding.btnSignUp.performClick()
            assertEquals("com.torritra.ui.activity.main.MainActivity", nextStarted(screen).component!!.className)
            // The flag is read from the same preference store the app uses, with false as the
            // default, so the check fails if the flag was never written.
            assertEquals(true, PreferenceStore.getInstance(screen)!!.getBoolean("IsLoggedIn", false))
        } finally {
            endTest(server)
        }
    }

    @Test
    fun aNewUserSignsUpWithFacebook() {
        val server = startServer()
        try {
            withInternet()
            val screen = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
            screen.binding.btnFacebook.performClick()
            assertEquals("com.torritra.ui.activity.main.MainActivity", nextStarted(screen).component!!.className)
            val preferences = PreferenceStore.getInstance(screen)!!
            // The names from the Facebook sign-in are stored under these keys; the empty default
            // makes a missing key fail the check.
            assertEquals("Sam", preferences.getString("LoggedInUserFirstName", ""))
            assertEquals("Okafor", preferences.getString("LoggedInUserLastName", ""))
        } finally {
            endTest(server)
        }
    }
}
