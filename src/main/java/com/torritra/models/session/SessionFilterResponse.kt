package com.torritra.models.session

import com.torritra.models.feeds.Tags

/**
 * The answer of the session-filter call: the tracks, speakers and tags the agenda can be filtered
 * by, each an id and a title.
 */
data class SessionFilterResponse(
    var tracks: List<Tags>? = null,
    var speakers: List<Tags>? = null,
    var customTags: List<Tags>? = null
)
