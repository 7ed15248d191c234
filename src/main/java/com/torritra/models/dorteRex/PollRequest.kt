package com.torritra.models.dorteRex

/** The request of the poll calls: the polls of a session, room or booth (a page from 0), or a vote in one. */
data class PollRequest(
    var moduleType: String? = null,
    var moduleId: String? = null,
    var page: Int? = null,
    var limit: Int? = null,
    var pollId: String? = null,
    var optionId: String? = null
)
