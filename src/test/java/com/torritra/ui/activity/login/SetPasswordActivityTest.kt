/*
 * Tests setting a password after a first code login. Mismatched fields put an error on the confirm
 * field and start nothing. Matching fields open MainActivity and leave IsLoggedIn true in
 * PreferenceStore.
 */
package com.torritra.ui.activity.login

import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.withInternet
import testsupport.logIn
import testsupport.nextStarted
import testsupport.endTest
import testsupport.startServer
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class SetPasswordActivityTest {

    @Test
    fun aPasswordSetAfterTheFirstCodeLogInOpensTheMainScreen() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "ravi.menon@example.com")
            val screen = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()

            // The two fields must agree before anything is sent.
            screen.binding.edtPassword.setText("secret1")
            screen.binding.edtConfirmPassword.setText("secret2")
            screen.binding.btnSubmit.performClick()
            // The error sits on the confirm field, not the first one.
            assertEquals(screen.getString(R.string.PASSWORDS_DO_NOT_MATCH), screen.binding.edtConfirmPassword.error)
            // No activity was started, so the mismatch stopped the submit.
            assertNull(shadowOf(screen).nextStartedActivity)

            screen.binding.edtConfirmPassword.setText("secret1")
            screen.binding.btnSubmit.performClick()
            assertEquals("com.torritra.ui.activity.main.MainActivity", nextStarted(screen).component!!.className)
            // The flag read here defaults to false, so true shows the screen saved it.
            assertEquals(true, PreferenceStore.getInstance(screen)!!.getBoolean("IsLoggedIn", false))
        } finally {
            endTest(server)
        }
    }
}
