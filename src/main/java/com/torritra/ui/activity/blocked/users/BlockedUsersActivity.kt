/*
 * Lists the user's blocked users from UsersViewModel in a RecyclerView and lets each one be
 * unblocked. The screen first shows the empty text and then asks for the list, whose response goes
 * to a ResponseCallback that receives this activity. Each unblock answer on blockResult reloads
 * the whole list, so the unblocked user drops out. Errors are shown in a snackbar.
 */
package com.torritra.ui.activity.blocked.users

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.torritra.response.ResponseCallback
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityBlockedUsersBinding
import app.util.SnackbarHelper
import com.torritra.models.chat.ChatRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.ui.adapters.BlockedUsersAdapter
import com.torritra.viewmodels.chat.UsersViewModel

/**
 * The users the current user has blocked (Settings → General → Blocked users), from the server.
 * The list goes to ResponseCallback (kind 0), which fills the adapter or shows the empty text;
 * Unblock lifts the block on the server and the list is read again. The back arrow goes back (l_2
 * kind 6).
 */
class BlockedUsersActivity : BaseActivity<ActivityBlockedUsersBinding>("BlockedUsersActivity") {

    /**
     * Created in onCreate with an empty list.
     */
    var blockedUsersAdapter: BlockedUsersAdapter? = null

    private val usersViewModel: UsersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_blocked_users)
        binding.tvTitle.setText(R.string.BLOCKED_USERS)
        binding.tvNoData.setText(R.string.NO_BLOCKED_USERS)
        binding.imgBack.setOnClickListener(l_2(this))
        binding.rvBlockedUsers.layoutManager = LinearLayoutManager(this)
        // The row callback ignores its last two arguments and calls blockUser for the row's userId
        // with false.
        blockedUsersAdapter = BlockedUsersAdapter(ArrayList()) { user, _, _ ->
            usersViewModel.blockUser(Request(Payload(ChatRequest(userId = user.userId))), false)
        }
        binding.rvBlockedUsers.adapter = blockedUsersAdapter
        usersViewModel.blockedUsers.observe(this, ResponseCallback(this))
        // Whatever blockResult carries, the list is fetched again instead of being edited locally.
        usersViewModel.blockResult.observe(this) { usersViewModel.loadBlockedUsers() }
        usersViewModel.error.observe(this) { SnackbarHelper.showErrorMessage(this, it, "") }
        // The empty text shows until a response switches to the list.
        showBlockedList(false)
        usersViewModel.loadBlockedUsers()
    }

    /** Shows the list when [show], else the empty text. */
    fun showBlockedList(show: Boolean) {
        binding.rvBlockedUsers.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvNoData.visibility = if (show) View.GONE else View.VISIBLE
    }
}
