package com.torritra.models.onboarding

/**
 * An industry or interest to pick for the profile.
 */
data class IndustryItem(
    var name: String? = null,
    var isSelected: Boolean? = null
)
