package com.torritra.models.dorteRex

/** The request of the poll calls: the polls of a session, room or booth (a page from 0), a vote in one, or a host's action on one. */
data class PollRequest(
    var moduleType: String? = null,
    var moduleId: String? = null,
    var page: Int? = null,
    var limit: Int? = null,
    var pollId: String? = null,
    var optionId: String? = null,
    /** A host's action on pollId: PUBLISH, END, SHARE_RESULTS, DUPLICATE or REMOVE. */
    var action: String? = null,
    /** A new poll's question and options. */
    var question: String? = null,
    var options: List<String>? = null,
    /** The words a poll's question holds (the poll search). */
    var search: String? = null
)
