package com.torritra.models.navigate

/**
 * The event's community switches; comment "NO" turns commenting off.
 */
data class CommunityFunctionality(
    var comment: String? = null
)
