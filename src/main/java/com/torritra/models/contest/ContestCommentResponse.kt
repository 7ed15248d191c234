/*
 * Holds one page of comments with their counts; every field is null when absent.
 */
package com.torritra.models.contest

/**
 * The comments on a contest entry, or the replies to a comment.
 */
class ContestCommentResponse {
    var feedId: String? = null
    var comments: List<ResponseContestItem>? = null
    var totalComments: Int? = null
    var totalPages: Int? = null
}
