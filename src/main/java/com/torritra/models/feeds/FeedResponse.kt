package com.torritra.models.feeds

/**
 * A page of the feed as the feed call answers it: its posts, newest first, and the page count.
 */
data class FeedResponse(
    var feeds: List<FeedsItem>? = null,
    var totalPages: Int? = null
)
