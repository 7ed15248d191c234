package com.torritra.models.profile

/**
 * Asks for one page of bookmarks of one module type ("ATTENDEE", "SPEAKER", "EXHIBITOR").
 */
data class BookmarkListRequest(
    var moduleType: String? = null,
    var pageSize: Int? = null,
    var pageNumber: Int? = null,
    var pageNo: Int? = null
)
