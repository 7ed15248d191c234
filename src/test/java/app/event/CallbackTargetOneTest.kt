/*
 * Exercises the lounge tab against a server each test starts and stops in a finally block, so a
 * failed assertion still frees it. Every test opens the main screen and reaches the lounge through
 * openLounge, which returns only once the adapter holds three tables. That is why later lookups by
 * adapter position have a filled list: position 1 is the second table. Tests click through the UI,
 * then poll with waitUntil until the fragment's loungeTables or a fragment manager reflects the
 * server's answer. Each waitUntil result is asserted, because it reports a timeout by returning
 * false rather than by throwing.
 */
package app.event

import app.timezone.LoungeTablesAdapter
import android.content.Intent
import android.widget.CheckBox
import app.util.SnackbarHelper
import com.torritra.hrtech.R
import com.torritra.models.login.LoginResponse
import com.torritra.ui.activity.videocall.VideoCallActivity
import com.torritra.ui.activity.main.MainActivity
import org.robolectric.Shadows.shadowOf
import util.PreferenceStore
import app.schedule.FilterBottomSheet
import bottomsheet.JoinLoungeTableSheet
import fragments.SessionFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitUntil
import testsupport.layOut
import testsupport.openMainScreen
import testsupport.openTab
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class CallbackTargetOneTest {

    /** The LOUNGE tab, once it lists the event's three tables. */
    private fun MainActivity.openLounge(): CallbackTargetOne {
        openTab("LOUNGE")
        val lounge = currentFragment as CallbackTargetOne
        // Without this assertion a timeout would go unnoticed, and the tests would index into a
        // list that may still be empty.
        assertTrue(waitUntil { lounge.loungeTablesAdapter?.itemCount == 3 })
        return lounge
    }

    @Test
    fun theLoungeTabListsTheTablesWithoutTheEmptyNotice() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            val lounge = main.openLounge()
            assertEquals(listOf("Coffee corner", "Analytics nerds", "Recruiters' table"), lounge.loungeTables.map { it.tableName })
            // isShown is true only when the view and all its ancestors are visible, so the list is
            // really on screen and not just loaded.
            assertTrue(lounge.getBinding().loungeRecyclerView.isShown)
            assertFalse(lounge.getBinding().emptyStateLayout.root.isShown)
        } finally {
            server.stop()
        }
    }

    @Test
    fun grabbingASeatTakesItAtTheServerAndTheRowCountsIt() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            val lounge = main.openLounge()
            // The recycler is laid out first because view holders exist only for laid-out rows;
            // position 1 is the second table, whose name the sheet is expected to carry.
            val row = lounge.getBinding().loungeRecyclerView.layOut().findViewHolderForAdapterPosition(1) as LoungeTablesAdapter.LoungeTableViewHolder
            row.layoutTable.performClick()
            var sheet: JoinLoungeTableSheet? = null
            // The join sheet sits on the activity's fragment manager and is added asynchronously,
            // so it is looked up by tag inside the wait. The wait ends only when its dialog shows,
            // which guarantees the binding read next exists.
            assertTrue(waitUntil { sheet = main.supportFragmentManager.findFragmentByTag(JoinLoungeTableSheet.TAG) as JoinLoungeTableSheet?; sheet?.dialog?.isShowing == true })
            assertEquals("Analytics nerds", sheet!!.layoutBottomSheetBinding.txtTableName.text.toString())
            sheet!!.layoutBottomSheetBinding.txtSubmit.performClick()
            // Both conditions must hold: the second table now lists exactly one seated user, and
            // the sheet has been removed. This shows that one submit both took the seat and
            // dismissed the sheet.
            assertTrue(waitUntil { lounge.loungeTables[1].channelUsers?.size == 1 && !sheet!!.isAdded })
        } finally {
            server.stop()
        }
    }

    @Test
    fun theOrganisationFilterKeepsTheTablesWhereSomeoneOfItSits() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            val lounge = main.openLounge()
            // Unlike the join sheet, the filter sheet is a child of the lounge fragment, so it is
            // searched on the lounge's childFragmentManager.
            lounge.getBinding().txtFilter.performClick()
            var sheet: FilterBottomSheet? = null
            assertTrue(waitUntil { sheet = lounge.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG) as FilterBottomSheet?; sheet?.view != null })
            val page = sheet!!.filterTabs[0].fragment as SessionFilterFragment
            // categoryAdapter is null until the page has loaded its tags; the elvis fallback of 0
            // keeps the wait polling instead of throwing.
            assertTrue(waitUntil { (page.categoryAdapter?.itemCount ?: 0) > 0 })
            val tags = page.binding.rvFilterTags.layOut()
            // Each tag row's itemView is a CheckBox; the organisation is picked by its label, not
            // by position, so the server's tag order does not matter.
            val northwind = (0 until tags.adapter!!.itemCount).map { tags.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox }
                .first { it.text == "Northwind Labs" }
            northwind.isChecked = true
            sheet!!.layoutBottomSheetDorteRexBinding.btnApply.performClick()
            // After the filter is applied, only the table where someone from the checked
            // organisation sits is left.
            assertTrue(waitUntil { lounge.loungeTables.map { it.tableName } == listOf("Coffee corner") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aSeatTakenStartsTheTablesVideoCallAndIsLeftFromItsSheet() {
        val server = startServer()
        try {
            val main = openMainScreen(server)
            // What the log-in screen keeps of the user.
            val token = PreferenceStore.getInstance(main)!!.getString("AccessToken", "")
            // The token is read back from the store and passed unchanged, so the saved login keeps
            // the same access token while adding a user id.
            SnackbarHelper.saveLoginData(main, LoginResponse(accessToken = token, id = "6522d9e77d4da253854143e2"), null)
            val lounge = main.openLounge()
            // A lambda is used because the table is opened twice. Each call looks the sheet up
            // afresh, so the second call returns the newly shown sheet rather than the dismissed
            // one.
            val openTable = {
                (lounge.getBinding().loungeRecyclerView.layOut().findViewHolderForAdapterPosition(1) as LoungeTablesAdapter.LoungeTableViewHolder).layoutTable.performClick()
                var sheet: JoinLoungeTableSheet? = null
                assertTrue(waitUntil { sheet = main.supportFragmentManager.findFragmentByTag(JoinLoungeTableSheet.TAG) as JoinLoungeTableSheet?; sheet?.dialog?.isShowing == true })
                sheet!!
            }
            val sheet = openTable()
            sheet.layoutBottomSheetBinding.txtSubmit.performClick()
            var call: Intent? = null
            // nextStartedActivity hands back the next intent the activity started, or null when
            // there is none yet, so it is polled until joining the table starts the call.
            assertTrue(waitUntil { call = shadowOf(main).nextStartedActivity; call != null })
            assertEquals(VideoCallActivity::class.java.name, call!!.component!!.className)
            assertEquals("Analytics nerds", call!!.getStringExtra("CALL_NAME"))
            assertTrue(waitUntil { !sheet.isAdded })

            val again = openTable()
            // Reopened while the user is seated, the same submit button carries the leave-table
            // string instead of the join label.
            assertEquals(main.getString(R.string.LEAVE_TABLE), again.layoutBottomSheetBinding.txtSubmit.text.toString())
            again.layoutBottomSheetBinding.txtSubmit.performClick()
            // isNullOrEmpty accepts the user list being either null or empty once the user has
            // left.
            assertTrue(waitUntil { lounge.loungeTables[1].channelUsers.isNullOrEmpty() })
        } finally {
            server.stop()
        }
    }
}
