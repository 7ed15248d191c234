package com.torritra.models.session

/**
 * The body of the session-detail call: the agenda id and whether stream data is wanted.
 */
data class SessionDetailRequest(
    var agenda_id: Int? = null,
    var is_stream: Boolean? = null
)
