package com.torritra.models.onboarding

/**
 * The industries offered for the profile.
 */
data class IndustryListResponse(
    var industry: List<IndustryItem>? = null
)
