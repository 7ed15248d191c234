package com.torritra.models.appupdate

/**
 * The app-update check's request: the app's version and device type, the event (single-event
 * builds only) and the organiser.
 */
data class AppUpdateRequest(
    var appVersion: String? = null,
    var deviceType: String? = null,
    var eventId: Int? = null,
    var organiserId: Int? = null
)
