package com.torritra.models.session

/**
 * The answer of the session-list call: the agenda items.
 */
data class SessionResponse(
    var agenda: List<AgendaItemItem>? = null
)
