/*
 * One test creates a post, likes it as its author and loads its likers through the feed view
 * model. A fresh test server and a logged-in user are set up before each test, and the server is
 * stopped after. Each request's result is read with await before the next call, so the steps run
 * in order: the like must land before the likers load.
 */
package com.torritra.viewmodels.feed

import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import org.junit.After
import org.junit.Assert.assertEquals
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
class FeedViewModelTest {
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
    fun aNewPostLikedByItsAuthorListsHerAmongItsLikers() {
        val viewModel = appComponent().viewModelFactory().create(FeedViewModel::class.java)

        viewModel.createPost(Request(Payload(FeedRequest(feedComment = "Who is going to the analytics panel?"))))
        val post = viewModel.postResponse.await().success!!.data!!
        assertEquals(0, post.likeCount)

        viewModel.likeFeed(Request(Payload(FeedRequest(feedId = post.id))))
        assertNull(viewModel.likeResponse.await().error)
        viewModel.loadPostLikes(Request(Payload(FeedRequest(feedId = post.id))))

        val likers = viewModel.likesResponse.await().success!!.data!!.likesList!!
        // The only liker is the signed-in author, so the list holds just her first name.
        assertEquals(listOf("Anna"), likers.map { it.firstName })
    }
}
