/*
 * Reports the post's id and how many users are now interested in it.
 */
package com.torritra.models.feeds

/**
 * The answer to the interests call of the feed.
 */
class InterestsResponse {
    var feedId: String? = null
    var interestedCount: Int? = null
}
