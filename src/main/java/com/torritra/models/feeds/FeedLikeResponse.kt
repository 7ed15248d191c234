/*
 * Reports the post's id, its new like count and its like state.
 */
package com.torritra.models.feeds

/**
 * The answer to liking or unliking a feed post.
 */
class FeedLikeResponse {
    var feedId: String? = null
    var likeCount: Int? = null
    var isLiked: String? = null
}
