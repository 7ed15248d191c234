package com.torritra.models.feeds

/**
 * A page of the feed as the feed call answers it.
 */
class FeedResponse
