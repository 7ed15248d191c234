/*
 * Loads the points-per-activity list once on creation and hands it, and any error, to the shared
 * observers. The view model and the layout binding are exposed through getViewModel and
 * getBinding.
 */
package com.torritra.ui.activity.leaderboard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.ResponseObserver
import app.torritra.response.ResponseCallback
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ActivityLeadearboardPointsRewardBinding
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel

/**
 * How leaderboard points are earned: one row per activity with its points, from the
 * points-per-activity call. The list goes to ResponseCallback (kind 5), errors to
 * ResponseObserver (kind 4).
 */
class LeadearboardPointsRewardActivity :
    BaseActivity<ActivityLeadearboardPointsRewardBinding>("LeadearboardPointsRewardActivity") {

    private val pointViewModel: LeaderBoardPointViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every binding use below comes after this call.
        setContentLayout(R.layout.activity_leadearboard_points_reward)
        binding.tvTitle.setText(R.string.LEADERBOARD_POINTS)
        binding.imgBack.setOnClickListener { finish() }
        // The list gets its layout manager here; no adapter is set in this class.
        binding.rvPoints.layoutManager = LinearLayoutManager(this)
        pointViewModel.pointsResponse.observe(this, ResponseCallback(this))
        pointViewModel.error.observe(this, ResponseObserver(this))
        // The request goes out only after both observers are registered.
        pointViewModel.fetchPoints()
    }

    /**
     * Gives other code the same view model instance this screen observes.
     */
    fun getViewModel(): LeaderBoardPointViewModel = pointViewModel

    /** The screen's binding, under the name the merged ResponseCallback (code 5) uses. */
    fun getBinding(): ActivityLeadearboardPointsRewardBinding = binding
}
