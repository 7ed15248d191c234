package com.torritra.models.profile

/**
 * One page of bookmarks: the bookmarked exhibitors and the page count.
 */
data class BookmarkListResponse(
    var totalPages: Int? = null,
    var exhibitor: List<ExhibitorItem>? = null
)
