/*
 * Tests changing the password. Opening ChangePasswordActivity first sends the user to
 * LoginWithCodeActivity, where a newly emailed code is entered. Once that screen finishes with
 * RESULT_OK, the new password is submitted twice and the change screen closes.
 */
package com.torritra.ui.activity.forgotpassword

import android.app.Activity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.withInternet
import testsupport.idleUntil
import testsupport.logIn
import testsupport.nextStarted
import testsupport.endTest
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    @Test
    fun aCheckedCodeLetsTheUserChangeThePassword() {
        val server = startServer()
        try {
            withInternet()
            val email = "lena.fischer@example.com"
            logIn(server, email)
            // The code from the login is kept so the wait below can tell a newly sent code apart
            // from it.
            val loginCode = server.outbox().latestCode(email)
            val controller = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup()
            val screen = controller.get()
            // The code screen starts as soon as the change screen opens, before any field is
            // filled.
            val toCode = nextStarted(screen)
            assertEquals(LoginWithCodeActivity::class.java.name, toCode.component!!.className)

            val codeScreen = Robolectric.buildActivity(LoginWithCodeActivity::class.java, toCode).setup().get()
            idleUntil { server.outbox().latestCode(email) != loginCode }
            codeScreen.binding.edtOtp.setText(server.outbox().latestCode(email))
            codeScreen.binding.txtVerify.performClick()
            idleUntil { codeScreen.isFinishing }
            // RESULT_OK is returned to the caller when the code is accepted. The test then goes
            // back to the change screen's fields.
            assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).resultCode)

            screen.binding.edtPassword.setText("newSecret")
            screen.binding.edtConfirmPassword.setText("newSecret")
            screen.binding.btnSubmit.performClick()
            // The screen finishing is taken as the sign that the change was accepted.
            idleUntil { screen.isFinishing }
            assertTrue(screen.isFinishing)
        } finally {
            endTest(server)
        }
    }
}
