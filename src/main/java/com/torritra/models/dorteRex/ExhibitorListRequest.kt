package com.torritra.models.dorteRex

/**
 * The request body shared by the booth calls: list, profile, team members, bookmark, rating and lead scan.
 */
data class ExhibitorListRequest(
    var moduleId: String? = null,
    var moduleType: String? = null,
    var exhibitorId: Int? = null,
    var categoryList: List<String>? = null,
    var currentPage: Int? = null,
    var limit: Int? = null,
    var rating: Int? = null,
    var type: String? = null,
    var typeId: String? = null,
    var qrCodeHash: String? = null,
    /** The tags the booths' filter picked (a booth with any of them is listed). */
    var tagList: List<String>? = null,
    /** The words a booth's name must hold (the category search). */
    var search: String? = null
)
