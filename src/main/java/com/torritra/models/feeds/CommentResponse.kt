package com.torritra.models.feeds

/**
 * The comments of a feed post or question as the comments call answers them.
 */
class CommentResponse
