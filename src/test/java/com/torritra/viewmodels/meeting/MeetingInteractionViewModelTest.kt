/*
 * Checks that a meeting request overlapping a time already booked with the same speaker is refused
 * with a readable message. The first request books a 30-minute slot from 10:00 tomorrow. The
 * second asks for 10:15 for 15 minutes, inside that slot, and must fail.
 */
package com.torritra.viewmodels.meeting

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
import testsupport.logIn
import testsupport.startServer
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
        logIn(server, email)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aBookedTimeIsRefusedToTheNextRequest() {
        val viewModel = appComponent().viewModelFactory().create(MeetingInteractionViewModel::class.java)
        // Tomorrow is taken in the same zone the requests name, so the slot lies ahead in that
        // zone wherever the test runs.
        val tomorrow = LocalDate.now(ZoneId.of("Europe/Berlin")).plusDays(1).toString()
        val message = "Let us talk about people analytics."

        // The status message is passed as the assertion text, so a refused first booking shows
        // why.
        val first = viewModel.requestMeeting(tomorrow + "T10:00AM", speakerUserId, "USER", 30, "Europe/Berlin", message).await()
        assertTrue(first.getStatus().getMessage(), first.getStatus().getSuccess())

        // 10:15 plus 15 minutes ends at 10:30, within the 10:00 to 10:30 slot booked above, so it
        // overlaps.
        val again = viewModel.requestMeeting(tomorrow + "T10:15AM", speakerUserId, "USER", 15, "Europe/Berlin", message).await()
        assertFalse(again.getStatus().getSuccess())
        assertEquals("That time is already taken by another meeting.", again.getStatus().getMessage())
    }
}
