package com.torritra.models.dorteRex

/**
 * The request body of the Q&A calls: an action and an answer; the session's, room's or booth's
 * questions (moduleType, moduleId, sort RECENT or POPULAR), a question asked there, or the
 * question upvoted.
 */
data class QnARequest(
    var action: Int? = null,
    var answer: String? = null,
    var moduleType: String? = null,
    var moduleId: String? = null,
    var sort: String? = null,
    var question: String? = null,
    var questionId: Int? = null
)
