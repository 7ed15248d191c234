package com.torritra.models.contest

/**
 * The comments on a contest entry, or the replies to a comment.
 */
class ContestCommentResponse
