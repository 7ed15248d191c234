package com.torritra.models.speakers

/**
 * The body of the speaker-list call; the callers only pass it through.
 */
class SpeakerRequest {
    /** The page asked for, from 1. */
    var page: Int? = null

    /** The speakers a page holds. */
    var limit: Int? = null

    /** Only the speakers whose name contains this ("" or null: all). */
    var search: String? = null

    /** The order (1: by name, 3: by category; 0: the event's own). */
    var sortBy: Int? = null
}
