package app.ui

import android.widget.TextView
import com.torritra.common.AppFragmentState
import com.torritra.hrtech.R
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn
import testsupport.openProfileSection
import testsupport.startServer
import testsupport.withInternet

@RunWith(RobolectricTestRunner::class)
class WeldeTecFragmentTest {

    @Test
    fun aBoothMemberSavesHerBoothsDescriptions() {
        val server = startServer()
        try {
            withInternet()
            logIn(server, "lena.fischer@example.com") // a member of booth 501, which she may manage
            val profile = openProfileSection(R.id.txtExhibitorDashboard)
            val dashboard = profile.supportFragmentManager.fragments.filterIsInstance<DeferredLayoutRunnable>().single()
            dashboard.getBinding().txtBoothInformation.performClick()

            val activity = Robolectric.buildActivity(WeldeTecActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            val info = activity.supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().single()
            idleUntil { info.getBinding().longDescriptionInput.text.startsWith("Payroll, time tracking") }
            info.getBinding().shortDescriptionInput.setText("HR software for growing teams.")
            info.getBinding().longDescriptionInput.setText("Payroll, time tracking, learning and people analytics.")
            info.getBinding().btnSave.performClick()
            idleUntil {
                activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                    "The information of Acme HR Cloud was saved."
            }

            // Shown again, the booth information comes from the booth's profile with what was saved
            activity.showSection(AppFragmentState.EXHIBITOR_CENTRAL_INFORMATION)
            idleUntil { activity.supportFragmentManager.fragments.any { it is WeldeTecFragment && it !== info && it.view != null } }
            val again = activity.supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().single { it !== info }
            idleUntil { again.getBinding().shortDescriptionInput.text.isNotEmpty() }
            assertEquals("HR software for growing teams.", again.getBinding().shortDescriptionInput.text.toString())
            assertEquals("Payroll, time tracking, learning and people analytics.", again.getBinding().longDescriptionInput.text.toString())
        } finally {
            server.stop()
        }
    }
}
