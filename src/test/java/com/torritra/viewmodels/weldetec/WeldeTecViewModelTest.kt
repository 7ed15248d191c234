/*
 * Checks that a visitor's look at a booth profile and a sharing of contact details both show up in
 * the analytics seen by a user who manages that booth. The visitor logs in first, fetches the
 * profile directly through the data source, and shares details. Then the manager logs in, which
 * replaces the kept token, and loads the analytics. The analytics must count one profile view and
 * one business contact.
 */
package com.torritra.viewmodels.weldetec

import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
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
class WeldeTecViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aVisitAndSharedDetailsCountInTheBoothsExhibitorCentralAnalytics() {
        logIn(server, "anna.schmidt@example.com")
        val profiles = appComponent().viewModelFactory().create(ExhibitorProfileViewModel::class.java)
        // The profile is fetched through the view model's data source with blockingGet, so the
        // call finishes on this thread before the sharing starts.
        val profile = profiles.exhibitorProfileUseCase.repository.dataSource
            .fetchExhibitorProfile(Request(Payload(ExhibitorListRequest(exhibitorId = 501)))).blockingGet()
        assertEquals("Acme HR Cloud", profile.success!!.data!!.name)
        val visitor = appComponent().viewModelFactory().create(WeldeTecViewModel::class.java)
        // The sharing names the same exhibitor id as the profile fetch, so both count for one
        // booth.
        visitor.shareContactDetails(Request(Payload(ExhibitorListRequest(exhibitorId = 501))))
        assertNull(visitor.updateResponse.await().error)

        // Logging in again stores the second user's token over the first, so every call from here
        // on is made as that user.
        logIn(server, "lena.fischer@example.com")
        val central = appComponent().viewModelFactory().create(WeldeTecViewModel::class.java)
        central.loadAnalytics(true)

        val analytics = central.analyticsResponse.await()
        assertNull(analytics.error)
        // Each count is one, matching the single visit and the single sharing made above.
        assertEquals(1, analytics.success!!.data!!.profileViewCount)
        assertEquals(1, analytics.success!!.data!!.businessCount)
    }
}
