package com.torritra.models.feeds

/**
 * The request of the feed calls: a post's id, and the comment, comment id, interest, like or report to send.
 */
data class FeedRequest(
    var feedId: String? = null,
    var commentId: String? = null,
    var feedComment: String? = null,
    var interested: Boolean? = null,
    /** The feed list's page (from 1) and page size, search text and post type filter. */
    var page: Int? = null,
    var limit: Int? = null,
    var search: String? = null,
    var feedType: String? = null,
    /** "NO" takes the user's like of the post back (feed/like); a like otherwise. */
    var isLike: String? = null,
    /** The reason a post is reported for (feed/report). */
    var reason: String? = null,
    /** The stored name of the uploaded photo or video of a new post (feedType PHOTO or VIDEO). */
    var media: String? = null,
    /** The web address whose preview is asked for (feed/link-preview). */
    var url: String? = null,
    /** The option voted for in a feed poll (feed/vote). */
    var optionId: String? = null
)
