package com.torritra.models.profile

/**
 * An action ("REMOVE", "DOWNLOAD", "HIDE", ...) on a file of the briefcase.
 */
data class BriefcaseActionRequest(
    var filename: String? = null,
    var realFilename: String? = null,
    var briefcaseType: String? = null,
    var typeId: String? = null,
    var action: String? = null,
    var type: String? = null
)
