package adapters

import app.timezone.LoungeTablesAdapter
import bottomsheet.JoinLoungeTableSheet
import com.torritra.models.lounge.ChannelUsersItem

/** Told by a lounge table's sheet that a seat was taken or left: the tables list shows the new seat counts. */
class LoungeTableJoinListener(val adapter: LoungeTablesAdapter) : JoinLoungeTableSheet.LoungeJoinLeaveInterface {
    override fun onLoungeAction(action: String, user: ChannelUsersItem) {
        adapter.notifyDataSetChanged()
    }
}
