package com.torritra.models.user

/**
 * The logged-in user of one event (and the event's name), kept in preferences (as JSON, keyed by event id) to switch
 * between events.
 */
data class LoggedInUserDetails(
    var eventId: Int? = null,
    var accessToken: String? = null,
    var userLoggedIn: Boolean? = null,
    var loggedInUserMongoId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var designation: String? = null,
    var organisationName: String? = null,
    var country: String? = null,
    var profileThumb: String? = null,
    var profileOriginal: String? = null,
    var eventName: String? = null
)
