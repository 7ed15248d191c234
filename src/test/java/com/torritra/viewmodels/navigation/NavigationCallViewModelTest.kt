/*
 * Checks that, once a user is logged in, the navigation call answers without an error and with the
 * user's profile. Here the log-in happens inside the test rather than in setUp, after the server
 * has started.
 */
package com.torritra.viewmodels.navigation

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class NavigationCallViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theNavigationCallBringsTheUsersProfile() {
        logIn(server, "anna.schmidt@example.com")
        val viewModel = appComponent().viewModelFactory().create(NavigationCallViewModel::class.java)

        viewModel.fetchNavigation()

        // await runs the main looper until navigateResponse has a value, so the result the call
        // posts is there before the assertions read it.
        val response = viewModel.navigateResponse.await()
        assertNull(response.error)
        assertNotNull(response.success!!.data!!.profile)
    }
}
