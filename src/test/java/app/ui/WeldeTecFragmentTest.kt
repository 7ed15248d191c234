/*
 * A booth member edits the booth's short and long descriptions and its logo in WeldeTecFragment,
 * then saves. The saved values must appear when the section is shown again and in the booth
 * profile read from the server. The logo is handed in as a camera result and must finish
 * uploading, which sets uploadedLogo, before save is pressed. After the save, the test rebuilds
 * the fragment through showSection and loads the profile through a fresh
 * ExhibitorProfileViewModel.
 */
package app.ui

import android.widget.TextView
import com.torritra.common.AppFragmentState
import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import org.junit.Assert.assertTrue
import testsupport.appComponent
import testsupport.await
import testsupport.idleUntil
import testsupport.openExhibitorCentral
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class WeldeTecFragmentTest {

    @Test
    fun aBoothMemberSavesHerBoothsDescriptionsAndLogo() {
        val server = startServer()
        try {
            val activity = openExhibitorCentral(server) { it.getBinding().txtBoothInformation }
            val info = activity.supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().single()
            // Waits for the loaded long description so the edits below are made after the form has
            // been filled.
            idleUntil { info.getBinding().longDescriptionInput.text.startsWith("Payroll, time tracking") }
            info.getBinding().shortDescriptionInput.setText("HR software for growing teams.")
            info.getBinding().longDescriptionInput.setText("Payroll, time tracking, learning and people analytics.")
            // A logo taken with the camera goes up before the save names it
            @Suppress("DEPRECATION")
            info.onActivityResult(503, android.app.Activity.RESULT_OK,
                android.content.Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)))
            // Save is held back until uploadedLogo is set, so the saved profile can name the
            // uploaded logo.
            idleUntil { info.uploadedLogo != null }
            info.getBinding().btnSave.performClick()
            // Finds the snackbar text in the window's decor view by the material library's
            // snackbar_text id.
            idleUntil {
                activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                    "The information of Acme HR Cloud was saved."
            }

            // Shown again, the booth information comes from the booth's profile with what was saved
            activity.showSection(AppFragmentState.EXHIBITOR_CENTRAL_INFORMATION)
            // Tells the new instance apart from info by identity, since the old instance may still
            // be in the fragment list.
            idleUntil { activity.supportFragmentManager.fragments.any { it is WeldeTecFragment && it !== info && it.view != null } }
            val again = activity.supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().single { it !== info }
            // Waits for text instead of asserting at once, because the new fragment fills its
            // inputs after loading.
            idleUntil { again.getBinding().shortDescriptionInput.text.isNotEmpty() }
            assertEquals("HR software for growing teams.", again.getBinding().shortDescriptionInput.text.toString())
            assertEquals("Payroll, time tracking, learning and people analytics.", again.getBinding().longDescriptionInput.text.toString())
            val booth = appComponent().viewModelFactory().create(ExhibitorProfileViewModel::class.java)
            booth.loadProfile(Request(Payload(ExhibitorListRequest(exhibitorId = 501))))
            // The profile image the server returns must equal the name the upload produced.
            assertEquals(info.uploadedLogo, booth.exhibitorDetailResponse.await().success!!.data!!.profileImg)
            assertTrue(info.uploadedLogo!!.endsWith("-logo.jpg"))
        } finally {
            server.stop()
        }
    }
}
