package com.torritra.models.feeds

/**
 * The answer to liking or unliking a feed post.
 */
class FeedLikeResponse
