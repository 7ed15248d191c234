package com.torritra.models.people

/**
 * A user's profile picture file names: the thumbnail and the original.
 */
data class ProfilePictures(
    var thumb: String? = null,
    var orignal: String? = null
)
