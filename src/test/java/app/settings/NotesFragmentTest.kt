/*
 * Tests the notes tab of the briefcase section. Notes are filtered by radio label (attendees,
 * speakers, agenda), and each row shows with whom the note is taken and its text. The middle step
 * switches labels before the first label's notes arrive and checks that late notes do not land
 * under the label now shown. The last step deletes a note through the confirm dialog and waits for
 * the SPEAKERS list to reload empty.
 */
package app.settings

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torritra.hrtech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.confirmDialog
import testsupport.idleUntil
import testsupport.rowTexts
import testsupport.layOut
import testsupport.shownTexts
import testsupport.inProfileSection

@RunWith(RobolectricTestRunner::class)
class NotesFragmentTest {

    @Test
    fun notesShowByLabelWithWhomTheyAreOnAndOneIsDeletedFromTheTabShown() {
        inProfileSection(R.id.txtBriefcase) { _, activity ->
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            val list = activity.findViewById<RecyclerView>(R.id.notesRecyclerView)!!
            val labels = activity.findViewById<RadioGroup>(R.id.radioGrpSelection)!!
            assertEquals(listOf("ATTENDEES", "SPEAKERS", "AGENDA"), (0 until labels.childCount).map { (labels.getChildAt(it) as RadioButton).text.toString() })
            idleUntil { rowTexts(list) == listOf("Lena Fischer") }
            // The row shows the name first and the note text second.
            assertEquals(listOf("Lena Fischer", "Follow up on the pilot."), shownTexts(list.getChildAt(0)))

            // A tab left before its notes come shows none of them in the tab chosen next.
            labels.getChildAt(1).performClick()
            labels.getChildAt(0).performClick()
            idleUntil { rowTexts(list) == listOf("Lena Fischer") }
            // The condition never holds, so idleUntil keeps idling up to its 1500 limit and
            // runCatching swallows the failure; this gives a late SPEAKERS response time to arrive
            // before the list is checked again.
            runCatching { idleUntil(1500) { false } }
            assertEquals(listOf("Lena Fischer"), rowTexts(list))

            labels.getChildAt(1).performClick()
            idleUntil { rowTexts(list) == listOf("Ravi Menon") }
            list.getChildAt(0).findViewById<View>(R.id.ivDelete)!!.performClick()
            idleUntil { true }
            confirmDialog()
            // The SPEAKERS tab reloads (its placeholder rows, then its notes): none is left.
            fun placeholder() = list.layOut().getChildAt(0)?.let { it.findViewById<View>(R.id.tvNote) == null }
            idleUntil { placeholder() == true }
            idleUntil { placeholder() != true }
            assertEquals(emptyList<String>(), rowTexts(list))
        }
    }
}
