package com.torritra.models.speakers

/**
 * The body of the speaker-list call; the callers only pass it through.
 */
class SpeakerRequest
