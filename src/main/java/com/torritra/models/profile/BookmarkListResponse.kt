/*
 * Only totalPages and exhibitor count in equals, hashCode and copy; speaker and attendee, declared
 * in the body, do not.
 */
package com.torritra.models.profile

/**
 * One page of bookmarks: the bookmarked exhibitors, speakers or attendees (by the module asked for) and the page count.
 */
data class BookmarkListResponse(
    var totalPages: Int? = null,
    var exhibitor: List<ExhibitorItem>? = null
) {
    var speaker: List<SpeakerItem>? = null
    var attendee: List<AttendeeItem>? = null
}
