package com.torritra.ui.activity.login

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.connectInternet
import testsupport.idleUntil
import testsupport.nextStarted
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class LoginWithCodeActivityTest {

    @Test
    fun theEmailedCodeLogsTheUserInToTheMainScreen() {
        val server = startServer()
        try {
            connectInternet()
            val email = "anna.schmidt@example.com"
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.binding.edtEmail.setText(email)
            login.binding.btnContinue.performClick()
            val toCode = nextStarted(login)
            assertEquals(LoginWithCodeActivity::class.java.name, toCode.component!!.className)

            val screen = Robolectric.buildActivity(LoginWithCodeActivity::class.java, toCode).setup().get()
            idleUntil("the code e-mailed") { server.outbox().latestCode(email) != null }
            screen.binding.edtOtp.setText(" " + server.outbox().latestCode(email) + " ")
            screen.binding.txtVerify.performClick()
            assertEquals("com.torritra.ui.activity.main.MainActivity", nextStarted(screen).component!!.className)
        } finally {
            server.stop()
        }
    }
}
