package com.torritra.models.onboarding

/**
 * An update of the user's profile: looking for, offering or interests.
 */
data class ProfileUpdateRequest(
    var lookingFor: String? = null,
    var offering: String? = null,
    var interest: List<String>? = null
)
