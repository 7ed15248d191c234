/*
 * Carries the poll's post id, the updated option counts, the option the user chose and the vote
 * total.
 */
package com.torritra.models.feeds

/**
 * The answer to voting in a feed poll: the poll's options with their counts, the option the user
 * voted for and the number of votes.
 */
class VoteResponse {
    var feedId: String? = null
    var pollOptions: List<FeedPollOption>? = null
    var votedOption: String? = null
    var totalVotes: Int? = null
}
