package com.torritra.models.feeds

/**
 * The answer to the interests call of the feed.
 */
class InterestsResponse
