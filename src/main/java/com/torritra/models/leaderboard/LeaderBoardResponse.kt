package com.torritra.models.leaderboard

import com.torritra.models.people.User

/**
 * One page of the leaderboard, with the current user's own rank and score.
 */
data class LeaderBoardResponse(
    var totalPages: Int? = null,
    var leaderBoardUsers: List<LeaderBoardUsersItem?>? = null,
    var currentUser: CurrentUser? = null
) {
    /**
     * A user on the leaderboard with their points.
     */
    data class LeaderBoardUsersItem(
        var userId: String? = null,
        var activityLevel: String? = null,
        var user: User? = null
    )

    /**
     * The current user's rank and score.
     */
    data class CurrentUser(
        var currentUserRank: String? = null,
        var currentUserScore: String? = null,
        var user: User? = null
    )
}
