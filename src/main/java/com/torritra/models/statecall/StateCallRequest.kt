package com.torritra.models.statecall

/**
 * The state call's request data. Sent empty, the event is the one the access token belongs to (or
 * the platform's default event); eventId asks for another event, as after a pick from the event
 * list.
 */
data class StateCallRequest(
    var eventId: Int? = null
)
