package com.torritra.models.onboarding

/**
 * An update of the user's profile: looking for, offering or interests, or the personal info
 * (designation, industry, cover image, profile photo, the profile's fields).
 */
data class ProfileUpdateRequest(
    var lookingFor: String? = null,
    var offering: String? = null,
    var interest: List<String>? = null,
    var designation: String? = null,
    var industry: String? = null,
    var coverImage: String? = null,
    var profileImg: String? = null,
    var userProfileFields: List<UserProfileFieldsItem?>? = null
)
