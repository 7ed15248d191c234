package com.torritra.models.dorteRex

/**
 * A page of polls.
 */
data class GetPollResponse(
    var pollList: List<PollListItem>? = null,
    var totalPages: Int? = null
)
