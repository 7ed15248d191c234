package com.torritra.models.speakers

/**
 * The answer of the speaker-list call: one page of speakers and the page count.
 */
data class SpeakerResponse(
    var speakers: List<SpeakersItem>? = null,
    var totalPages: Int? = null
)
