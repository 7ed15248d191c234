/*
 * Reacts to a lounge table sheet's join or leave. Any action other than a leave, or a leave it
 * cannot process, only redraws the tables list. For a leave it finds the table that seats the user
 * and asks the server to free that seat on an io thread. Back on the main thread, it replaces the
 * table's seated users with the server's list and redraws, or shows the server's error. In every
 * outcome the main activity's leaving flag is cleared, and the subscription is added to the lounge
 * view model's disposables.
 */
package adapters

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.timezone.LoungeTablesAdapter
import app.util.SnackbarHelper
import bottomsheet.JoinLoungeTableSheet
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeJoinRequest
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.lounge.LoungeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import viewmodel.ViewModelFactoryProvider

/**
 * Told by a lounge table's sheet that a seat was taken or left: the tables list shows the new seat
 * counts. A seat left (LEAVE_TABLE) is given up at the server (lounge/leave) first.
 */
class LoungeTableJoinListener(val adapter: LoungeTablesAdapter) : JoinLoungeTableSheet.LoungeJoinLeaveInterface {
    override fun onLoungeAction(action: String, user: ChannelUsersItem) {
        val activity = adapter.activity
        // The table is the first one that lists this user id; a user on no table gives null, which
        // skips the server call.
        val table = adapter.tables.firstOrNull { table -> table.channelUsers.orEmpty().any { it.userId == user.userId } }
        // The action is compared with the localized LEAVE_TABLE text, so the sheet has to send
        // that same resource string for a leave to reach the server.
        if (action != activity.getString(R.string.LEAVE_TABLE) || activity !is FragmentActivity || table == null) {
            adapter.notifyDataSetChanged()
            return
        }
        // When no custom factory is provided, the activity's default factory is used.
        val factory = ViewModelFactoryProvider.getFactory(activity) ?: activity.defaultViewModelProviderFactory
        // The view model is scoped to the activity, so this is the instance the activity's other
        // users of LoungeViewModel share.
        val viewModel = ViewModelProvider(activity, factory)[LoungeViewModel::class.java]
        viewModel.loungeRepository.apiService.leaveLoungeTable(Request(Payload(LoungeJoinRequest(table.id, table.sourceId, user.seatNumber))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                (activity as? MainActivity)?.setLeavingLounge(false)
                // A null error means success; a missing data block sets channelUsers to null,
                // which the table lookup above treats as an empty list.
                if (response.error == null) {
                    table.channelUsers = response.success?.data?.channelUsers
                    adapter.notifyDataSetChanged()
                } else {
                    SnackbarHelper.showMessage(activity, response.error, response.error?.message)
                }
            }, { (activity as? MainActivity)?.setLeavingLounge(false) })
            .addTo(viewModel.disposables)
    }
}
