/*
 * Checks the start-up state call, made without a log-in. A reachable server answers with an access
 * token, the event's time zone and a language list holding exactly one base language. An
 * unreachable server produces an error on the same LiveData, with an empty code and a message.
 * Each test gets its own StubServer.
 */
package com.torritra.viewmodels.statecall

import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.appComponent
import testsupport.await
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class StateCallViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun stateCallBringsTheEventsSettingsLanguagesAndAToken() {
        val viewModel = appComponent().viewModelFactory().create(StateCallViewModel::class.java)

        viewModel.getStateCall(true, 1, Request(Payload<StateCallRequest>()))

        val response = viewModel.stateCallResponse.await()
        assertNull(response.error)
        val state = response.success!!.data!!
        assertNotNull(state.accessToken)
        assertNotNull(state.eventSettings?.timezone?.name)
        // Exactly one supported language may carry isBase == 1.
        assertEquals(1, state.supportedLanguages!!.count { it.isBase == 1 })
        // loading must be back to false once the response has arrived.
        assertTrue(viewModel.loading.value == false)
    }

    @Test
    fun anUnreachableServerArrivesAsAnErrorWithAMessage() {
        // The server is stopped before the call so the request cannot connect; tearDown calls stop
        // once more afterwards.
        server.stop()
        val viewModel = appComponent().viewModelFactory().create(StateCallViewModel::class.java)

        viewModel.getStateCall(false, 1, Request(Payload<StateCallRequest>()))

        val error = viewModel.stateCallResponse.await().error!!
        // A connection failure arrives with an empty code but still with a message.
        assertEquals("", error.code)
        assertNotNull(error.message)
    }
}
