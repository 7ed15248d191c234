package com.torritra.models.profile

/**
 * Asks for one page of briefcase files; showHidden is "YES" or "NO".
 */
data class BriefcaseFileRequest(
    var limit: Int? = null,
    var page: Int? = null,
    var showHidden: String? = null
)
