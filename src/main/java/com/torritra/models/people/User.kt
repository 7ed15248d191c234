package com.torritra.models.people

/**
 * The user a recommendation or a leaderboard entry is about.
 */
data class User(
    var userId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var designation: String? = null,
    var organisationName: String? = null,
    var profilePictures: ProfilePictures? = null
)
