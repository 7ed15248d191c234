package com.torritra.models.contest

/**
 * The answer to posting a response to a contest: the response as created.
 */
data class CreateResponseContest(
    var comment: ResponseContestItem? = null
)
