package com.torritra.viewmodels.weldetec

import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.enumeration.LoginType
import com.torritra.models.login.UserRequest
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.user.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testsupport.appComponent
import testsupport.await
import testsupport.startServer
import util.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class WeldeTecViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    /** Logs in with the e-mailed code and keeps the token, as the log-in screen does. */
    private fun logIn(email: String) {
        val users = appComponent().viewModelFactory().create(UserViewModel::class.java)
        users.requestOtp(Request(Payload(UserRequest(email = email, otpLogin = true))))
        users.otpResponse.await()
        users.login(Request(Payload(UserRequest(email = email, mode = LoginType.OTP.toString(), otp = server.outbox().latestCode(email)))))
        val token = users.loginResponse.await().success!!.data!!.accessToken
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!.saveString("AccessToken", token)
    }

    @Test
    fun aVisitAndSharedDetailsCountInTheBoothsExhibitorCentralAnalytics() {
        logIn("anna.schmidt@example.com")
        val profiles = appComponent().viewModelFactory().create(ExhibitorProfileViewModel::class.java)
        val profile = profiles.exhibitorProfileUseCase.repository.dataSource
            .fetchExhibitorProfile(Request(Payload(ExhibitorListRequest(exhibitorId = 501)))).blockingGet()
        assertEquals("Acme HR Cloud", profile.success!!.data!!.name)
        val visitor = appComponent().viewModelFactory().create(WeldeTecViewModel::class.java)
        visitor.shareContactDetails(Request(Payload(ExhibitorListRequest(exhibitorId = 501))))
        assertNull(visitor.updateResponse.await().error)

        logIn("lena.fischer@example.com")
        val central = appComponent().viewModelFactory().create(WeldeTecViewModel::class.java)
        central.loadAnalytics(true)

        val analytics = central.analyticsResponse.await()
        assertNull(analytics.error)
        assertEquals(1, analytics.success!!.data!!.profileViewCount)
        assertEquals(1, analytics.success!!.data!!.businessCount)
    }
}
