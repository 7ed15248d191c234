/*
 * Tests the exhibitor dashboard fragment, DeferredLayoutRunnable. A visitor's profile fetch must
 * show up as one view for the booth member, and the report download must go through
 * DownloadManager. A second test checks that the profile menu hides the dashboard entry from a
 * user outside any booth. Each test starts its own server and stops it in finally.
 */
package app.ui

import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import android.app.DownloadManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.appComponent
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openProfileSection
import testsupport.shownTexts
import testsupport.startServer
import testsupport.withInternet

@RunWith(RobolectricTestRunner::class)
class DeferredLayoutRunnableTest {

    @Test
    fun exhibitorCentralCountsTheBoothsViewsAndDownloadsItsReport() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com") // a visitor: fetching the profile counts a view
            // Goes straight to the data source through a fresh view model, so no screen opens for
            // the visitor. blockingGet makes the fetch complete before the next log-in.
            appComponent().viewModelFactory().create(ExhibitorProfileViewModel::class.java)
                .exhibitorProfileUseCase.repository.dataSource
                .fetchExhibitorProfile(Request(Payload(ExhibitorListRequest(exhibitorId = 501)))).blockingGet()
            // This second log-in replaces the session, so the dashboard below is opened as the
            // booth member.
            logIn(server, "lena.fischer@example.com") // a member of booth 501
            val activity = openProfileSection(R.id.txtExhibitorDashboard)
            // single() fails if the section holds no dashboard or more than one.
            val dashboard = activity.supportFragmentManager.fragments.filterIsInstance<DeferredLayoutRunnable>().single()
            idleUntil { dashboard.profileViewCount == 1 }
            val texts = shownTexts(dashboard.requireView())
            // Reads the count as the text shown just before the "PROFILE VIEWS" label, so the test
            // depends on that order in the layout.
            assertEquals("1", texts[texts.indexOf("PROFILE VIEWS") - 1])

            dashboard.getBinding().txtDownload.performClick()
            // Robolectric's shadow of DownloadManager records requests instead of downloading
            // anything.
            val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
            idleUntil { downloads.requestCount == 1 }
            val report = shadowOf(downloads.getRequest(0L)).uri.toString()
            // The expected file name carries booth 501 and the view count of 1 checked above.
            assertTrue(report, report.endsWith("analytics/booth-501-views-1.csv"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theProfileMenuOffersExhibitorCentralToBoothMembersOnly() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "anna.schmidt@example.com") // no booth's member
            val activity = openProfileSection(R.id.txtBookmarks)
            // The header action opens the popup menu whose dashboard entry is checked next.
            activity.binding.headerActionView.performClick()
            // The entry must be GONE; INVISIBLE would fail the test.
            assertEquals(View.GONE, activity.popupWindow!!.contentView.findViewById<View>(R.id.txtExhibitorDashboard)!!.visibility)
        } finally {
            server.stop()
        }
    }
}
