package com.torritra.models.feeds

/**
 * The request of the feed calls: a post's id, and the comment, comment id or interest to send.
 */
data class FeedRequest(
    var feedId: String? = null,
    var commentId: String? = null,
    var feedComment: String? = null,
    var interested: Boolean? = null
)
