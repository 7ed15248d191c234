package com.torritra.models.onboarding

/**
 * The cover images offered for the profile.
 */
data class CoverImages(
    var images: List<CoverImage>? = null
)
