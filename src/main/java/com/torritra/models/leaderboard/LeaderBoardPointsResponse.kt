package com.torritra.models.leaderboard

/**
 * One way of earning leaderboard points: the activity's key, its title and the points it earns.
 */
data class LeaderBoardPointsResponse(
    var activity: String? = null,
    var title: String? = null,
    var points: Int? = null
)
