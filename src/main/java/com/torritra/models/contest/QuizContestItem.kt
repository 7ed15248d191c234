package com.torritra.models.contest

import com.torritra.models.feeds.UserResponseVo

/**
 * One participant row of a quiz contest, with its user.
 */
data class QuizContestItem(
    var user: UserResponseVo = UserResponseVo()
)
