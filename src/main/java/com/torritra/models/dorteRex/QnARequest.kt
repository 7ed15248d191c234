package com.torritra.models.dorteRex

/**
 * The request body of the Q&A calls: an action and an answer.
 */
data class QnARequest(
    var action: Int? = null,
    var answer: String? = null
)
