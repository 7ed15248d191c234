package com.torritra.models.session

/**
 * A file attached to a session in the session detail, with its briefcase state ("YES"/"NO").
 */
data class MultipleFileItemDetail(
    var filename: String? = null,
    var realFilename: String? = null,
    var format: String? = null,
    var inBriefcase: String? = null
)
