package com.torritra.models.contest

import com.torritra.models.feeds.UserResponseVo

/**
 * A page of the users who liked a contest entry, with the number of pages.
 */
data class SyviDexLikesResponse(
    var totalPages: Int? = null,
    var likesList: ArrayList<UserResponseVo>? = null
)
