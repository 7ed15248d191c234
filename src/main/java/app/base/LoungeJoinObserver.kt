/*
 * Handles the server's answer to a lounge seat request while the join sheet is open: on success it
 * updates the tapped table in place and moves the user into the table's call.
 */
package app.base

import androidx.lifecycle.Observer
import app.util.SnackbarHelper
import bottomsheet.JoinLoungeTableSheet
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.ui.activity.videocall.VideoCallActivity

/**
 * The answer to taking a seat at [loungeItem] (ClickActionListener code 12): the button leaves its
 * loading state; a seat taken refreshes the table's seats, tells the sheet's listener, starts the
 * table's video call and closes the sheet; a refusal shows its message and keeps the sheet open.
 */
class LoungeJoinObserver(
    val sheet: JoinLoungeTableSheet,
    val loungeItem: LoungeTablesItem
) : Observer<CommonResponse<LoungeTablesItem>> {

    override fun onChanged(response: CommonResponse<LoungeTablesItem>) {
        // A sheet that is already removed is left alone, because the steps below need its
        // activity, its strings and its binding.
        if (!sheet.isAdded) return
        sheet.setSubmitLoading(sheet.layoutBottomSheetBinding.txtSubmit, false)
        val table = response.success?.data
        // Success needs both no error and a returned table, so an error-free answer without data
        // falls to the message branch.
        if (response.error == null && table != null) {
            loungeItem.channelUsers = table.channelUsers
            sheet.loungeJoinLeaveInterface.onLoungeAction(
                sheet.getString(R.string.JOIN_SESSION),
                sheet.seat.value ?: ChannelUsersItem()
            )
            // The table's video call starts.
            sheet.startActivity(VideoCallActivity.intent(sheet.requireActivity(), table.id, table.tableName, 0))
            // Dismissing comes last because the steps above still use the sheet's activity.
            sheet.dismiss()
        } else {
            SnackbarHelper.showMessage(sheet.requireActivity(), response.error, response.error?.message)
        }
    }
}
