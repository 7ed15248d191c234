package com.torritra.models.dorteRex

/**
 * A team member's profile picture: thumbnail and original file names.
 */
data class ProfilePicturesTeamMember(
    var thumb: String? = null,
    var orignal: String? = null
)
