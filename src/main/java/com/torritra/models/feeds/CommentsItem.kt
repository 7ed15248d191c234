package com.torritra.models.feeds

/**
 * One comment on a feed post, with the user who wrote it.
 */
data class CommentsItem(
    var user: UserResponseVo? = null
) {
    /** The comment's id, as the thread calls answer it. */
    var id: String? = null

    /** The comment's text. */
    var comment: String? = null
}
