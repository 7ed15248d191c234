package com.torritra.models.leaderboard

/**
 * One way of earning leaderboard points; the app reads none of its fields yet.
 */
class LeaderBoardPointsResponse
