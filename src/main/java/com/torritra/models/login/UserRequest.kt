package com.torritra.models.login

/**
 * The user data sent by the log-in calls: an e-mail with otpLogin to ask for a code; e-mail, mode,
 * otp and device token to log in; password alone to verify a code for a logged-in user; userId
 * alone to fetch a user. Java callers use the default-argument constructor, so the order of the
 * parameters is fixed: userId is the eleventh of nineteen.
 */
data class UserRequest(
    var email: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var mode: String? = null,
    var otp: String? = null,
    var otpLogin: Boolean? = null,
    var deviceToken: String? = null,
    var deviceType: String? = null,
    var userConsents: ArrayList<HashMap<String, String>>? = null,
    var userId: String? = null,
    var eventId: Int? = null,
    var newPassword: String? = null,
    var confirmPassword: String? = null,
    var gender: String? = null,
    var facebookId: String? = null,
    var designation: String? = null,
    var organisationName: String? = null,
    var country: String? = null
) {
    /**
     * The default-argument constructor in the shape Java callers name it: the nineteen values, the
     * mask of the defaulted ones and an unused marker. Every default is null, so the values are
     * taken as given.
     */
    constructor(
        email: String?, password: String?, firstName: String?, lastName: String?, mode: String?,
        otp: String?, otpLogin: Boolean?, deviceToken: String?, deviceType: String?,
        userConsents: ArrayList<HashMap<String, String>>?, userId: String?, eventId: Int?,
        newPassword: String?, confirmPassword: String?, gender: String?, facebookId: String?,
        designation: String?, organisationName: String?, country: String?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        email, password, firstName, lastName, mode, otp, otpLogin, deviceToken, deviceType,
        userConsents, userId, eventId, newPassword, confirmPassword, gender, facebookId,
        designation, organisationName, country
    )
}
