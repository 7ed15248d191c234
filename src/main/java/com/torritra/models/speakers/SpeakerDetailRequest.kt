package com.torritra.models.speakers

/**
 * The body of the speaker-profile call: the speaker's id.
 */
data class SpeakerDetailRequest(
    var speakerId: String? = null
)
