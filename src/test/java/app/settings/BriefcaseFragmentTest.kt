/*
 * Takes the briefcase list through hiding a file, showing hidden files, deleting one and showing
 * the hidden one again. Each row action goes through the popup opened by that row's menu icon. The
 * end state is checked against the server itself through the briefcase repository, not only
 * against the rows on screen.
 */
package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.rowTexts
import testsupport.inProfileSection

@RunWith(RobolectricTestRunner::class)
class BriefcaseFragmentTest {

    @Test
    fun briefcaseListsTheFilesHidesAndRemovesOne() {
        inProfileSection(R.id.txtBriefcase) { _, activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rvFiles)!!
            idleUntil { rowTexts(list) == listOf("acme-hr-cloud-brochure.pdf", "people-analytics-slides.pdf") }

            // act taps a row's menu icon and then the chosen item inside the latest popup window
            // the application recorded, so each call must open its own popup before picking from
            // it.
            fun act(row: Int, action: Int) {
                list.getChildAt(row).findViewById<View>(R.id.ivMenu)!!.performClick()
                val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
                popup.contentView.findViewById<View>(action)!!.performClick()
            }
            act(0, R.id.tvHideFiles)
            idleUntil { rowTexts(list) == listOf("people-analytics-slides.pdf") }
            activity.findViewById<View>(R.id.switchShowHidden)!!.performClick()
            // After the hide the list shows one row; switching on show hidden brings back both, so
            // row 1 is the second file and deleting it leaves only the first.
            idleUntil { rowTexts(list).size == 2 }
            act(1, R.id.tvDelete)
            idleUntil { rowTexts(list) == listOf("acme-hr-cloud-brochure.pdf") }
            // "Show file" on the hidden file shows it again: the server lists it among the shown files.
            act(0, R.id.tvHideFiles)
            // The repository is reached through a freshly created BriefcaseFilesViewModel and
            // queried with a blocking call, polled until its files are only the remaining one, so
            // the check reads the server's state rather than the screen.
            val files = testsupport.appComponent().viewModelFactory().create(com.torritra.viewmodels.profile.BriefcaseFilesViewModel::class.java)
                .briefcaseFilesUseCase.repository
            idleUntil { files.getBriefcaseFilesSingle(com.torritra.models.common.Request(com.torritra.models.common.Payload(
                com.torritra.models.profile.BriefcaseFileRequest(10, 0, "NO")))).blockingGet().success!!.data!!.files!!.map { it.real_filename } == listOf("acme-hr-cloud-brochure.pdf") }
        }
    }
}
