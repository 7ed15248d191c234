/*
 * Holds a page of comments, the overall comment total and the page count.
 */
package com.torritra.models.feeds

/**
 * The comments of a feed post or question as the comments call answers them.
 */
class CommentResponse {
    var comments: List<CommentsItem>? = null
    var totalComments: Int? = null
    var totalPages: Int? = null
}
