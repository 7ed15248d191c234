/*
 * Checks that a poll switched off through updateSettings stays off when the settings are read
 * back, and that fetchSettings returns the time zone and time format it was sent. Both calls go
 * through one view model. The update's response is awaited before the fetch, so the read comes
 * after the save.
 */
package com.torritra.viewmodels.profile

import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.appComponent
import testsupport.await
import testsupport.logIn
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ProfileSectionsViewModelTest {
    private lateinit var server: StubServer
    private val email = "anna.schmidt@example.com"

    @Before
    fun setUp() {
        server = startServer()
        // Log in as the log-in screen does, and keep the token for the calls that follow
        logIn(server, email)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSwitchedOffPollAndAChosenTimeZoneAreKept() {
        val viewModel = appComponent().viewModelFactory().create(ProfileSectionsViewModel::class.java)
        viewModel.updateSettings(Request(Payload(WebSettings(showPoll = false))))
        // A null error means the update was accepted, and this await also orders the save before
        // the fetch.
        assertEquals(null, viewModel.sectionUpdateResponse.await().error)

        // The fetch request carries the zone and format; the assertions show both come back in
        // webSettingsDetail together with the stored poll flag.
        viewModel.fetchSettings(Request(Payload(WebSettings(timeZoneId = "Asia/Kolkata", timeFormat = "12"))))
        val settings = viewModel.webSettingsDetail.await()

        assertEquals(false, settings.showPoll)
        assertEquals("Asia/Kolkata", settings.timeZoneId)
        assertEquals("12", settings.timeFormat)
    }
}
