package com.torritra.models.dorteRex

/**
 * One booth card on the Reception page.
 */
data class ExhibitorsItem(
    var exhibitorId: String? = null,
    var name: String? = null,
    var boothSize: String? = null,
    /** The booth's category and its tags (comma-separated), which the booths' filter offers. */
    var category: String? = null,
    var tags: String? = null
)
