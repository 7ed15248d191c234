package com.torritra.models.leaderboard

/**
 * Asks for one page of the leaderboard.
 */
data class LeaderBoardRequest(
    var page: Int? = null,
    var limit: Int? = null
)
