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
import testsupport.inProfileSection

@RunWith(RobolectricTestRunner::class)
class NotesFragmentTest {

    @Test
    fun notesShowByLabelAndOneIsDeleted() {
        inProfileSection(R.id.txtBriefcase) { _, activity ->
            activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            val list = activity.findViewById<RecyclerView>(R.id.notesRecyclerView)!!
            val labels = activity.findViewById<RadioGroup>(R.id.radioGrpSelection)!!
            assertEquals(listOf("ATTENDEES", "SPEAKERS", "AGENDA"), (0 until labels.childCount).map { (labels.getChildAt(it) as RadioButton).text.toString() })
            idleUntil { rowTexts(list) == listOf("Follow up on the pilot.") }

            labels.getChildAt(1).performClick()
            idleUntil { rowTexts(list) == listOf("Ask about the attrition model.") }
            list.getChildAt(0).findViewById<View>(R.id.ivDelete)!!.performClick()
            idleUntil { true }
            confirmDialog()
            idleUntil { rowTexts(list) == listOf("Follow up on the pilot.") }
            var waited = 0
            labels.getChildAt(0).performClick()
            idleUntil { ++waited > 100 }
            labels.getChildAt(1).performClick()
            idleUntil { ++waited > 200 }
            assertEquals(emptyList<String>(), rowTexts(list))
        }
    }
}
