/*
 * Equality and copy use speakerId alone; the name fields sit outside the constructor.
 */
package com.torritra.models.profile

/**
 * A bookmarked speaker in the profile's bookmarks list.
 */
data class SpeakerItem(
    var speakerId: String? = null
) {
    var firstName: String? = null
    var lastName: String? = null
}
