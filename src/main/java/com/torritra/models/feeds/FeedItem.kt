package com.torritra.models.feeds

/**
 * A single feed post as the feed-item call answers it.
 */
class FeedItem
