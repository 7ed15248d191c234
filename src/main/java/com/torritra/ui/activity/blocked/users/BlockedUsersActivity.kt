package com.torritra.ui.activity.blocked.users

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.torritra.response.ResponseCallback
import com.google.android.exoplayer2.ui.l_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityBlockedUsersBinding
import com.torritra.models.block.user.BlockedUsers
import com.torritra.ui.adapters.BlockedUsersAdapter

/**
 * The users the current user has blocked (Settings → General → Blocked users). The list goes to
 * ResponseCallback (kind 0), which fills the adapter or shows the empty text; Unblock takes the
 * user off the list. The back arrow goes back (l_2 kind 6).
 */
class BlockedUsersActivity : BaseActivity<ActivityBlockedUsersBinding>("BlockedUsersActivity") {

    var blockedUsersAdapter: BlockedUsersAdapter? = null

    /** The blocked users as last loaded. */
    val blockedUsers = MutableLiveData<List<BlockedUsers>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_blocked_users)
        binding.tvTitle.setText(R.string.BLOCKED_USERS)
        binding.tvNoData.setText(R.string.NO_BLOCKED_USERS)
        binding.imgBack.setOnClickListener(l_2(this))
        binding.rvBlockedUsers.layoutManager = LinearLayoutManager(this)
        blockedUsersAdapter = BlockedUsersAdapter(ArrayList()) { _, position, _ ->
            blockedUsersAdapter?.blockedUsers?.removeAt(position)
            blockedUsersAdapter?.notifyItemRemoved(position)
            showBlockedList((blockedUsersAdapter?.itemCount ?: 0) > 0)
        }
        binding.rvBlockedUsers.adapter = blockedUsersAdapter
        blockedUsers.observe(this, ResponseCallback(this))
        showBlockedList(false)
    }

    /** Shows the list when [show], else the empty text. */
    fun showBlockedList(show: Boolean) {
        binding.rvBlockedUsers.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvNoData.visibility = if (show) View.GONE else View.VISIBLE
    }
}
