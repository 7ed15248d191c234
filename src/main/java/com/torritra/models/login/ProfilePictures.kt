package com.torritra.models.login

/**
 * A profile picture's file names: the thumbnail and the original.
 */
data class ProfilePictures(
    var thumb: String? = null,
    var orignal: String? = null
)
