package com.torritra.models.feeds

/** An option of a feed poll with its number of votes. */
data class FeedPollOption(
    var id: String? = null,
    var option: String? = null,
    var voteCount: Int? = null
)
