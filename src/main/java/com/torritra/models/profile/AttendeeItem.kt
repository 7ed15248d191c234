/*
 * Only id takes part in equals, hashCode, toString and copy.
 */
package com.torritra.models.profile

/**
 * A bookmarked attendee in the profile's bookmarks list.
 */
data class AttendeeItem(
    var id: String? = null
) {
    var firstName: String? = null
    var lastName: String? = null
}
