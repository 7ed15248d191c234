/*
 * Checks, against a StubServer started fresh for each test with a logged-in user, that one
 * registration for an agenda item raises the user's leaderboard score by exactly ten points, and
 * that a repeated registration is refused and earns nothing. The leaderboard and interaction view
 * models come from the same factory. The score is read before and after the registration through
 * the same first-page request.
 */
package com.torritra.viewmodels.leaderboard

import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class LeaderBoardViewModelTest {
    private lateinit var server: StubServer
    private val email = "anna.schmidt@example.com"

    @Before
    fun setUp() {
        server = startServer()
        logIn(server, email)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun registeringForASessionEarnsPointsOnTheLeaderboardOnce() {
        val factory = appComponent().viewModelFactory()
        val leaderBoard = factory.create(LeaderBoardViewModel::class.java)
        val interactions = factory.create(UserInteractionViewModel::class.java)
        // Page 0 with limit 3; the final size check expects the page to be filled to that limit.
        val firstPage = Request(Payload(LeaderBoardRequest(page = 0, limit = 3)))

        leaderBoard.fetchLeaderBoard(false, firstPage)
        // The starting score is read here so the later check compares against it, not against a
        // fixed value.
        val before = leaderBoard.leaderBoardResponse.await().success!!.data!!.currentUser!!.currentUserScore!!.toInt()

        val register = Request(Payload(UserInteractionRequest().apply { agendaId = 7 }))
        interactions.sendInteraction(emptyMap<String, String>(), register, "SESSION_REGISTER")
        assertNotNull(interactions.responseLiveData.await().success)
        interactions.sendInteraction(emptyMap<String, String>(), register, "SESSION_REGISTER")
        // The same request sent a second time must fail; together with the plus-ten check below,
        // this shows the points are granted once and not per call.
        assertNotNull(interactions.errorLiveData.await().message)

        // The LiveData still holds the first answer, and await returns any non-null value at once,
        // so it is cleared first to make the next await wait for the refetch.
        leaderBoard.leaderBoardResponse.value = null
        leaderBoard.fetchLeaderBoard(false, firstPage)
        val after = leaderBoard.leaderBoardResponse.await().success!!.data!!
        assertEquals(before + 10, after.currentUser!!.currentUserScore!!.toInt())
        assertEquals(3, after.leaderBoardUsers!!.size)
    }
}
