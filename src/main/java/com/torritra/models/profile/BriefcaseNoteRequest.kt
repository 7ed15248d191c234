package com.torritra.models.profile

/**
 * Asks for one page of briefcase notes under a label ("ATTENDEE", "SPEAKER", "AGENDA").
 */
data class BriefcaseNoteRequest(
    var label: String? = null,
    var pageSize: Int? = null,
    var page: Int? = null
)
