package com.torritra.models.profile

/**
 * The answer to a briefcase action: a message to show.
 */
data class BriefcaseActionResponse(
    var message: String? = null
)
