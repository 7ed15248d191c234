package com.torritra.viewmodels.feed

import com.torritra.enumeration.LoginType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.login.UserRequest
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
class FeedViewModelTest {
    private lateinit var server: StubServer
    private val email = "anna.schmidt@example.com"

    @Before
    fun setUp() {
        server = startServer()
        val users = appComponent().viewModelFactory().create(UserViewModel::class.java)
        users.requestOtp(Request(Payload(UserRequest(email = email, otpLogin = true))))
        users.otpResponse.await()
        users.login(Request(Payload(UserRequest(email = email, mode = LoginType.OTP.toString(), otp = server.outbox().latestCode(email)))))
        val login = users.loginResponse.await().success!!.data!!
        // As the log-in screen does: later calls carry this token.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication())!!.saveString("AccessToken", login.accessToken)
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
        assertEquals(listOf("Anna"), likers.map { it.firstName })
    }
}
