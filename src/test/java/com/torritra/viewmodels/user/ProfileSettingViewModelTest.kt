/*
 * Checks that a looking-for value saved through updateProfile is what a later profile read
 * returns. Two separate view models come from one factory, so the read does not look at the
 * editor's own LiveData.
 */
package com.torritra.viewmodels.user

import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileUpdateRequest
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
class ProfileSettingViewModelTest {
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
    fun aSavedLookingForStaysInTheProfile() {
        val factory = appComponent().viewModelFactory()
        val editor = factory.create(ProfileSettingViewModel::class.java)
        editor.updateProfile(Request(Payload(ProfileUpdateRequest(lookingFor = "Partners", offering = "Hiring advice"))))
        // Waiting for the update's response puts the save before the read.
        editor.responseLiveData.await()

        val profile = factory.create(ProfileSettingViewModel::class.java)
        // An empty payload asks for the logged-in user's profile settings.
        profile.sendRequest(Request(Payload()))

        // lookingfor is the response field's name as it stands.
        assertEquals("Partners", profile.profileSettingResponse.await().success!!.data!!.lookingfor)
    }
}
