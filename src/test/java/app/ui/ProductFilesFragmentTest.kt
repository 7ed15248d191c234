/*
 * Follows a booth member from the exhibitor dashboard to the brochure screen in WeldeTecActivity.
 * There the member uploads a local file as a picked document and saves it onto the booth profile.
 * The dashboard click only records the next intent, so the test builds WeldeTecActivity from that
 * intent itself. The test then checks that the server holds the file's bytes under the stored
 * name, and that the booth's multipleFile lists the new file beside the brochure it already had.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.torritra.hrtech.R
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openProfileSection
import testsupport.serverBoothProfile
import testsupport.startServer
import testsupport.withInternet
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductFilesFragmentTest {

    @Test
    fun aBoothMemberUploadsABrochureFromExhibitorCentralAndSavesItOnTheBooth() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "lena.fischer@example.com") // a member of booth 501, which she may manage
            val profile = openProfileSection(R.id.txtExhibitorDashboard)
            val dashboard = profile.supportFragmentManager.fragments.filterIsInstance<DeferredLayoutRunnable>().single()
            // The manage links must be visible before the brochure click is tried.
            assertEquals(View.VISIBLE, dashboard.getBinding().manageContainer.visibility)
            dashboard.getBinding().txtBrochures.performClick()

            // Builds the activity from the intent the click recorded; setup takes it through
            // create, start and resume.
            val activity = Robolectric.buildActivity(WeldeTecActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            assertEquals("Brochure", activity.binding.titleTextView.text.toString())
            val brochures = activity.supportFragmentManager.fragments.filterIsInstance<ProductFilesFragment>().single()
            // Waits for the existing brochure to load so the new file can later be told apart from
            // it.
            idleUntil { brochures.productFiles.any { it.real_filename == "acme-suite-overview.pdf" } }
            // Known bytes let the upload be compared byte for byte. createTempFile puts random
            // digits in the name, so the stored file is matched by name suffix.
            val file = File.createTempFile("catalogue", ".ppt").apply { writeBytes("our products".toByteArray()) }
            @Suppress("DEPRECATION")
            brochures.onActivityResult(521, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

            // The booth's brochures load beside it: the uploaded file is the one stored under its name
            idleUntil { brochures.productFiles.any { it.filename?.endsWith(file.name) == true } }
            val stored = brochures.productFiles.first { it.filename?.endsWith(file.name) == true }.filename!!
            // Requires non-empty content under the stored name before the bytes are compared.
            idleUntil { server.upload(stored)?.isNotEmpty() == true }
            assertArrayEquals("our products".toByteArray(), server.upload(stored))
            // Waits for the upload button to be enabled again before the save is tapped.
            idleUntil { brochures.getBinding().uploadButton.isEnabled }

            // Saved, the booth's profile lists it beside the brochure it had
            brochures.getBinding().actionView.performClick()
            // Searches multipleFile for both the new stored name and the brochure that was already
            // there.
            idleUntil { serverBoothProfile().multipleFile?.contains(stored) == true }
            assertTrue(serverBoothProfile().multipleFile!!.contains("acme-suite-overview.pdf"))
        } finally {
            server.stop()
        }
    }
}
