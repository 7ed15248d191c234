package com.torritra.models.login

/**
 * The logged-in user as log-in returns it: the new access token, whether the user is logged in on
 * another device too, and the profile shown in the app.
 */
data class LoginResponse(
    var accessToken: String? = null,
    var multipleDeviceLoggedIn: Boolean? = null,
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var designation: String? = null,
    var userRole: String? = null,
    var profilePictures: ProfilePictures? = null,
    var organisationName: String? = null,
    var country: String? = null
)
