package com.torritra.models.onboarding

import com.torritra.models.people.ProfilePictures

/**
 * The user's own profile with its profile fields, as edited in the profile settings.
 */
data class ProfileSettingResponse(
    var firstName: String? = null,
    var lastName: String? = null,
    var designation: String? = null,
    var organisationName: String? = null,
    var about: String? = null,
    var industry: String? = null,
    var lookingfor: String? = null,
    var coverImage: String? = null,
    var coverImageType: String? = null,
    var profilePictures: ProfilePictures? = null,
    var userProfileFields: List<UserProfileFieldsItem?>? = null
)
