package com.torritra.models.dorteRex

/**
 * The upvotes of a Q&A question after the user's upvote (kept locally too).
 */
class GetQnAVoteListResponse(
    var id: Int? = null,
    var upvoteCount: Int? = null,
    var isUpvoted: Boolean? = null
)
