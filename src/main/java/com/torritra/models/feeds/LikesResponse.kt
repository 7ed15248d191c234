package com.torritra.models.feeds

/**
 * A page of the users who liked a feed post, with the number of pages.
 */
data class LikesResponse(
    var totalPages: Int? = null,
    var likesList: ArrayList<UserResponseVo>? = null
)
