package com.torritra.models.meeting

/**
 * The answer of the meeting-location check: location available, meeting allowed without one.
 */
data class CheckLocationResponse(
    var isLocAvailable: Boolean? = null,
    var isMeetAllowWithoutLoc: Boolean? = null
)
