/*
 * Exercises the e-mail code log-in through UserViewModel against a fresh StubServer. A code is
 * requested, read back from the server's outbox and sent with the OTP login mode. One test expects
 * an access token and exactly one mail to the address. The other sends a code that differs from
 * the real one and expects an error and no login response.
 */
package com.torritra.viewmodels.user

import com.torritra.enumeration.LoginType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.appComponent
import testsupport.await
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {
    private lateinit var server: StubServer
    private val email = "anna.schmidt@example.com"

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logsInWithTheCodeFromTheOutbox() {
        val viewModel = appComponent().viewModelFactory().create(UserViewModel::class.java)

        viewModel.requestOtp(Request(Payload(UserRequest(email = email, otpLogin = true))))
        assertNull(viewModel.otpResponse.await().error)
        // The outbox holds the mail the code request produced; latestCode takes the code from the
        // newest mail to the address.
        val code = server.outbox().latestCode(email)

        viewModel.login(Request(Payload(UserRequest(email = email, mode = LoginType.OTP.toString(), otp = code))))

        val login = viewModel.loginResponse.await().success!!.data!!
        assertNotNull(login.accessToken)
        // single() also fails if more than one mail was sent, so requesting the code sent exactly
        // one message.
        assertEquals(email, server.outbox().messagesTo(email).single().to)
    }

    @Test
    fun aWrongCodeIsRefusedWithAMessage() {
        val viewModel = appComponent().viewModelFactory().create(UserViewModel::class.java)
        viewModel.requestOtp(Request(Payload(UserRequest(email = email, otpLogin = true))))
        viewModel.otpResponse.await()
        // Picks whichever of two six-digit codes is not the one just sent, so the code is wrong
        // whatever the server chose.
        val wrong = if (server.outbox().latestCode(email) == "000000") "111111" else "000000"

        viewModel.login(Request(Payload(UserRequest(email = email, mode = LoginType.OTP.toString(), otp = wrong))))

        assertNotNull(viewModel.errorResponse.await().message)
        // The refusal goes only to errorResponse; loginResponse must stay unset.
        assertNull(viewModel.loginResponse.value)
    }
}
