package com.torritra.models.profile

/**
 * A note kept in the briefcase.
 */
data class BriefcaseNote(
    var notes: String? = null
)
