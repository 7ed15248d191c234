package com.torritra.models.chat

/**
 * An attendee in the people and chat lists.
 */
data class Attendees(
    var id: String? = null,
    var _id: String? = null,
    var userId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var isBookmark: Boolean? = null
)
