package com.torritra.viewmodels.meeting

import com.torritra.enumeration.LoginType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import com.torritra.viewmodels.user.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.appComponent
import testsupport.await
import testsupport.startServer
import util.PreferenceStore
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class MeetingInteractionViewModelTest {
    private lateinit var server: StubServer
    private val email = "anna.schmidt@example.com"
    private val speakerUserId = "6501a1f0c2e4a1b2c3d4e502"

    @Before
    fun setUp() {
        server = startServer()
        val users = appComponent().viewModelFactory().create(UserViewModel::class.java)
        users.requestOtp(Request(Payload(UserRequest(email = email, otpLogin = true))))
        users.otpResponse.await()
        users.login(Request(Payload(UserRequest(email = email, mode = LoginType.OTP.toString(), otp = server.outbox().latestCode(email)))))
        val token = users.loginResponse.await().success!!.data!!.accessToken
        PreferenceStore.getInstance(appComponent().applicationContext())!!.saveString("AccessToken", token)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aBookedTimeIsRefusedToTheNextRequest() {
        val viewModel = appComponent().viewModelFactory().create(MeetingInteractionViewModel::class.java)
        val tomorrow = LocalDate.now(ZoneId.of("Europe/Berlin")).plusDays(1).toString()
        val message = "Let us talk about people analytics."

        val first = viewModel.requestMeeting(tomorrow + "T10:00AM", speakerUserId, "USER", 30, "Europe/Berlin", message).await()
        assertTrue(first.getStatus().getMessage(), first.getStatus().getSuccess())

        val again = viewModel.requestMeeting(tomorrow + "T10:15AM", speakerUserId, "USER", 15, "Europe/Berlin", message).await()
        assertFalse(again.getStatus().getSuccess())
        assertEquals("That time is already taken by another meeting.", again.getStatus().getMessage())
    }
}
