package com.torritra.models.speakers

/**
 * One speaker of the list, with the user's bookmark on them.
 */
data class SpeakersItem(
    var speakerId: String? = null,
    var name: String? = null,
    var isBookmark: Boolean? = null
) {
    /** The speaker's id, under the name the session screens read it by. */
    val id: String?
        get() = speakerId
}
